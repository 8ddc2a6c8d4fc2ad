// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a FrameLayout around one scrolling
// child; a pull down while the child is at its top calls onRefresh, a pull up while it is at its end
// calls onLoadMore (while load-more is enabled). One call at a time, until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int pullDistance;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMore = true;
    private boolean busy;
    private boolean atTop, atEnd;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    /**
     * Watches the gesture on its way to the content (which still scrolls as usual): where the
     * content stood when the finger went down decides which pull counts.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atTop = !content.canScrollVertically(-1);
            atEnd = !content.canScrollVertically(1);
        } else if (content != null && !busy && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // Fires during the move once the pull passes three touch slops, with no header drawn;
            // the library drags a header and fires after release.
            if (dy > pullDistance && atTop && onRefreshListener != null) {
                busy = true;
                onRefreshListener.onRefresh(this);
            } else if (dy < -pullDistance && atEnd && enableLoadMore && onLoadMoreListener != null) {
                busy = true;
                onLoadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        // Only clears busy; there is no header to animate closed as in the library.
        busy = false;
    }

    @Override
    public void finishLoadMore() {
        busy = false;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }
}
