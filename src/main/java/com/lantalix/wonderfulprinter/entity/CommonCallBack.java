package com.lantalix.wonderfulprinter.entity;

/**
 * A one-method callback that hands back one result.
 */
public interface CommonCallBack<T> {

    void result(T t);
}
