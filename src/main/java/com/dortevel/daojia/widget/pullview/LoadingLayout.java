/*
 * Builds its row in code: a small spinner and a text label side by side, centred, with equal
 * padding all round. The owner steps it through reset, pullToRefresh, releaseToRefresh and
 * refreshing. Only reset hides the spinner and only refreshing shows it. The label setters only
 * store text, so a new label appears on the next state call that uses it.
 */
package com.dortevel.daojia.widget.pullview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header (mode 1) or footer (mode 2) of a PullToRefreshBase: a progress spinner shown while
 * refreshing and a label for the pull, release and refreshing states.
 */
public class LoadingLayout extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView labelText;
    private String releaseLabel;
    private String pullLabel;
    private String refreshingLabel;

    public LoadingLayout(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);
        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        // Converts 10 dp to pixels and truncates; at density 1.5 this gives 15 px.
        int padding = (int)(10 * context.getResources().getDisplayMetrics().density);
        this.setPadding(padding, padding, padding, padding);
        this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        // Starts GONE so it takes no space until refreshing shows it.
        this.progressBar.setVisibility(View.GONE);
        this.addView(this.progressBar);
        this.labelText = new TextView(context);
        this.labelText.setPadding(padding, 0, 0, 0);
        this.addView(this.labelText);
        // Leaves the layout in the pull state, with the pull label and no spinner.
        this.reset();
    }

    public void reset() {
        this.labelText.setText(this.pullLabel);
        this.progressBar.setVisibility(View.GONE);
    }

    public void pullToRefresh() {
        // Leaves the spinner as it is, so coming back from refreshing needs reset to hide it.
        this.labelText.setText(this.pullLabel);
    }

    public void releaseToRefresh() {
        this.labelText.setText(this.releaseLabel);
    }

    public void refreshing() {
        this.labelText.setText(this.refreshingLabel);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public void setPullLabel(String label) {
        // Stored only; the shown text changes on the next reset or pullToRefresh call.
        this.pullLabel = label;
    }

    public void setRefreshingLabel(String label) {
        this.refreshingLabel = label;
    }

    public void setReleaseLabel(String label) {
        this.releaseLabel = label;
    }

    public void setTextColor(int color) {
        this.labelText.setTextColor(color);
    }
}
