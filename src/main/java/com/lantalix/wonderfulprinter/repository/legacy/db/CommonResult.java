/*
 * A generic result wrapper holding a success flag and an Errors object whose code field carries
 * the error number.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

public class CommonResult<T> {

    public Errors errors;
    public boolean success;

    public Errors getErrors() {
        return errors;
    }

    public boolean isSuccess() {
        return success;
    }

    public class ExtraData {
    }

    public static class Errors {

        public int code;

        public int getCode() {
            return code;
        }
    }
}
