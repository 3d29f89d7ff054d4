/*
 * A view that draws a full background ring, a percentage label in the middle, an optional status
 * label above it, and a progress arc sweeping clockwise from the top. Ring and arc colours come
 * from styled attributes read in the two-argument constructor, which also creates the shared Paint
 * that each onDraw step reconfigures in turn. setMax and setProgress store values under the object
 * lock and request a redraw, while the arc angle treats progress as a percentage out of 100.
 */
package com.prinono.xhjh.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.prinono.xhjh.R;
import com.prinono.xhjh.util.StringUtil;

public class RoundProgressBar1 extends View {

    /**
     * 画笔对象
     */
    private Paint paint;

    /**
     * 圆环的颜色
     */
    private int roundColor;

    /**
     * 圆环进度的颜色
     */
    private int roundProgressColor;

    /**
     * 中间进度百分比的字符串的颜色
     */
    private int textColor;

    /**
     * 中间进度百分比的字符串的字体
     */
    private float textSize;

    /**
     * 圆环的宽度
     */
    private float roundWidth;

    /**
     * 最大进度
     */
    private int max;

    /**
     * 当前进度
     */
    private int progress;
    /**
     * 是否显示中间的进度
     */
    private boolean textIsDisplayable;

    /**
     * 进度的风格，实心或者空心
     */
    private int style;

    /**
     * Values for style; style starts at 0, so STROKE is used unless it is assigned.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;
    private RectF mRectF = new RectF();
    private String percent;
    private String textType;
    /**
     * Ring and arc stroke width in pixels; mRectF is inset by half of it so the stroke stays
     * inside the view.
     */
    private final int mCircleLineStrokeWidth = 10;

    public RoundProgressBar1(Context context) {
        this(context, null);
    }

    public RoundProgressBar1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Paint and colours are set after the three-argument constructor returns, and onDraw
        // depends on paint being created here.
        paint = new Paint();

        // Attributes are read by index in the RoundProgressBar styleable: 0 for the ring colour
        // and 1 for the progress colour, both white by default.
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);

        //获取自定义属性和默认值
        roundColor = mTypedArray.getColor(0, Color.WHITE);
        roundProgressColor = mTypedArray.getColor(1, Color.WHITE);
        mTypedArray.recycle();
    }

    public RoundProgressBar1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 画最外面的圆 只负责圆环的绘画
         */
        int centre = getWidth() / 2; //获取圆心的x坐标
        int centrey = getHeight() / 2; //获取圆心的y坐标
        int radiu = centre - 15;
        paint.setColor(roundColor); // 设置环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(mCircleLineStrokeWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿

        // The oval spans the whole view less 5px per side, e.g. 200x200 gives 5 to 195, so the
        // 10px stroke is not clipped; a non-square view draws an ellipse.
        mRectF.left = mCircleLineStrokeWidth / 2; // 左上角x
        mRectF.top = mCircleLineStrokeWidth / 2; // 左上角y
        mRectF.right = getWidth() - (mCircleLineStrokeWidth / 2); // 右下角x
        mRectF.bottom = getHeight() - (mCircleLineStrokeWidth / 2); // 右下角y
        canvas.drawArc(mRectF, -90, 360, false, paint);
        Log.e("log", centre + "");

        /**
         * 画中间的进度百分比文字
         */
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#FF4500")); // 设置文字颜色
        // Text size is a quarter of the height, e.g. 50px for a 200px view.
        int textHeight = getHeight() / 4;
        paint.setTextSize(textHeight);
        paint.setStyle(Paint.Style.FILL);

        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
        String text = progress + "%";
        float text_width = paint.measureText(text, 0, text.length());//测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Full line height, rounded up; adding half of it to the centre y puts the baseline below
        // the middle.
        float mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);

        canvas.drawText(text, getWidth() / 2 - text_width / 2, getHeight() / 2 + mTxtHeight / 2, paint); // 画出进度百分比
        // The status label uses the same paint and size, with its baseline at a quarter of the
        // height plus half a line from the top.
        if (!StringUtil.isEmpty(textType)) {
            float text_width2 = paint.measureText(textType, 0, textType.length());//测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            canvas.drawText(textType, getWidth() / 2 - text_width2 / 2, getHeight() / 4 + mTxtHeight / 2, paint); // 画出达标状态文字

        }

        /**
         * 画圆弧 ，画圓環的进度
         */
        //设置进度的宽度
        paint.setStrokeWidth(mCircleLineStrokeWidth);
        paint.setColor(roundProgressColor);  //设置进度的颜色
        RectF oval2 = new RectF(centre - radiu, centre - radiu, centre + radiu, centre + radiu);

        switch (style) {
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // The arc switches to a fixed colour when max is 80 or more, whatever
                // roundProgressColor is.
                if (max >= 80) {
                    paint.setColor(Color.parseColor("#4BBB16")); // 设置进度颜色
                }
                // The sweep is 360 * progress / 100 starting at -90 degrees, e.g. progress 25
                // draws a quarter arc from the top round to the right; zero draws nothing.
                if (progress != 0)
                    //根据进度画圆弧
                    canvas.drawArc(mRectF, -90, 360 * (progress / 100f), false, paint);
                break;
            }
            case FILL: {
                // With useCenter true below, FILL draws a filled wedge rather than an arc.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (max >= 80) {
                    paint.setColor(Color.parseColor("#4BBB16")); // 设置进度颜色
                }
                if (progress != 0)
                    canvas.drawArc(mRectF, -90, 360 * (progress / 100f), true, paint);
                break;
            }
            default:
                break;
        }
    }

    public synchronized double getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     *
     * @param max
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public void setType(Boolean type) {
        if (type) {
            textType = "达标";
        } else {
            textType = "不达标";
        }
    }

    public synchronized double getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, e.g. max 50 and progress 80 stores 50; since max starts at
        // 0, setMax must come first or every progress becomes 0.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            Log.v("progress", "" + progress);
            // postInvalidate lets this be called from a non-UI thread.
            postInvalidate();
        }

    }

    /**
     * 将dp转换成px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating so the result rounds, e.g. 8dp at density 2 gives 16.5, then
        // 16.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
