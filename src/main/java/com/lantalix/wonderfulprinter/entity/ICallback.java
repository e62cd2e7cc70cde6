/*
 * Reports an outcome as a success flag, a value and a throwable.
 */
package com.lantalix.wonderfulprinter.entity;

@FunctionalInterface
public interface ICallback<T> {
    public void callback(boolean success, T t, Throwable throwable);
}
