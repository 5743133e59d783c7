/*
 * Posts what-coded messages to a Handler unless the current task has been cancelled: sendMessage
 * checks the current thread through InterruptUtil, and sendMessageWithObject checks the payload
 * itself before attaching it as msg.obj.
 */
package com.dortevel.daojia.utils;

import android.os.Handler;
import android.os.Message;

import com.dortevel.daojia.executor.InterruptUtil;

public class MessageUtils {

    public static void sendMessage(Handler handler, int what) {

        if (!InterruptUtil.isCurrentInterrupted()) {
            Message msg = handler.obtainMessage();
            msg.what = what;
            handler.sendMessage(msg);
        }
    }

    public static void sendMessageWithObject(Handler handler, int what, Object arg) {

        if (InterruptUtil.isInterruptedResult(arg))
            return;
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = arg;
        handler.sendMessage(msg);
    }
}
