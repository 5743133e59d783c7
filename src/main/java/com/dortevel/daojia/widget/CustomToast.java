/*
 * Toast with its own inflated layout; the text view inside is kept so setMessage can change the
 * shown text after construction.
 */
package com.dortevel.daojia.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dortevel.daojia.R;

public class CustomToast extends Toast {
    private TextView messageView;

    public CustomToast(Context context, int gravity, int xOffset, int yOffset, int reserved) {
        super(context);
        this.setGravity(gravity, xOffset, yOffset);
        this.setDuration(Toast.LENGTH_SHORT);
        // The inflated view has no parent, so the toast holds it once setView is called.
        View view = View.inflate(context, R.layout.view_custom_toast, null);
        this.messageView = (TextView)view.findViewById(R.id.tv_common_custom_toast);
        this.setView(view);
    }

    public void setMessage(CharSequence message) {
        this.messageView.setText(message);
    }
}
