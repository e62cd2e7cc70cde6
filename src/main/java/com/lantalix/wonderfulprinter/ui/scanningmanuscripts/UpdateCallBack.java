/*
 * Reports a typed result on success, or an int message id on failure.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

public interface UpdateCallBack<T> {
    void success(T t);
    void failed(int msgId);
}
