/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when an ACTION_UP lands on that icon. Focus changes and text changes both go
 * through setClearIconVisible, which swaps only the right compound drawable, so the touch check
 * can test that slot to see whether the icon is showing. When the isShowLine attribute is set,
 * every draw also swaps the bottom drawable and the hint colour according to focus.
 */
package com.prinono.xhjh.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.prinono.xhjh.R;
import com.prinono.xhjh.util.DensityUtil;

/**
 * 带删除图标的自定义 editext
 */
@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements
        View.OnFocusChangeListener, TextWatcher {
    /**
     * Horizontal shift in pixels, 8dp converted in init; the icon's bounds are moved left by it,
     * and the touch region in onTouchEvent is shifted by the same amount so the two line up.
     */
    private int x = 0;
    Context context;
    /**
     * 删除
     */
    private Drawable mClearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean hasFoucs;
    /**
     * 预置变量
     */
    private Boolean isShow = true;//isShow等于true，控件会根据焦点显示相应的效果，如果设为false，不管有没焦点，都没效果
    /**
     * When true, the hint turns yellow on focus; the grey hint on losing focus is set whatever
     * this value is.
     */
    private Boolean isHint = true;
    private Boolean isShowLine = false;//是否带底下那个线线
    private int paddingleft = 0;
    private int paddingRight = 0;
    private int hintColor = 0;
    private String text;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the platform editTextStyle as the default style so the view keeps the normal
        // EditText styling.
        this(context, attrs, android.R.attr.editTextStyle);
        this.context = context;
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context, attrs);
    }

    @SuppressLint("Recycle")
    private void init(Context context, AttributeSet attrs) {
        mClearDrawable = getResources().getDrawable(R.drawable.et_clear);
        x = DensityUtil.dip2px(context, 8);
        // Bounds run from -x to 20dp - x across and 30dp down, e.g. at density 2 that is -16 to 24
        // px by 60 px, drawing the icon 8dp left of its slot.
        mClearDrawable.setBounds(-x, 0, DensityUtil.dip2px(context, 20) - x, DensityUtil.dip2px(context, 30));

        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
        // Removes the default background, so with isShowLine off no underline is drawn at all.
        setBackgroundDrawable(null);
        if (attrs != null) {
            // Attributes are read by position within the clearEditText styleable, so the order of
            // its entries must match the indexes 0 to 5 used below.
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.clearEditText);
            //读取clearEditText中声明的自定义属性
            isShow = t.getBoolean(0, true);
            isShowLine = t.getBoolean(2, false);
            paddingleft = (int) t.getDimension(3, 0);
            paddingRight = (int) t.getDimension(4, 0);
            hintColor = (int) t.getDimension(5, 0);
            isHint = t.getBoolean(1, true);
            // Left and right padding are replaced by the attribute values, which default to 0, so
            // any left or right padding from the layout is dropped whenever attrs is given.
            setPadding(paddingleft, getPaddingTop(), paddingRight, getPaddingBottom());
        } else {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs on every draw: picks the focused or unfocused line drawable, 1000dp wide and 1dp
        // high, and sets it as the bottom compound drawable while keeping left, top and right.
        if (isShowLine) {
            Drawable hint;
            if (hasFocus()) {
                hint = getResources().getDrawable(R.drawable.line_yellow);
                hint.setBounds(0, 0, DensityUtil.dip2px(context, 1000), DensityUtil.dip2px(context, 1));
                if (isHint) {
                    setHintTextColor(getResources().getColor(R.color.yellow));
                }
            } else {
                hint = getResources().getDrawable(R.drawable.line_black);
                hint.setBounds(0, 0, DensityUtil.dip2px(context, 1000), DensityUtil.dip2px(context, 1));
                setHintTextColor(getResources().getColor(R.color.gray));
            }
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], getCompoundDrawables()[2], hint);
        }

        super.onDraw(canvas);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // The hit test covers only x, from width - x - total right padding (padding plus
                // the icon's space) up to width - x - padding; e.g. width 300, x 16, padding 0 and
                // icon space 40 give 244 < X < 284. The event still goes on to super afterwards.
                boolean touchable = event.getX() > (getWidth()
                        - x - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - x - getPaddingRight())));
                if (touchable) {
                    //点击清除文本
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    public void onFocusChange(View v, boolean hasFocus) {
        // Keeps the focus state for onTextChanged, which has no view to ask; it only stays current
        // while this object remains the focus listener set in init.
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            // On gaining focus the icon shows only if isShow is on and the text is non-empty; on
            // losing focus it always hides.
            setClearIconVisible(isShow && getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        // Only the right slot changes; a null at index 2 is what onTouchEvent checks, so a hidden
        // icon cannot clear the text.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        // Uses the length of the new text s, e.g. typing the first character shows the icon and
        // deleting the last one hides it.
        if (hasFoucs && isShow) {
            setClearIconVisible(s.length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
