/*
 * Builds the shared title bar for activities: onCreate looks up the TitleView with id title,
 * stores it in titleView and then calls the abstract initTitle, where a subclass can pick one of
 * the setter variants. Each setter finds the same view again and sets the title text, left and
 * right buttons, colors and the bottom line; some store it back into the titleView field and
 * others use a local variable. Many back buttons call hideKeyDown and then finish the activity 100
 * ms later through a Handler, while others finish at once, return a result intent or run a
 * caller's listener. Touches that reach the activity hide the soft keyboard.
 */
package com.prinono.xhjh.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.prinono.xhjh.R;
import com.prinono.xhjh.widgets.TitleView;

public abstract class BaseTitleActivity extends BaseFragmentActivity {

    /**
     * Set in onCreate and reassigned by setters that write titleView directly; setters that
     * declare a local TitleView leave this field untouched, though both look up the same id.
     */
    protected TitleView titleView;
    /**
     * Uses the runtime class, so a subclass instance reports its own simple name rather than
     * BaseTitleActivity.
     */
    protected String TAG = getClass().getSimpleName();
    protected TitleView titles;
    private boolean isFirst = true;
    protected boolean isDebug = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViewById returns null if no view with id title is in the content view at this point,
        // and initTitle would then see a null titleView.
        super.onCreate(savedInstanceState);
        titleView = (TitleView) findViewById(R.id.title);
        initTitle();
    }



    /**
     * The back button sets RESULT_OK with the given intent before finishing, so the starting
     * activity gets both in onActivityResult; a null intent sends RESULT_OK with no data.
     */
    protected void setTitleDefault_Bg_Intent(String title, Intent intent) {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);

        titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);

        titleView.showLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        // Fixed dark background, white title text and no bottom line; setTitleDefault_Bg below
        // applies the same styling.
        titleView.setBackgroundColor(Color.parseColor("#282828"));
        titleView.setLineVis(false);
        titleView.setTColor(Color.parseColor("#ffffff"));

    }

    /**
     * Same look as setTitleDefault_Bg_Intent, but the back button just finishes, so the caller
     * gets whatever result was set elsewhere, RESULT_CANCELED by default.
     */
    protected void setTitleDefault_Bg(String title) {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);

        titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);

        titleView.showLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(Color.parseColor("#282828"));
        titleView.setLineVis(false);
        titleView.setTColor(Color.parseColor("#ffffff"));

    }

    ///标题带右图
    protected void setTitle(String title, int rightRid, View.OnClickListener onClickListener) {
        // Uses the fhicon drawable instead of the white arrow, and the back button finishes at
        // once; the right image button runs the caller's listener.
        titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);
        titleView.setLeftImageButton(R.drawable.fhicon);
        titleView.showLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightImageButton(rightRid);
        titleView.showRightButton(onClickListener);
    }

    /**
     * Back behavior is entirely the caller's listener; nothing here finishes the activity.
     */
    protected void setTitle(String title, View.OnClickListener clickListener) {
        titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);
        titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);
        titleView.showLeftButton(clickListener);

    }

    /**
     * Like setTitle(title, listener), but the caller also chooses the left icon drawable.
     */
    protected void setLeftTitle(String title, int backgroundimg, View.OnClickListener clickListener) {
        titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);

        titleView.setLeftImageButton(backgroundimg);
        titleView.showLeftButton(clickListener);
    }

    //topBar公共返回
    protected void setTitle(String title, String leftMessage) {
        // The left button shows both the leftMessage text and the fhicon image and finishes at
        // once; only a local view is written, not the titleView field.
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);// 居中标题
        titleView.setLeftTextButton(leftMessage);
        titleView.setLeftImageButton(R.drawable.fhicon);
        titleView.showLeftButton(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });// 左键
    }

    protected void setTitleDefault(final String title) {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);// 居中标题
        // A title equal to the literal "登录" gets no back button at all; title must not be null,
        // since equals is called on it.
        if (!title.equals("登录")) {
            titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);
            titleView.showLeftButton(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyDown();
                    // finish is posted with a 100 ms delay on a Handler for the current thread, so
                    // hideKeyDown runs first and the activity closes only after the delay.
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    };
                    handler.postDelayed(r, 100);
                }
            });// 左键
        }
    }

    protected void setTitleRightSearch(String title, String rightStr, OnClickListener clickListener) {
        titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);// 居中标题
        // The right text uses size 16 and R.color.white, a color resource id passed to
        // setRightTextCorlr; the back button uses the delayed finish as in setTitleDefault.
        titleView.setRightTextButton(rightStr, 16);// 右键
        titleView.setRightTextCorlr(R.color.white);//右键字体颜色
        titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);// 左键
        titleView.showLeftButton(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyDown();
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                };
                handler.postDelayed(r, 100);
            }
        });//左键
        titleView.showRightButton(clickListener);//右键

    }

    protected void setTitleDefaultBgAlpha(final String title) {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);// 居中标题
        // Same back-button rule as setTitleDefault, including the "登录" exception; the transparent
        // background below is applied whether or not the back button is added.
        if (!title.equals("登录")) {
            titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);
            titleView.showLeftButton(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyDown();
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    };
                    handler.postDelayed(r, 100);
                }
            });// 左键
        }
        titleView.setBackgroundColor(getResources().getColor(android.R.color.transparent));// 背景色
    }

    /**
     * b hides the right button after it is shown; otherwise a nonzero color recolors the right
     * text and 0 keeps its current color. Example: b=false, color=0 gives a visible right button
     * in the default text color.
     */
    protected void setTitleDefaultRight(final String title, String rightText, boolean b, int color, OnClickListener clickListener) {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);// 居中标题
        titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);
        titleView.showLeftButton(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyDown();
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                };
                handler.postDelayed(r, 100);
            }
        });// 左键
        // The right text and listener are set before the b check, so hiding changes only
        // visibility, not the listener.
        titleView.setRightTextButton(rightText);
        titleView.showRightButton(clickListener);//右键
        if (b) {
            titleView.hiddenRightButton();//隐藏右按钮
        } else {
            if (color != 0) {
                titleView.setRightTextCorlr(color);//右键字体颜色
            }
        }

    }

    /**
     * Unlike the five-argument overload, the right button is set up only for titles other than
     * "登录", so that title gets neither back nor right button.
     */
    protected void setTitleDefaultRight(final String title, String rightText, int color, OnClickListener clickListener) {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);// 居中标题
        if (!title.equals("登录")) {
            titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);
            titleView.showLeftButton(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyDown();
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    };
                    handler.postDelayed(r, 100);
                }
            });// 左键
            titleView.setRightTextButton(rightText);
            titleView.showRightButton(clickListener);//右键
            if (color != 0) {
                titleView.setRightTextCorlr(color);//右键字体颜色
            }
        }

    }

    /**
     * Both buttons share clickListener, so the listener must tell them apart, for example by
     * v.getId(); a rightImageId of 0 skips the image and leaves only the rightMessage text.
     */
    protected void setTitleLeftAndRightImg(String title, String leftMessage, String rightMessage, int rightImageId, OnClickListener clickListener) {
        titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);
        titleView.setLeftTextButton(leftMessage);
        titleView.setRightTextButton(rightMessage);
        if (rightImageId != 0)
            titleView.setRightImageButton(rightImageId);
        titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);


        titleView.showLeftButton(clickListener);


        titleView.showRightButton(clickListener);
    }

    /**
     * The back button finishes at once; adjust_num is passed to showRightTextNumber as given,
     * including null.
     */
    protected void setRightTitle(String title, String rightMessage, int rightImg, Integer adjust_num, OnClickListener rightOnClick, OnClickListener newsOnClick) {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);
        titleView.setRightTextButton(rightMessage);
        if (rightImg != 0)
            titleView.setRightImageButton(rightImg);
        titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);
        titleView.showRightTextNumber(adjust_num);
        titleView.showLeftButton(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.showRightButton(rightOnClick);
    }

    /**
     * Same steps as the overload above, with one right-button listener.
     */
    protected void setRightTitle(String title, String rightMessage, int rightImg, Integer adjust_num, OnClickListener rightOnClick) {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);
        titleView.setRightTextButton(rightMessage);
        if (rightImg != 0)
            titleView.setRightImageButton(rightImg);
        titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);
        titleView.showRightTextNumber(adjust_num);
        titleView.showLeftButton(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.showRightButton(rightOnClick);
    }

    /**
     * The bottom line is hidden for every title, but for "登录" neither back nor right button is set
     * up; a rightImg of 0 skips setRightImageButton.
     */
    protected void setRightImg(final String title, int rightImg, OnClickListener rightOnClick) {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(title);
        titleView.setLineVis(false);
        if (!title.equals("登录")) {
            titleView.setLeftImageButton(R.drawable.icon_arrow_left_white);
            titleView.showLeftButton(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyDown();
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    };
                    handler.postDelayed(r, 100);
                }
            });// 左键
            if (rightImg != 0)
                titleView.setRightImageButton(rightImg);

            titleView.showRightButton(rightOnClick);
        }
    }

    /**
     * @param ResId      图片id
     * @param title      标题
     * @param bgColor    标题背景色
     * @param TColor     标题字体颜色
     * @param RightColor 编辑字体颜色
     * @param rightText  右键文字
     * @param rightOnClick     单击方法
     */

    protected void setTitleDefaultBgColor(int ResId, final String title, int bgColor, int TColor, int RightColor, String rightText, boolean b, OnClickListener rightOnClick) {
        // bgColor and TColor are color values, not resource ids, since they go straight to
        // setBackgroundColor and setTColor; ResId is the drawable for the back button.
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setBackgroundColor(bgColor);
        titleView.setTColor(TColor);
        titleView.setTitle(title);
        titleView.setLineVis(false);
        // The right text color is set before the text; the back button uses the delayed finish as
        // in setTitleDefault.
        titleView.setRightTextCorlr(RightColor);
        titleView.setRightTextButton(rightText);

        titleView.setLeftImageButton(ResId);
        titleView.showLeftButton(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyDown();
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                };
                handler.postDelayed(r, 100);
            }
        });// 左键
        titleView.showRightButton(rightOnClick);
        // The hide runs after showRightButton, so b=true leaves the right button hidden.
        if (b) {
            titleView.hiddenRightButton();
        }


    }

    /**
     * Form of the method above without any right button; the back button again calls hideKeyDown
     * and finishes after 100 ms.
     */
    protected void setTitleDefaultBgColor(int ResId, final String title, int bgColor, int TColor) {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setBackgroundColor(bgColor);
        titleView.setTColor(TColor);
        titleView.setTitle(title);// 居中标题
        titleView.setLineVis(false);
        titleView.setLeftImageButton(ResId);
        titleView.showLeftButton(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyDown();
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        finish();

                    }
                };
                handler.postDelayed(r, 100);
            }
        });// 左键


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN triggers the hide, and only when a focused view with a window token
        // exists; the activity's onTouchEvent gets only touches no view consumed, such as taps on
        // empty areas.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                // manager is an inherited field; HIDE_NOT_ALWAYS hides the keyboard unless it was
                // shown with SHOW_FORCED.
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event still goes to super, so hiding the keyboard does not consume the touch.
        return super.onTouchEvent(event);
    }

    /**
     * These lifecycle overrides only delegate to super and add no behavior.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Called once from onCreate after titleView is looked up; the place for a subclass to call one
     * of the setters above.
     */
    protected abstract void initTitle();
}
