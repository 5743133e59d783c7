/*
 * Vertical LinearLayout that wraps one scrolling child (an AdapterView, ScrollView or
 * ScrollableLayout) between a header added first and a footer added last, and turns drags at the
 * content's edges into refresh callbacks. onInterceptTouchEvent claims a move once it passes 10 px
 * and isPullable finds the content at its top or bottom edge; onTouchEvent then changes only the
 * header's top margin, which shifts header, content and footer together. On release the margin
 * decides between starting a header or footer refresh, which calls the listener, and snapping back
 * to -headerHeight. Loading states block new pulls until resetHeader or resetFooter is called.
 */
package com.dortevel.daojia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.widget.scrollablelayout.ScrollableLayout;

public class PullToRefreshView extends LinearLayout {
    /**
     * PULL_FRESH_UP is chosen for a downward drag at the top of the content, which reveals the
     * header; PULL_FRESH_DOWN is chosen for an upward drag at the bottom, which reveals the
     * footer.
     */
    private static final int PULL_FRESH_DOWN = 0;
    private static final int PULL_FRESH_UP = 1;

    /**
     * Header and footer states reuse the numbers 2 to 4 but live in separate fields, so only
     * constants of the same side are compared.
     */
    private static final int HEADER_NORMAL = 2;
    private static final int HEADER_ACTIVE = 3;
    private static final int HEADER_LOADING = 4;
    private static final int FOOTER_NORMAL = 2;
    private static final int FOOTER_ACTIVE = 3;
    private static final int FOOTER_LOADING = 4;

    private View headerView;
    private View footerView;

    /**
     * Both heights are measured once at creation and serve as the resting offset and as the
     * refresh thresholds.
     */
    private int headerHeight;
    private int footerHeight;

    private int headerState;
    private int footerState;

    private int pullState;

    private TextView headerHintText;
    private TextView footerHintText;
    private ImageView headerArrow;
    private ImageView footerArrow;
    private ProgressBar headerProgress;
    private ProgressBar footerProgress;
    private TextView lastUpdatedText;

    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;

    private LayoutInflater inflater;
    /**
     * Raw screen Y of the last handled event: set on down in onInterceptTouchEvent and advanced
     * after each applied move in onTouchEvent, so each move applies only the step since the
     * previous one.
     */
    private int lastY;
    /**
     * View-local Y values used only for the 15 px slop check in onTouchEvent.
     */
    float downY = 0;
    float moveY = 0;

    private OnFooterRefreshListener footerRefreshListener;
    private OnHeaderRefreshListener headerRefreshListener;

    private ScrollableLayout scrollableLayout;
    private ScrollView scrollView;
    private AdapterView adapterView;

    /**
     * pullUpEnabled gates upward finger moves, which pull the footer; pullDownEnabled gates
     * downward moves, which pull the header.
     */
    private boolean pullUpEnabled = true;
    private boolean pullDownEnabled = true;
    private boolean pullClickable = false;

