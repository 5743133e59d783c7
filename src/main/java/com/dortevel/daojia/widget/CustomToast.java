package com.dortevel.daojia.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast showing a custom inflated layout; setMessage replaces the text of its single TextView.
 */
public class CustomToast extends Toast {
    private TextView messageView;

    public CustomToast(Context context, int gravity, int xOffset, int yOffset, int reserved) {
        super(context);
        this.setGravity(gravity, xOffset, yOffset);
        // Duration 0 is Toast.LENGTH_SHORT.
        this.setDuration(0);
        View view = View.inflate(context, 2130903091, null);
        this.messageView = (TextView)view.findViewById(2131427547);
        this.setView(view);
    }

    public void setMessage(CharSequence message) {
        this.messageView.setText(message);
    }
}
