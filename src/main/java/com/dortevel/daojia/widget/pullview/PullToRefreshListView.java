/*
 * Pull-to-refresh wrapper around a ListView built from the same attributes and given the
 * android.R.id.list id. On each size change it passes the new size to an optional listener and
 * posts a ListLayoutTask on its handler 100 ms later, then lets the superclass handle the change.
 */
package com.dortevel.daojia.widget.pullview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase {
    public static int defaultMode = 3;
    private final int initialValue;
    private ListSizeChangeListener sizeChangeListener;
    Handler layoutHandler;

    public PullToRefreshListView(Context context) {
        super(context);
        this.initialValue = 1;
        // Created only after super returns, yet before any size change can reach onSizeChanged,
        // which uses it.
        this.layoutHandler = new ListHandler(this);
    }

    /**
     * With no attribute set, the mode argument is kept, since init only overrides it from a mode
     * attribute.
     */
    public PullToRefreshListView(Context context, int mode) {
        super(context, mode);
        this.initialValue = 1;
        this.layoutHandler = new ListHandler(this);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialValue = 1;
        this.layoutHandler = new ListHandler(this);
    }

    /**
     * Runs inside the super constructor, before initialValue and layoutHandler are assigned, so it must
     * not use them.
     */
    @Override
    protected View createContentView(Context context, AttributeSet attrs) {
        return this.createListView(context, attrs);
    }

    protected final ListView createListView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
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
        this.layoutHandler.postDelayed(new ListLayoutTask(this), 100L);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setOnSizeChangeListener(ListSizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }
}