    public PullToRefreshView(Context context) {
        super(context);
        initView();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Measures a child that has not been laid out yet so that its natural height can be read
     * before it is added.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        // Inflating with attachToRoot false normally supplies params; the default here only guards
        // against a layout that gives none.
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed positive height is measured exactly; WRAP_CONTENT (-2) or FILL_PARENT (-1) falls
        // to UNSPECIFIED so the child reports its content height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    // Decides whether a vertical drag should be taken over for the header or footer pull
    private boolean isPullable(int absDiff) {
        // While either side is loading, no new pull can start.
        if (headerState == HEADER_LOADING || footerState == FOOTER_LOADING) {
            return false;
        }

        if (null != adapterView) {
            // The finger moves down: the header may be pulled only when item 0 is shown and its
            // top is flush with the list or within 8 px of the top padding, e.g. padding 20 and
            // top 25 gives |25 - 20| = 5 <= 8.
            if (absDiff > 0) {
                View view = adapterView.getChildAt(0);
                // An AdapterView with no child views cannot be pulled.
                if (view == null) {
                    return false;
                }
                if (adapterView.getFirstVisiblePosition() == 0
                        && view.getTop() == 0) {
                    pullState = PULL_FRESH_UP;
                    return true;
                } else if (adapterView.getFirstVisiblePosition() == 0 && Math
                                .abs(view.getTop() - adapterView.getPaddingTop()) <= 8) {
                    pullState = PULL_FRESH_UP;
                    return true;
                }
            } else if (absDiff < 0) {
                View view = adapterView.getChildAt(adapterView.getChildCount() - 1);
                if (view == null) {
                    return false;
                }
                // The footer may be pulled only when the last item is showing and its bottom lies
                // within this layout's height.
                if (view.getBottom() <= getHeight()
                        && adapterView.getLastVisiblePosition() == adapterView.getCount() - 1) {
                    pullState = PULL_FRESH_DOWN;
                    return true;
                }
            }
        }

        if (null != scrollView) {
            View view = scrollView.getChildAt(0);
            // The bottom check asks whether the content height fits within the layout height plus
            // the scroll offset, e.g. content 1500, height 1000, scrollY 500 gives 1500 <= 1500,
            // so the footer may be pulled.
            if (absDiff > 0 && scrollView.getScrollY() == 0) {
                pullState = PULL_FRESH_UP;
                return true;
            } else if (absDiff < 0
                    && view.getMeasuredHeight() <= getHeight()
                            + scrollView.getScrollY()) {
                pullState = PULL_FRESH_DOWN;
                return true;
            }
        }

        // For ScrollableLayout the header pull is chosen whenever isAtTop returns true, whatever
        // the drag direction; findChildViews turns off upward pulls for this child.
        if (null != scrollableLayout && scrollableLayout.isAtTop()) {
            pullState = PULL_FRESH_UP;
            return true;
        }

        return false;
    }

    /**
     * Moves the header, then sets state from the new margin: at 0 or above the header is fully
     * shown and becomes ACTIVE; between -headerHeight and 0 it is NORMAL.
     */
    private void updateHeaderState(int absDiff) {
        int topMargin = moveHeader(absDiff);
        // The state check keeps the ACTIVE text and arrow animation from restarting on every move
        // while the margin stays at or above 0.
        if (topMargin >= 0 && headerState != HEADER_ACTIVE) {
            headerHintText.setText(getContext().getString(R.string.load_more));
            lastUpdatedText.setVisibility(View.GONE);
            headerArrow.clearAnimation();
            headerArrow.startAnimation(rotateUpAnimation);

            headerState = HEADER_ACTIVE;
        } else if (topMargin < 0 && topMargin > -headerHeight) {
            headerArrow.clearAnimation();
            headerArrow.startAnimation(rotateUpAnimation);
            headerHintText.setText(getContext().getString(R.string.load_return));

            headerState = HEADER_NORMAL;
        }
    }

    /**
     * The footer is revealed by pushing the header margin further below -headerHeight, so this
     * also goes through moveHeader.
     */
    private void updateFooterState(int absDiff) {
        int topMargin = moveHeader(absDiff);
        // ACTIVE once the margin reaches the combined heights, e.g. header 100 and footer 80 need
        // a margin of -180 or lower.
        if (Math.abs(topMargin) >= (headerHeight + footerHeight)
                && footerState != FOOTER_ACTIVE) {
            footerHintText.setText(getContext().getString(R.string.more_up));
            footerArrow.clearAnimation();
            footerArrow.startAnimation(rotateUpAnimation);

            footerState = FOOTER_ACTIVE;
        } else if (Math.abs(topMargin) < (headerHeight + footerHeight)) {
            footerArrow.clearAnimation();
            footerArrow.startAnimation(rotateUpAnimation);
            footerHintText
                    .setText(getContext().getString(R.string.more_return));

            footerState = FOOTER_NORMAL;
        }
    }

    // Shifts the header by a damped share of the drag distance
    private int moveHeader(int absDiff) {
        // The margin moves by 30 percent of the drag and is truncated toward zero, e.g. a 50 px
        // drag from -100 gives -100 + 15 = -85.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerView
                .getLayoutParams();
        float margin;
        margin = layoutParams.topMargin + (absDiff * 0.3f);
        // During a footer pull, a downward move stops changing the margin once its magnitude is at
        // most headerHeight, e.g. at -100 with headerHeight 100 a move of +20 leaves -100, so the
        // header cannot come back into view.
        if (absDiff > 0 && pullState == PULL_FRESH_DOWN
                && Math.abs(layoutParams.topMargin) <= headerHeight) {
            return layoutParams.topMargin;
        }
        layoutParams.topMargin = (int) margin;
        headerView.setLayoutParams(layoutParams);
        invalidate();
        return layoutParams.topMargin;
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // 150 ms rotations around the arrow's centre; fillAfter keeps the final angle after the
        // animation ends.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(150);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(150);
        rotateDownAnimation.setFillAfter(true);

        inflater = LayoutInflater.from(getContext());

        initHeader();
    }

    /**
     * Runs from the constructor, so the header is the first child, and its negative top margin of
     * its own height hides it above the visible area.
     */
    private void initHeader() {
        headerView = inflater.inflate(R.layout.pull_to_refresh_header, this,
                false);
        headerArrow = (ImageView) headerView
                .findViewById(R.id.pull_to_refresh_header_image);
        headerArrow.setVisibility(View.GONE);
        headerHintText = (TextView) headerView
                .findViewById(R.id.pull_to_refresh_header_hint_text);
        lastUpdatedText = (TextView) headerView
                .findViewById(R.id.pull_to_refresh_header_last_updated_text);
        headerProgress = (ProgressBar) headerView
                .findViewById(R.id.pull_to_refresh_header_progress);

        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, headerHeight);
        layoutParams.topMargin = -headerHeight;
        addView(headerView, layoutParams);
    }

