/*
 * Checked exception holding an error code and message; InterruptUtil throws it with code "-10000".
 */
package com.dortevel.daojia.executor;

public class TaskCancelException extends Exception {
    public String errorCode;
    public String errorMessage;

    
    public TaskCancelException(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

}
