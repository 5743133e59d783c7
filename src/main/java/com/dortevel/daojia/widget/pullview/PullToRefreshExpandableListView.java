/*
 * Pull-to-refresh wrapper around an ExpandableListView built from the same attributes and given
 * the android.R.id.list id. On each size change it passes the new size to an optional listener and
 * posts an ExpandableListLayoutTask on its handler 100 ms later, then lets the superclass handle
 * the change.
 */
package com.dortevel.daojia.widget.pullview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ExpandableListView;

public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase {
    public static int defaultMode = 3;
    private final int initialValue;
    private ExpandableSizeChangeListener sizeChangeListener;
    Handler layoutHandler;

    public PullToRefreshExpandableListView(Context context) {
        super(context);
        this.initialValue = 1;
        // Created only after super returns, yet before any size change can reach onSizeChanged,
        // which uses it.
        this.layoutHandler = new ExpandableListHandler(this);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialValue = 1;
        this.layoutHandler = new ExpandableListHandler(this);
    }

    /**
     * Runs inside the super constructor, before initialValue and layoutHandler are assigned, so it must
     * not use them.
     */
    @Override
    protected View createContentView(Context context, AttributeSet attrs) {
        return this.createExpandableListView(context, attrs);
    }

    protected final ExpandableListView createExpandableListView(Context context, AttributeSet attrs) {
        ExpandableListView listView = new ExpandableListView(context, attrs);
        // The fixed id lets code that looks up android.R.id.list find this view.
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if(this.sizeChangeListener != null) {
            this.sizeChangeListener.onSizeChanged(w, h, oldw, oldh);
        }

        // The task runs 100 ms later on the handler's thread, after this size change has been
        // applied.
        this.layoutHandler.postDelayed(new ExpandableListLayoutTask(this), 100L);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setOnSizeChangeListener(ExpandableSizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }
}
