/*
 * Vertical LinearLayout that adds pull-to-refresh to a content view made by a subclass: init puts
 * a header loading layout above it and/or a footer below, hidden by negative padding.
 * onInterceptTouchEvent starts a drag once the content is at a ready end, then onTouchEvent
 * scrolls the layout by half the finger distance through updateHeaderScroll and, on release past
 * the threshold, calls the refresh listener. Field state holds the cycle: 0 idle or pulling, 1
 * past the threshold, 2 refreshing after a pull, 3 refreshing from setRefreshing;
 * onRefreshComplete resets it and scrolls back.
 */
package com.dortevel.daojia.widget.pullview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ToastUtils;

public abstract class PullToRefreshBase extends LinearLayout {
    /**
     * Built by createContentView during init and read directly by subclasses in this package.
     */
    View contentView;
    private float lastTouchY;
    private float initialTouchY;
    private float initialTouchX;
    /**
     * Height used both as the hidden offset and as the release threshold; in mode 3 the footer's
     * measured height overwrites the header's, so both ends use the footer height.
     */
    private int headerHeight;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    private int touchSlop;
    private OnRefreshListener refreshListener;
    private boolean isDragging = false;
    private int state = 0;
    /**
     * 1 pulls the header down, 2 pulls the footer up, 3 allows both; a mode attribute in XML
     * overrides the constructor value.
     */
    private int mode = 1;
    /**
     * End being pulled; equals mode for 1 and 2, but in mode 3 it stays 0 until a drag picks 1 or
     * 2.
     */
    private int currentMode;
    private boolean disableScrollingWhileRefreshing = false;
    private boolean pullToRefreshEnabled = true;
    private boolean pullUpEnabled = true;
    private boolean pullDownEnabled = true;
    private boolean toastEnabled = true;
    private SmoothScrollRunnable scrollRunnable;
    /**
     * Hold whichever labels were loaded last; in mode 3 the pull-up strings replace the pull-down
     * ones.
     */
    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;
    /**
     * Bound to the constructing thread's looper, so smooth scroll steps run on that thread.
     */
    private final Handler handler = new Handler();

    public PullToRefreshBase(Context context) {
        super(context);
        this.init(context, null);
    }