    /**
     * Called from onFinishInflate so the footer is added after the XML children; it has no margin
     * and shows only when the header margin drops below -headerHeight.
     */
    private void initFooter() {
        footerView = inflater.inflate(R.layout.pull_to_refresh_footer, this,
                false);
        footerArrow = (ImageView) footerView
                .findViewById(R.id.pull_to_refresh_footer_image);
        footerArrow.setVisibility(View.GONE);
        footerHintText = (TextView) footerView
                .findViewById(R.id.pull_to_refresh_footer_hint_text);
        footerProgress = (ProgressBar) footerView
                .findViewById(R.id.pull_to_refresh_footer_progress);

        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, footerHeight);
        addView(footerView, layoutParams);
    }

    private void findChildViews() {
        int childCount = getChildCount();
        // At least three children are needed: the header, one content view from XML and the
        // footer.
        if (childCount < 3) {
            throw new IllegalArgumentException(
                    "This layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
        }

        // The last child, the footer, is skipped; if several matching views are present, a later
        // one of the same kind replaces an earlier one.
        for (int i = 0; i < childCount - 1; i++) {
            View view = getChildAt(i);
            if (view instanceof AdapterView<?>) {
                adapterView = (AdapterView<?>) view;
            }
            if (view instanceof ScrollView) {
                scrollView = (ScrollView) view;
            }
            if (view instanceof ScrollableLayout) {
                scrollableLayout = (ScrollableLayout) view;
                // With a ScrollableLayout, upward pulls are turned off, so only the header refresh
                // can start.
                setIsPullUp(false);
            }
        }

        if (adapterView == null && scrollView == null
                && scrollableLayout == null) {
            throw new IllegalArgumentException(
                    "must contain a AdapterView or ScrollView in this layout!");
        }
    }

    private void startHeaderRefresh() {
        // LOADING makes isPullable refuse new drags until resetHeader runs.
        headerState = HEADER_LOADING;

        // A margin of 0 keeps the header fully shown while loading.
        setHeaderTopMargin(0);

        headerArrow.setVisibility(View.GONE);
        headerArrow.clearAnimation();
        headerArrow.setImageDrawable(null);
        headerProgress.setVisibility(View.VISIBLE);

        headerHintText.setText(getContext().getString(R.string.updating));

        if (headerRefreshListener != null) {
            headerRefreshListener.onRefresh(PullToRefreshView.this);
        }
    }

    private int getHeaderTopMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerView
                .getLayoutParams();
        return layoutParams.topMargin;
    }

    private void startFooterRefresh() {
        footerState = FOOTER_LOADING;

        // A margin of minus both heights keeps the footer shown while loading.
        setHeaderTopMargin(-(headerHeight + footerHeight));

        footerArrow.setVisibility(View.GONE);
        footerArrow.clearAnimation();
        footerArrow.setImageDrawable(null);
        footerProgress.setVisibility(View.VISIBLE);

        footerHintText.setText(getContext().getString(R.string.loading));

        if (footerRefreshListener != null) {
            footerRefreshListener.onRefresh(PullToRefreshView.this);
        }
    }

    private void setHeaderTopMargin(int topMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView
                .getLayoutParams();
        params.topMargin = topMargin;
        headerView.setLayoutParams(params);
        invalidate();
    }

    public void resetHeader() {
        // Returns the margin to its resting value and the state to NORMAL so that header pulls can
        // start again.
        setHeaderTopMargin(-headerHeight);
        headerArrow.setVisibility(View.GONE);
        headerArrow.setImageResource(R.drawable.reload);
        headerHintText.setText(getContext().getString(R.string.load_return));

        headerProgress.setVisibility(View.VISIBLE);

        headerState = HEADER_NORMAL;
    }

    public void resetFooter() {
        // The shared header margin goes back to -headerHeight, which also hides the footer;
        // FOOTER_NORMAL lets pulls start again.
        setHeaderTopMargin(-headerHeight);
        footerArrow.setVisibility(View.GONE);
        footerArrow.setImageResource(R.drawable.reload);
        footerHintText.setText(getContext().getString(R.string.more_return));
        footerProgress.setVisibility(View.VISIBLE);
        footerState = FOOTER_NORMAL;

    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        // From API 19, left, top and right insets are cleared so only the bottom inset reaches the
        // default handling.
        if (Build.VERSION.SDK_INT >= 19) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The footer must be added before findChildViews so the child count and the skip of the
        // last child include it.
        initFooter();
        findChildViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int rawY = (int) ev.getRawY();
        int absDiff;

        switch (action) {
        // lastY is not changed on moves here, so absDiff is measured from the down point, e.g.
        // down at 500 and move at 512 gives 12 > 10 and may start a header pull.
        case MotionEvent.ACTION_DOWN:
            lastY = rawY;
            downY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            absDiff = rawY - lastY;
            if (absDiff < 0) {
                if (Math.abs(absDiff) > 10 && pullUpEnabled) {
                    if (isPullable(absDiff)) {
                        // Returning true takes the gesture from the child, and the following
                        // events go to onTouchEvent.
                        return true;
                    }
                }
            } else if (absDiff > 0) {
                if (Math.abs(absDiff) > 10 && pullDownEnabled) {
                    if (isPullable(absDiff)) {
                        return true;
                    }
                }
            }
            break;
        default:
            break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        moveY = ev.getY();
        int action = ev.getAction();
        int rawY = (int) ev.getRawY();
        int absDiff;
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            downY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // Moves within 15 px of downY are ignored; pullState keeps the direction chosen by the
            // last isPullable call.
            if (Math.abs(moveY - downY) > 15) {
                absDiff = rawY - lastY;
                if (pullState == PULL_FRESH_UP) {
                    updateHeaderState(absDiff);
                } else if (pullState == PULL_FRESH_DOWN) {
                    updateFooterState(absDiff);
                }
                // Advancing lastY only after an applied move makes the next delta incremental; the
                // first applied move includes the whole distance since the down event.
                lastY = rawY;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // On release or cancel, the margin the drag reached decides between refresh and
            // snapping back.
            int topMargin = getHeaderTopMargin();
            if (pullState == PULL_FRESH_UP) {
                if (topMargin >= 0) {
                    startHeaderRefresh();
                } else {
                    setHeaderTopMargin(-headerHeight);
                }
            } else if (pullState == PULL_FRESH_DOWN) {
                // Footer refresh starts only when the margin reaches minus the combined heights;
                // anything less returns the header to its resting offset.
                if (Math.abs(topMargin) >= headerHeight + footerHeight) {
                    startFooterRefresh();
                } else {
                    setHeaderTopMargin(-headerHeight);
                }
            }
            break;
        }

        return super.onTouchEvent(ev);
    }

    public void setIsPullUp(boolean flag) {
        this.pullUpEnabled = flag;
    }

    public void setIsPullDown(boolean flag) {
        this.pullDownEnabled = flag;
    }

    public void setPullClickable(boolean flag) {
        this.pullClickable = flag;
    }

    public void setLastUpdated(CharSequence lastUpdated) {
        if (lastUpdated != null) {
            lastUpdatedText.setVisibility(View.GONE);
            lastUpdatedText.setText(lastUpdated);
        } else {
            lastUpdatedText.setVisibility(View.GONE);
        }
    }

    /**
     * Either listener may stay null; the refresh start methods check before calling it.
     */
    public void setOnHeaderRefreshListener(
            OnHeaderRefreshListener headerRefreshListener) {
        this.headerRefreshListener = headerRefreshListener;
    }

    public void setOnFooterRefreshListener(
            OnFooterRefreshListener footerRefreshListener) {
        this.footerRefreshListener = footerRefreshListener;
    }
}
