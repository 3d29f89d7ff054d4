/*
 * setMax rejects values of 0 or less, so onDraw can always divide by max. setProgress clamps to
 * the range 0..max. Each accepted change calls invalidate, so the next draw shows it.
 */
package com.prinono.xhjh.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度条：reached bar, percentage text, then the unreached bar, drawn left to right.
 */
public class NumberProgressBar extends View {

    private long max = 100;
    private long progress = 0;
    private int reachedBarColor = Color.parseColor("#FF3D7F");
    private int unreachedBarColor = Color.parseColor("#CCCCCC");
    private int progressTextColor = Color.parseColor("#FF3D7F");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgressTextColor(int color) {
        progressTextColor = color;
        invalidate();
    }

    public void setReachedBarColor(int color) {
        reachedBarColor = color;
        invalidate();
    }

    public void setMax(long max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(long progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the larger of the text size and the bar thickness, plus padding and 4 dp. For
        // example, 10sp text at density 2 gives 20 + 4×2 = 28 px without padding.
        int height = (int) (Math.max(paint.getTextSize(), 2 * density) + getPaddingTop() + getPaddingBottom() + 4 * density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division rounds down: progress 2 of max 3 shows 66%.
        String text = (progress * 100 / max) + "%";
        float textWidth = paint.measureText(text);
        float gap = 3 * density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float barHalf = density;
        // The text slot (the text plus a gap on each side) moves across the width left over after
        // removing the slot itself. At max it therefore ends exactly at right, and at 0 it starts
        // at left with no reached bar.
        float textStart = left + (right - left - textWidth - 2 * gap) * progress / max;
        if (textStart > left) {
            paint.setColor(reachedBarColor);
            canvas.drawRect(left, centerY - barHalf, textStart, centerY + barHalf, paint);
        }
        paint.setColor(progressTextColor);
        // Subtracting half of descent + ascent centres the glyphs vertically on centerY.
        canvas.drawText(text, textStart + gap, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        float unreachedStart = textStart + textWidth + 2 * gap;
        if (unreachedStart < right) {
            paint.setColor(unreachedBarColor);
            // The unreached bar is half as thick as the reached bar: 1 dp against 2 dp.
            canvas.drawRect(unreachedStart, centerY - barHalf / 2, right, centerY + barHalf / 2, paint);
        }
    }
}