    public PullToRefreshBase(Context context, int mode) {
        super(context);
        this.mode = mode;
        this.init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    /**
     * Measures a child before layout so init can read its height: width uses zero padding, and
     * height is exact only for a positive fixed height, otherwise unbounded so the view takes its
     * natural size.
     */
    private void measureView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        int widthSpec = getChildMeasureSpec(0, 0, layoutParams.width);
        int heightSpec;
        if(layoutParams.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        view.measure(widthSpec, heightSpec);
    }

    private void init(Context context, AttributeSet attrs) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.touchSlop = ViewConfiguration.getTouchSlop();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        // The mode attribute, when present, overrides the mode passed to the constructor.
        if(array.hasValue(R.styleable.PullToRefresh_mode)) {
            this.mode = array.getInteger(R.styleable.PullToRefresh_mode, 1);
        }

        // Content is added before the header, which is then inserted at index 0, giving the order
        // header, content, footer.
        this.contentView = this.createContentView(context, attrs);
        this.addContentView(context, this.contentView);
        if(this.mode == 1 || this.mode == 3) {
            this.pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
            this.refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
            this.releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
            this.headerLayout = new LoadingLayout(context, 1, this.releaseLabel, this.pullLabel, this.refreshingLabel);
            this.addView(this.headerLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            this.measureView(this.headerLayout);
            this.headerHeight = this.headerLayout.getMeasuredHeight();
        }

        if(this.mode == 2 || this.mode == 3) {
            this.pullLabel = context.getString(R.string.pull_up_refresh_pull_label);
            this.refreshingLabel = context.getString(R.string.pull_up_refresh_refreshing_label);
            this.releaseLabel = context.getString(R.string.pull_up_refresh_release_label);
            this.footerLayout = new LoadingLayout(context, 2, this.releaseLabel, this.pullLabel, this.refreshingLabel);
            this.addView(this.footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            this.measureView(this.footerLayout);
            this.headerHeight = this.footerLayout.getMeasuredHeight();
        }

        // The text color is applied to whichever loading layouts exist.
        if(array.hasValue(R.styleable.PullToRefresh_headerTextColor)) {
            int color = array.getColor(R.styleable.PullToRefresh_headerTextColor, Color.BLACK);
            if(this.headerLayout != null) {
                this.headerLayout.setTextColor(color);
            }

            if(this.footerLayout != null) {
                this.footerLayout.setTextColor(color);
            }
        }

        if(array.hasValue(R.styleable.PullToRefresh_headerBackground)) {
            this.setBackgroundResource(array.getResourceId(R.styleable.PullToRefresh_headerBackground, -1));
        }

        if(array.hasValue(R.styleable.PullToRefresh_adapterViewBackground)) {
            this.contentView.setBackgroundResource(array.getResourceId(R.styleable.PullToRefresh_adapterViewBackground, -1));
        }

        array.recycle();
        // Negative padding pushes the loading layouts out of view; with headerHeight 80 in mode 1
        // the top padding is -80, and scrolling to -80 reveals the header.
        switch(this.mode) {
        case 2:
            this.setPadding(0, 0, 0, -this.headerHeight);
            break;
        case 3:
            this.setPadding(0, -this.headerHeight, 0, -this.headerHeight);
            break;
        default:
            this.setPadding(0, -this.headerHeight, 0, 0);
        }

        if(this.mode != 3) {
            this.currentMode = this.mode;
        }

    }

    /**
     * Turns the finger distance into a scroll of half that size, clamped to the pulled end, and
     * switches between states 0 and 1 when it crosses headerHeight, updating the matching loading
     * layout. Returns whether anything visible changed.
     */
    private boolean updateHeaderScroll() {
        int oldScrollY = this.getScrollY();
        int newScrollY = 0;
        switch(this.currentMode) {
        case 1:
        default:
            if(!this.pullDownEnabled) {
                return false;
            }

            // Pull down gives a negative scroll: start 100, finger at 300 gives min(-200, 0) / 2 =
            // -100; moving upward past the start clamps to 0.
            newScrollY = Math.round(Math.min(this.initialTouchY - this.lastTouchY, 0.0F) / 2.0F);
            break;
        case 2:
            if(!this.pullUpEnabled) {
                // A blocked pull-up shows the toast, when enabled, on every move event that
                // reaches here.
                if(this.toastEnabled) {
                    ToastUtils.showToast(this.getContext(), this.getContext().getResources().getString(R.string.pull_finish));
                }

                return false;
            }

            // Pull up gives a positive scroll: start 300, finger at 100 gives 200 / 2 = 100.
            newScrollY = Math.round(Math.max(this.initialTouchY - this.lastTouchY, 0.0F) / 2.0F);
        }

        this.setHeaderScroll(newScrollY);
        if(newScrollY != 0) {
            // With headerHeight 80, scroll -100 moves state 0 to 1 (release to refresh); easing
            // back to -70 returns it to 0.
            if(this.state == 0 && this.headerHeight < Math.abs(newScrollY)) {
                this.state = 1;
                switch(this.currentMode) {
                case 1:
                    this.headerLayout.releaseToRefresh();
                    break;
                case 2:
                    this.footerLayout.releaseToRefresh();
                }

                return true;
            }

            if(this.state == 1 && this.headerHeight >= Math.abs(newScrollY)) {
                this.state = 0;
                switch(this.currentMode) {
                case 1:
                    this.headerLayout.pullToRefresh();
                    break;
                case 2:
                    this.footerLayout.pullToRefresh();
                }

                return true;
            }
        }

        return oldScrollY != newScrollY;
    }

    /**
     * Whether a touch may start a pull: the start must be ready for mode 1, the end for mode 2,
     * either for mode 3; any other mode never pulls.
     */
    private boolean canPull() {
        boolean result = false;
        switch(this.mode) {
        case 1:
            result = this.isReadyForPullStart();
            break;
        case 2:
            result = this.isReadyForPullEnd();
            break;
        case 3:
            result = this.isReadyForPullEnd() || this.isReadyForPullStart();
        }

        return result;
    }

    protected abstract View createContentView(Context context, AttributeSet attrs);

    /**
     * Stops any running scroll animation so two never compete, and posts a new one only when the
     * target differs from the current scroll.
     */
    protected final void smoothScrollTo(int scrollY) {
        if(this.scrollRunnable != null) {
            this.scrollRunnable.stop();
        }

        if(this.getScrollY() != scrollY) {
            this.scrollRunnable = new SmoothScrollRunnable(this, this.handler, this.getScrollY(), scrollY);
            this.handler.post(this.scrollRunnable);
        }

    }

    /**
     * Default placement gives the content height 0 and weight 1 so it fills the space between the
     * loading layouts.
     */
    protected void addContentView(Context context, View view) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F);
        this.addView(view, params);
    }

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /**
     * True for both refresh states, whether begun by a pull (2) or by setRefreshing (3).
     */
    public final boolean isRefreshing() {
        return this.state == 2 || this.state == 3;
    }

