/*
 * Contract for reporting the outcome of a load: no data, a failure, or a result of type T.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

public interface LoadRecommentMaterialCallback<T> {
    void empty();
    void error();

    void success(T t);
}
