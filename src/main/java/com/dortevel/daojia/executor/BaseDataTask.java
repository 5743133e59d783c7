package com.dortevel.daojia.executor;

import android.content.Context;
import android.os.Handler;

import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.utils.MessageUtils;

public abstract class BaseDataTask extends BaseTask{
    protected Handler dataHandler = new DataTaskHandler(this);
    
    public BaseDataTask(){
        
    }
    
    public BaseDataTask(Context context, String title, boolean cancelable){
        super(context, title, cancelable);
    }
    
    public abstract ResponseBean fetchData();
    public abstract void onDataLoaded(ResponseBean data);

    private ResponseBean data;
    /**
     * fetchData's non-null result is posted as code 110 before load() starts. On the same Looper,
     * onDataLoaded therefore runs before onSuccess or onFailure. A cancel() during fetchData stops
     * both, as during load().
     */
    @Override
    public void run() {
        workerThread = Thread.currentThread();
        data = fetchData();
        
        // 110: data loaded (see DataTaskHandler)
        if(data != null){
            MessageUtils.sendMessageWithObject(dataHandler, 110, data);
        }
        
        super.run();
    }

}
