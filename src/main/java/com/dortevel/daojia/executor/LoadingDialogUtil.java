/*
 * Owns one loading Dialog, built in the constructor with LoadingTheme, the view_loading layout and
 * LoadingAnimation. show() sets the message and cancel behaviour and then redisplays the dialog;
 * dismiss() acts only while it is showing.
 */
package com.dortevel.daojia.executor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dortevel.daojia.R;

public class LoadingDialogUtil {

    private Dialog dialog;
    private TextView messageView;
    private Window window = null;

    public LoadingDialogUtil(Context context) {
        initDialog(context);
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        if(dialog != null){
        	dialog.setOnDismissListener(listener);
        }
    }

    public void show(String title, Boolean cancelable) {
        if (!TextUtils.isEmpty(title)) {
            // An empty title keeps the text already in message_view.
            messageView.setText(title);
        }
        // cancelable is unboxed here, so it must not be null.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Dismissing a showing dialog fires any listener already set; BaseTask sets its listener
        // after show, so the first show does not cancel the task.
        this.dismiss();
        dialog.show();
    }
    
    public void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
    
    protected void initDialog(Context context){
    	dialog = new Dialog(context, R.style.LoadingTheme);
    	// Not cancelable until show() applies the caller's choice.
    	dialog.setCancelable(false);
    	dialog.setCanceledOnTouchOutside(false);
    	View progressView = View.inflate(context, R.layout.view_loading, null);

        window = dialog.getWindow();
        window.setWindowAnimations(R.style.LoadingAnimation);
        messageView = (TextView)progressView.findViewById(R.id.message_view);
        dialog.setContentView(progressView);
    }
}
