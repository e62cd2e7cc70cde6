package com.lantalix.wonderfulprinter.entity;

/**
 * The state of a request as view models post it: started, ended, or failed with the server's
 * error or with the exception that stopped it (and then maybe an action that repeats it).
 */
public class NetworkOperationEvent {

    public enum Status {
        STARTED, ENDED, FAILED
    }

    /** The server's error of a failed request. */
    public static class Error extends ResponseError {

        public Error(ResponseError error) {
            super(error.getCode(), error.getMessage());
            setDeveloper_message(error.getDeveloper_message());
        }
    }

    private final Status status;
    private Error error;
    private Throwable exception;
    private Runnable retryRunnable;

    public NetworkOperationEvent(Status status) {
        this.status = status;
    }

    public NetworkOperationEvent(ResponseError error) {
        this.status = Status.FAILED;
        this.error = error == null ? null : new Error(error);
    }

    public NetworkOperationEvent(Throwable exception) {
        this.status = Status.FAILED;
        this.exception = exception;
    }

    public NetworkOperationEvent(Throwable exception, Runnable retryRunnable) {
        this(exception);
        this.retryRunnable = retryRunnable;
    }

    public Status getStatus() {
        return status;
    }

    public Error getError() {
        return error;
    }

    public Throwable getException() {
        return exception;
    }

    public Runnable getRetryRunnable() {
        return retryRunnable;
    }
}
