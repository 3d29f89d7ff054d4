/*
 * Inflates its own layout into itself and looks up its sub-views once in the constructor; each
 * setter then changes one part's text, image, colour or visibility. The image setters always show
 * their part, while the text setters hide it when the text is empty. showLeftButton and
 * showRightButton attach the listener to the whole container, not to its icon or text.
 */
package com.prinono.xhjh.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinono.xhjh.R;

/**
 * 标题栏：左键（图标+文字）、居中标题、右键（图标+文字+数量角标）和底部分割线。
 * Both buttons stay hidden until showLeftButton / showRightButton give them a listener.
 */
public class TitleView extends LinearLayout {

    private View vLeft, vRight, vLine;
    private ImageView ivLeft, ivRight;
    private TextView tvLeft, tvTitle, tvRight, tvRightNum;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate with this as root attaches view_title's views under this LinearLayout, so the
        // findViewById calls below search them.
        inflate(context, R.layout.view_title, this);
        // A background given in the layout wins over the default dark bar.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#282828"));
        }
        vLeft = findViewById(R.id.title_left);
        ivLeft = (ImageView) findViewById(R.id.title_left_image);
        tvLeft = (TextView) findViewById(R.id.title_left_text);
        tvTitle = (TextView) findViewById(R.id.title_text);
        vRight = findViewById(R.id.title_right);
        ivRight = (ImageView) findViewById(R.id.title_right_image);
        tvRight = (TextView) findViewById(R.id.title_right_text);
        tvRightNum = (TextView) findViewById(R.id.title_right_number);
        vLine = findViewById(R.id.title_line);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setLineVis(boolean visible) {
        vLine.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftImageButton(int resId) {
        ivLeft.setImageResource(resId);
        ivLeft.setVisibility(VISIBLE);
    }

    public void setLeftTextButton(String text) {
        tvLeft.setText(text);
        // Null or empty text hides the label instead of showing it blank.
        tvLeft.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void showLeftButton(OnClickListener listener) {
        vLeft.setOnClickListener(listener);
        vLeft.setVisibility(VISIBLE);
    }

    public void setRightImageButton(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightTextButton(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextButton(String text, int size) {
        setRightTextButton(text);
        // size is in sp, the unit that TextView.setTextSize(float) assumes.
        tvRight.setTextSize(size);
    }

    /**
     * colorRes is a colour resource id such as R.color.white.
     */
    public void setRightTextCorlr(int colorRes) {
        // The id is resolved here, so passing an ARGB value by mistake throws
        // Resources.NotFoundException.
        tvRight.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Shows the count badge beside the right button; null or 0 hides it.
     */
    public void showRightTextNumber(Integer num) {
        // Unboxing happens only after the null check. For example, 3 shows "3", while 0 or -1
        // hides the badge.
        if (num != null && num > 0) {
            tvRightNum.setText(String.valueOf(num));
            tvRightNum.setVisibility(VISIBLE);
        } else {
            tvRightNum.setVisibility(GONE);
        }
    }

    public void showRightButton(OnClickListener listener) {
        vRight.setOnClickListener(listener);
        vRight.setVisibility(VISIBLE);
    }

    public void hiddenRightButton() {
        // Hides the container; showRightButton makes it visible again and sets the listener anew.
        vRight.setVisibility(GONE);
    }

    public void hiddenRightTextButton() {
        // Hides only the text, leaving the container and its listener in place.
        tvRight.setVisibility(GONE);
    }
}
