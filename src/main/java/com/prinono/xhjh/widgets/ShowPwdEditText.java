/*
 * An EditText with an eye icon on the right that switches the text between masked and plain, plus
 * an optional underline drawn as the bottom compound drawable. The view listens to its own focus
 * and text changes. The icon appears only while the field is focused, isShow is true and the text
 * is non-empty. Losing focus masks the text again and resets the icon. A tap that ends inside the
 * icon's horizontal band swaps both the drawable (through setImgRes) and the transformation
 * method, keeping passwordVisible in step.
 */
package com.prinono.xhjh.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.prinono.xhjh.R;
import com.prinono.xhjh.util.DensityUtil;

/**
 * 带显示/隐藏密码眼睛图标的输入框. 能多设置是否需要下划线
 */
@SuppressLint("AppCompatCustomView")
public class ShowPwdEditText extends EditText implements View.OnFocusChangeListener,
		TextWatcher {
	/** 是否显示眼睛图标 */
	private Boolean isShow = true;
	/** 获得焦点时是否改变hint颜色 */
	private Boolean isHint = true;
	/** 是否显示下划线 */
	private Boolean isShowLine = false;
	/** 左侧内边距 */
	private int paddingleft = 0;
	/** 右侧内边距 */
	private int paddingRight = 0;
	private int hintColor = 0;
	/**
	 * Offset in pixels (8dp) set by setImgRes. It shifts the icon's bounds left and also narrows
	 * the touch band in onTouchEvent.
	 */
	private int x = 0;
	private Context context;
	private Drawable drawable;
	private String text;
	
	// 是否包含焦点
	private boolean hasFoucs;
	/**
	 * True while the text is shown unmasked. Icon taps flip it, and losing focus resets it to
	 * false.
	 */
	private boolean passwordVisible;


	public ShowPwdEditText(Context context) {
		this(context, null);
	}

	public ShowPwdEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
		this.context = context;
	}

	public ShowPwdEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init(context, attrs);
	}

	@SuppressLint("Recycle")
	private void init(Context context, AttributeSet attrs) {
		// Loads eye_hide into the drawable field first, so setClearIconVisible has an icon to
		// attach later.
		setImgRes(context, R.drawable.eye_hide);
		// 初始化,默认隐藏图标
		setClearIconVisible(false, drawable);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
		// 清除输入框的下划线
		this.setBackgroundDrawable(null);
		if (attrs != null) {
			// Attributes are read by index from the clearEditText styleable: 0 isShow, 1 isHint, 2
			// isShowLine, 3 and 4 left and right padding, 5 hintColor. Any that are missing keep
			// the defaults passed here.
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.clearEditText);
			this.isShow = a.getBoolean(0, true);
			this.isShowLine = a.getBoolean(2, false);
			this.paddingleft = (int) a.getDimension(3, 0);
			this.paddingRight = (int) a.getDimension(4, 0);
			this.hintColor = (int) a.getDimension(5, 0);
			this.isHint = a.getBoolean(1, true);

			// Only left and right padding come from attributes; top and bottom keep their current
			// values.
			this.setPadding(paddingleft, getPaddingTop(), paddingRight,
					getPaddingBottom());
		} else {
			this.setPadding(getPaddingLeft(), getPaddingTop(),
					getPaddingRight(), getPaddingBottom());
		}
	}

	private void setImgRes(Context context, int draRes) {
		drawable = getResources().getDrawable(draRes);
		x = DensityUtil.dip2px(context, 8.0F);
		// The bounds are a 30dp square shifted left by x, so the icon sits 8dp nearer the text
		// than its slot.
		drawable.setBounds(-x, 0, DensityUtil.dip2px(context, 30.0F)-x,
				DensityUtil.dip2px(context, 30.0F));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The underline is rebuilt on every draw so its colour follows focus. When focused it is
		// yellow, with a yellow hint if isHint; otherwise it is black with a gray hint.
		if (isShowLine) {
			Drawable line = null;
			if (hasFocus()) {
				line = getResources().getDrawable(R.drawable.line_yellow);
				line.setBounds(0, 0, DensityUtil.dip2px(context, 1000.0F),
						DensityUtil.dip2px(context, 1.0F));
				if (isHint)
					this.setHintTextColor(getResources().getColor(
							R.color.yellow));
			} else {
				line = getResources().getDrawable(R.drawable.line_black);
				line.setBounds(0, 0, DensityUtil.dip2px(context, 1000.0F),
						DensityUtil.dip2px(context, 1.0F));
				this.setHintTextColor(getResources().getColor(R.color.gray));
			}

			// Keeps the left, top and right drawables so the eye icon is not dropped.
			this.setCompoundDrawables(getCompoundDrawables()[0],
					getCompoundDrawables()[1], getCompoundDrawables()[2], line);
		}

		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {

				// The hit band runs from the start of the total right padding (which includes the
				// icon) to the start of the plain right padding, both moved left by x. For
				// example, with width 600, x 16, total right padding 76 and right padding 10,
				// touches with 508 < X < 574 toggle.
				boolean touchable = event.getX() > (getWidth() - x
						- getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - x - getPaddingRight())));

				if (touchable) {
					// Swaps both the icon resource and the transformation method, so the icon
					// always matches the current state.
					if (passwordVisible) {
						setImgRes(context, R.drawable.eye_hide);
						setTransformationMethod(PasswordTransformationMethod
								.getInstance());
						passwordVisible = false;
					} else {
						setImgRes(context, R.drawable.eye_show);
						setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
						passwordVisible = true;
					}
					// setImgRes built a new drawable, so it must be attached again here or the old
					// icon would stay.
					setClearIconVisible(getText().length() > 0, drawable);
				}
			}
		}

		// The event is still passed on so EditText's own cursor and focus handling runs.
		return super.onTouchEvent(event);
	}

	/**
	 * 焦点改变的时候，有焦点且有内容才显示图标
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Stored for onTextChanged, which reads this flag instead of querying the view.
		this.hasFoucs = hasFocus;
		if (hasFocus) {
			setClearIconVisible(isShow && getText().length() > 0, drawable);
		} else {
			// Losing focus always masks the text again, restores eye_hide and hides the icon.
			setImgRes(context, R.drawable.eye_hide);
			setTransformationMethod(PasswordTransformationMethod.getInstance());
			passwordVisible = false;
			setClearIconVisible(false, drawable);
		}
	}

	/**
	 * 设置右侧图标的显示与隐藏
	 */
	public void setClearIconVisible(boolean visible, Drawable drawable) {
		// Only the right slot is replaced; null removes the icon.
		Drawable right = visible ? drawable : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text changed while unfocused, or with isShow false, always hides the icon.
		if (hasFoucs && isShow) {
			setClearIconVisible(s.length() > 0, drawable);
		} else {
			setClearIconVisible(false, drawable);
		}
	}
}