    public final void onRefreshComplete() {
        if(this.state != 0) {
            this.resetState();
        }

    }

    /**
     * Also clears isDragging so a touch in progress stops driving the scroll, then animates back
     * to 0.
     */
    protected void resetState() {
        this.state = 0;
        this.isDragging = false;
        if(this.headerLayout != null) {
            this.headerLayout.reset();
        }

        if(this.footerLayout != null) {
            this.footerLayout.reset();
        }

        this.smoothScrollTo(0);
    }

    public final View getAdapterView() {
        return this.contentView;
    }

    protected final int getCurrentMode() {
        return this.currentMode;
    }

    protected final LoadingLayout getFooterLayout() {
        return this.footerLayout;
    }

    public final int getHeaderHeight() {
        return this.headerHeight;
    }

    protected final LoadingLayout getHeaderLayout() {
        return this.headerLayout;
    }

    protected final int getMode() {
        return this.mode;
    }

    public final View getRefreshableView() {
        return this.contentView;
    }

    /**
     * Decides whether this layout takes the gesture from the content. Down records the start point
     * when pulling is possible; a move past touchSlop, more vertical than horizontal, in a
     * direction the mode allows at a ready end starts a drag and in mode 3 fixes currentMode to
     * that end. Once dragging, every later event is intercepted; while refreshing with scrolling
     * disabled, all are.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        if(this.pullToRefreshEnabled) {
            if(this.isRefreshing() && this.disableScrollingWhileRefreshing) {
                result = true;
            } else {
                int action = event.getAction();
                // Up or cancel ends the drag without intercepting.
                if(action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP) {
                    if(action != MotionEvent.ACTION_DOWN && this.isDragging) {
                        result = true;
                    } else {
                        switch(action) {
                        case MotionEvent.ACTION_DOWN:
                            if(this.canPull()) {
                                this.initialTouchY = event.getY();
                                this.lastTouchY = this.initialTouchY;
                                this.initialTouchX = event.getX();
                                this.isDragging = false;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                        default:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if(this.canPull()) {
                                float y = event.getY();
                                float dy = y - this.lastTouchY;
                                float absDy = Math.abs(dy);
                                float absDx = Math.abs(event.getX() - this.initialTouchX);
                                // With touchSlop 8, a 20-pixel downward move with 5 pixels
                                // sideways starts a pull down when the top is ready; a 6-pixel
                                // move does not.
                                if(absDy > this.touchSlop && absDy > absDx) {
                                    if((this.mode == 1 || this.mode == 3) && dy >= 1.0E-4F && this.isReadyForPullStart()) {
                                        this.lastTouchY = y;
                                        this.isDragging = true;
                                        if(this.mode == 3) {
                                            this.currentMode = 1;
                                        }
                                    } else if((this.mode == 2 || this.mode == 3) && dy <= 1.0E-4F && this.isReadyForPullEnd()) {
                                        this.lastTouchY = y;
                                        this.isDragging = true;
                                        if(this.mode == 3) {
                                            this.currentMode = 2;
                                        }
                                    }
                                }
                            }
                        }

                        result = this.isDragging;
                    }
                } else {
                    this.isDragging = false;
                }
            }
        }

        return result;
    }

    /**
     * Handles the gesture once intercepted or when the content leaves it unconsumed: down on a
     * pullable view records the start, move updates the scroll, and up or cancel ends the drag.
     * Down events with edge flags set are ignored.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        if(this.pullToRefreshEnabled) {
            if(this.isRefreshing() && this.disableScrollingWhileRefreshing) {
                result = true;
            } else if(event.getAction() != MotionEvent.ACTION_DOWN || event.getEdgeFlags() == 0) {
                switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if(this.canPull()) {
                        this.initialTouchY = event.getY();
                        this.lastTouchY = this.initialTouchY;
                        result = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if(this.isDragging) {
                        this.isDragging = false;
                        // Releasing in state 1 starts the refresh; otherwise, or with no listener
                        // set, the view scrolls back. The end that was pulled picks the callback.
                        if(this.state == 1 && this.refreshListener != null) {
                            // Animates to the full loading layout height so the layout stays
                            // visible while refreshing.
                            this.setRefreshingInternal(true);
                            if(this.currentMode == 1) {
                                this.refreshListener.onPullDownToRefresh();
                            } else if(this.currentMode == 2) {
                                this.refreshListener.onPullUpToRefresh();
                            }
                        } else {
                            this.smoothScrollTo(0);
                        }

                        result = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(this.isDragging) {
                        this.lastTouchY = event.getY();
                        this.updateHeaderScroll();
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    public final void setDisableScrollingWhileRefreshing(boolean disable) {
        this.disableScrollingWhileRefreshing = disable;
    }

    /**
     * Scrolls only vertically; negative values reveal the header, positive values the footer.
     */
    protected final void setHeaderScroll(int scrollY) {
        this.scrollTo(0, scrollY);
    }

