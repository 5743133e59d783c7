/*
 * Base for background jobs. run() executes load() on a pool thread and posts its ResponseBean to a
 * Handler: code 100 when ApiClient.isSuccess accepts it, otherwise 120. TaskHandler then dismisses
 * the loading dialog and calls onSuccess or onFailure. The loadCache helpers let load() return a
 * stored preference string, a parsed list or a parsed bean. workerThread links run() with
 * cancel(), so a dialog dismissal can interrupt the running load.
 */
package com.dortevel.daojia.executor;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dortevel.daojia.api.ApiClient;
import com.dortevel.daojia.base.BaseBean;
import com.dortevel.daojia.base.ListBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.utils.AppLogger;
import com.dortevel.daojia.utils.MessageUtils;
import com.dortevel.daojia.utils.PreferenceStore;

import org.json.JSONException;

public abstract class BaseTask implements Runnable {
    /**
     * Empty by default, so the no-argument constructor shows no dialog.
     */
    protected String title = "";
    protected boolean cancelable = true;
    protected ResponseBean result;
    
    public BaseTask(){
        
    }
    
    /**
     * A non-empty title shows the loading dialog at once. A dismissal while the task runs
     * interrupts the worker thread.
     */
    public BaseTask(Context context, String title, boolean cancelable){
        this.title = title;
        this.cancelable = cancelable;
        
        if(!TextUtils.isEmpty(this.title)){
            loadingDialog = new LoadingDialogUtil(context);
            loadingDialog.show(title, this.cancelable);
            loadingDialog.setDismissListener(new DismissListener(this));
        }
    }

    /**
     * Handler() binds to the Looper of the thread that constructs the task, so tasks must be built
     * on a Looper thread for the callbacks to land there. Field initializers run before the
     * constructor body even though they are declared after it.
     */
    protected Handler handler = new TaskHandler(this);
    protected LoadingDialogUtil loadingDialog;
    
    /**
     * Volatile so that the dialog's thread sees the write made by the pool thread.
     */
    protected volatile Thread workerThread;
    
    public abstract ResponseBean load();
    
    
    public ResponseBean loadCache(String preferenceName, String cacheName){
        String content = PreferenceStore.getInstance(preferenceName, Context.MODE_PRIVATE).getString(cacheName, null);
        // A missing or empty entry returns null, so null means nothing is cached. Otherwise the
        // string is wrapped with status "1" and an empty message.
        if(!TextUtils.isEmpty(content)){
            ResponseBean response = new ResponseBean("1", "", content);
            
            return response;
        }
        
        return null;
    }
    
    
    public ResponseBean loadCachedList(String preferenceName, String cacheName, Class cls){
        String content = PreferenceStore.getInstance(preferenceName, Context.MODE_PRIVATE).getString(cacheName, null);
        AppLogger.logJson(content);
        if(!TextUtils.isEmpty(content)){
            try {
                ListBean listBean = new ListBean(content, cls);
                
                // An empty list also returns null, so a cached empty list counts as no cache.
                if (listBean.getModelList() != null && listBean.getModelList().size() > 0) {
                    ResponseBean response = new ResponseBean("1", "", listBean);
                    
                    return response;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        return null;
    }
    
    
    public ResponseBean loadCachedBean(String preferenceName, String cacheName, Class cls){
        String content = PreferenceStore.getInstance(preferenceName, Context.MODE_PRIVATE).getString(cacheName, null);
        if(!TextUtils.isEmpty(content)){
            try {
                BaseBean baseBean = BaseBean.parse(cls, content);
                ResponseBean response = new ResponseBean("1", "", baseBean);
                
                return response;
            } catch (JSONException e) {
                // A parse error is printed, and the method falls through to return null.
                e.printStackTrace();
            }
        }
        
        return null;
    }
    
    public abstract void onSuccess(ResponseBean response);
    
    public abstract void onFailure(ResponseBean response);
    
    /**
     * Has no effect before run() starts or after it ends, because workerThread is then null.
     * Interruption only stops load() if it checks the flag, e.g. via InterruptUtil.
     */
    public synchronized void cancel(){
        if(workerThread != null){
            workerThread.interrupt();
        }
    }
    
    @Override
    public void run() {
        workerThread = Thread.currentThread();
        // If load() throws, run() ends before any message is posted, so neither callback runs and
        // the loading dialog stays up.
        result = this.load();
        // 100: success, 120: failure (see TaskHandler)
        if (ApiClient.isSuccess(result)) {
            MessageUtils.sendMessageWithObject(handler, 100, result);
        } else {
            MessageUtils.sendMessageWithObject(handler, 120, result);
        }
        // The pool thread goes on to other tasks: a later dismissal must not interrupt them.
        synchronized (this) {
            workerThread = null;
        }
    }
}
