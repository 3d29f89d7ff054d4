// Stands in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): not served. Holds one content view; pulling
// down at its top refreshes, pulling up at its bottom loads more (no header/footer art is drawn).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener loadmoreListener;
    private boolean refreshing, loading;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    /** Starts a refresh unless a refresh or load-more is still running; false then. */
    public boolean autoRefresh() {
        if (refreshing || loading || refreshListener == null) return false;
        refreshing = true;
        // The listener runs at once inside this call. In the library it is called only after an
        // animation has pulled the header down.
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more unless a refresh or load-more is still running; false then. */
    public boolean autoLoadmore() {
        if (refreshing || loading || loadmoreListener == null) return false;
        loading = true;
        loadmoreListener.onLoadmore(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    private boolean contentCanScroll(int direction) {
        View content = getChildAt(0);
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - downY;
            return dy > touchSlop && !contentCanScroll(-1) || dy < -touchSlop && !contentCanScroll(1) && loadmoreListener != null;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - downY, pull = 4 * touchSlop;
            // A release after a pull of more than four touch slops triggers, and the content is
            // never dragged. The library drags a header or footer along and triggers by how far
            // past it the pull reaches.
            if (dy > pull && !contentCanScroll(-1)) autoRefresh();
            else if (dy < -pull && !contentCanScroll(1)) autoLoadmore();
        }
        return true;
    }
}