    /**
     * The long-click setting goes to the content view instead of this layout.
     */
    @Override
    public void setLongClickable(boolean longClickable) {
        this.getRefreshableView().setLongClickable(longClickable);
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setPullDownRefreshEnabled(boolean enabled) {
        this.pullDownEnabled = enabled;
    }

    /**
     * Applies to each loading layout that exists, so in mode 3 both ends get the same label.
     */
    public void setPullLabel(String label) {
        if(this.headerLayout != null) {
            this.headerLayout.setPullLabel(label);
        }

        if(this.footerLayout != null) {
            this.footerLayout.setPullLabel(label);
        }

    }

    public final void setPullToRefreshEnabled(boolean enabled) {
        this.pullToRefreshEnabled = enabled;
    }

    public void setPullUpRefreshEnabled(boolean enabled) {
        this.pullUpEnabled = enabled;
    }

    /**
     * Starts a refresh without a pull and without calling the listener; ignored while one is
     * running. State ends as 3 rather than 2, which isRefreshing treats alike.
     */
    public final void setRefreshing(boolean doScroll) {
        if(!this.isRefreshing()) {
            this.setRefreshingInternal(doScroll);
            this.state = 3;
        }

    }

    protected void setRefreshingInternal(boolean doScroll) {
        this.state = 2;
        if(this.headerLayout != null) {
            this.headerLayout.refreshing();
        }

        if(this.footerLayout != null) {
            this.footerLayout.refreshing();
        }

        // In mode 3 before any drag currentMode is 0, so this branch scrolls toward the footer.
        if(doScroll) {
            if(this.currentMode == 1) {
                this.smoothScrollTo(-this.headerHeight);
            } else {
                this.smoothScrollTo(this.headerHeight);
            }
        }

    }

    public void setRefreshingLabel(String label) {
        if(this.headerLayout != null) {
            this.headerLayout.setRefreshingLabel(label);
        }

        if(this.footerLayout != null) {
            this.footerLayout.setRefreshingLabel(label);
        }

    }

    public void setReleaseLabel(String label) {
        if(this.headerLayout != null) {
            this.headerLayout.setReleaseLabel(label);
        }

        if(this.footerLayout != null) {
            this.footerLayout.setReleaseLabel(label);
        }

    }

    /**
     * Controls the toast shown when pull-up is turned off through setPullUpRefreshEnabled(false).
     */
    public void setToast(boolean enabled) {
        this.toastEnabled = enabled;
    }
}
