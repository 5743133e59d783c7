/*
 * Lets a task's load() notice cancel(). The checks read the thread's interrupt flag without
 * clearing it, then either throw TaskCancelException with code "-10000" as an unchecked throw or
 * report the cancel as a boolean. isInterruptedResult also treats a ResponseBean already carrying
 * that code as cancelled.
 */
package com.dortevel.daojia.executor;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.utils.AppLogger;

public class InterruptUtil {
    
    /**
     * 判断线程是否取消
     */
    public static void throwIfInterrupted(Thread currentThread) {
        // A null thread counts as not cancelled.
        if(currentThread != null && currentThread.isInterrupted()){
            String message = TApplication.appContext.getString(R.string.cancel);
            // The code "-10000" matches what isInterruptedResult looks for in a ResponseBean
            // status.
            TaskCancelException e = new TaskCancelException("-10000", message);
            AppLogger.logInfo("checkInterrupted");
            // The leading throw tells the compiler this line never completes; sneakyThrow itself
            // always throws.
            throw InterruptUtil.<RuntimeException>sneakyThrow(e);
        }
    }
    
    /**
     * 判断当前任务是否取消
     */
    public static boolean isCurrentInterrupted(){
        boolean isCancelRequested = false;
        
        try {
            checkCurrentThreadDeclared();
        } catch (TaskCancelException e) {
            e.printStackTrace();
            // The stack trace is printed, and the cancel becomes a true result instead of an
            // exception.
            isCancelRequested = true;
        }
        
        return isCancelRequested;
    }

    public static boolean isInterruptedResult(Object result){
        boolean isCancelRequested = false;
        
        if (result instanceof ResponseBean
                && "-10000".equals(((ResponseBean) result)
                        .getStatus())) {
            isCancelRequested = true;
        } else{
            try {
                checkCurrentThreadDeclared();
            } catch (TaskCancelException e) {
                e.printStackTrace();
                isCancelRequested = true;
            }
        }
        
        return isCancelRequested;
    }
    
    public static void checkCurrentThread() {
        // 当前线程
        Thread currentThread = Thread.currentThread();
        
        // 如果当前线程被标记为“停止”状态, 则抛出“任务停止”的异常
        throwIfInterrupted(currentThread);
    }

    // Same as checkCurrentThread, but declares the exception it may throw so callers can catch it
    private static void checkCurrentThreadDeclared() throws TaskCancelException {
        checkCurrentThread();
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, and T is inferred as RuntimeException at the call
        // site, so the checked exception leaves without a throws clause.
        throw (T) thrown;
    }
}
