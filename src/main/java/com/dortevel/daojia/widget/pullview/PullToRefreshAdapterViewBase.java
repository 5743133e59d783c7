/*
 * Pull-to-refresh base for AbsListView content: the list is wrapped in a FrameLayout that takes
 * the remaining height, counts as ready to pull when its first or last item is fully on screen,
 * and reports scrolls to this class. Scroll events are passed on to an outside listener, and a
 * last-item callback fires when the end of the list comes into view.
 */
package com.dortevel.daojia.widget.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshAdapterViewBase extends PullToRefreshBase implements AbsListView.OnScrollListener {
    private FrameLayout listWrapper;
    private AbsListView.OnScrollListener onScrollListener;
    private OnLastItemVisibleListener lastItemVisibleListener;
    /**
     * First visible position at which the last-item callback last fired; -1 means never, so
     * reaching the end the first time always fires.
     */
    private int lastFirstVisibleItem = -1;

    /**
     * The super constructor has already built contentView through createContentView, so it can be
     * cast and hooked here.
     */
    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
        ((AbsListView)this.contentView).setOnScrollListener(this);
    }

    public PullToRefreshAdapterViewBase(Context context, int mode) {
        super(context, mode);
        ((AbsListView)this.contentView).setOnScrollListener(this);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((AbsListView)this.contentView).setOnScrollListener(this);
    }

    /**
     * Empty lists count as ready; otherwise the last adapter position must be on screen and its
     * child's bottom must not pass the list's bottom. Example: count 10, last visible 9, first
     * visible 4 gives child index 5.
     */
    private boolean isLastItemFullyVisible() {
        boolean result = false;
        int count = ((AbsListView)this.contentView).getCount();
        int lastVisiblePosition = ((AbsListView)this.contentView).getLastVisiblePosition();
        if(count == 0) {
            result = true;
        } else if(lastVisiblePosition == count - 1) {
            int childIndex = lastVisiblePosition - ((AbsListView)this.contentView).getFirstVisiblePosition();
            View lastChild = ((AbsListView)this.contentView).getChildAt(childIndex);
            if(lastChild != null) {
                result = lastChild.getBottom() <= ((AbsListView)this.contentView).getBottom();
            }
        }

        return result;
    }

    /**
     * Same test for the top: ready when empty, or when position 0 is shown and its child's top is
     * not above the list's top.
     */
    private boolean isFirstItemFullyVisible() {
        if(((AbsListView)this.contentView).getCount() == 0) {
            return true;
        } else if(((AbsListView)this.contentView).getFirstVisiblePosition() == 0) {
            View firstChild = ((AbsListView)this.contentView).getChildAt(0);
            return firstChild != null?firstChild.getTop() >= ((AbsListView)this.contentView).getTop():false;
        } else {
            return false;
        }
    }

    @Override
    protected void addContentView(Context context, View view) {
        this.addListView(context, (AbsListView)view);
    }

    /**
     * Height 0 with weight 1 makes the wrapper fill the space left between the header and footer
     * loading layouts.
     */
    protected void addListView(Context context, AbsListView listView) {
        this.listWrapper = new FrameLayout(context);
        this.listWrapper.addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F);
        this.addView(this.listWrapper, params);
    }

    @Override
    public boolean isReadyForPullEnd() {
        return this.isLastItemFullyVisible();
    }

    @Override
    public boolean isReadyForPullStart() {
        return this.isFirstItemFullyVisible();
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Notify once per new first visible position while the end of the list is on screen
        if(this.lastItemVisibleListener != null && visibleItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
            if(firstVisibleItem != this.lastFirstVisibleItem) {
                this.lastFirstVisibleItem = firstVisibleItem;
                this.lastItemVisibleListener.onLastItemVisible();
            }
        }

        if(this.onScrollListener != null) {
            this.onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if(this.onScrollListener != null) {
            this.onScrollListener.onScrollStateChanged(view, scrollState);
        }

    }

    public final void setEmptyView(View view) {
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.lastItemVisibleListener = listener;
    }

    /**
     * Replaces only the outer listener; the list keeps reporting to this class, which passes
     * events on.
     */
    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.onScrollListener = listener;
    }
}
