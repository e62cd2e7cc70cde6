package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * The envelope of every API response: {result, data, errors: {code, message}, total}; ExtraResponse
 * adds the typed "extra".
 */
public class Response<T> implements Serializable {

    public boolean result;
    public T data;
    public ResponseError errors;
    public int total;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ResponseError getErrors() {
        return errors;
    }

    public void setErrors(ResponseError errors) {
        this.errors = errors;
    }

    public String getMessage() {
        return errors == null ? null : errors.getMessage();
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
