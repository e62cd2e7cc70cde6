package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * The "errors" object of every API response: code 200 means success, any other code names the
 * failure, message says it in words.
 */
public class ResponseError implements Serializable {

    public int code;
    public String message;
    public String developer_message;

    public ResponseError() {
    }

    public ResponseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDeveloper_message() {
        return developer_message;
    }

    public void setDeveloper_message(String developer_message) {
        this.developer_message = developer_message;
    }
}
