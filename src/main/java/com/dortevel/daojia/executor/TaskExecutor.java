/*
 * Runs all tasks on one static five-thread pool; extra tasks queue, and submit keeps run()'s
 * exceptions inside the discarded Future.
 */
package com.dortevel.daojia.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static ExecutorService pool = Executors.newFixedThreadPool(5);
    
    public static void executeTask(BaseTask task){
        pool.submit(task);
    }
    
    public static void executeDataTask(BaseDataTask dataTask){
        pool.submit(dataTask);
    }
}
