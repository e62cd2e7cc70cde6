package com.lantalix.wonderfulprinter.entity;

/**
 * A response whose envelope also carries a typed "extra" value next to its data.
 */
public class ExtraResponse<T, E> extends Response<T> {

    public E extra;

    public E getExtra() {
        return extra;
    }
}
