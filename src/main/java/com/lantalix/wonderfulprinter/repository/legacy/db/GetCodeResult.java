/*
 * Holds a reply made of a result flag, a message, optional Data with a verification key and its
 * expiry time, and error details. Data keeps its two key fields equal through its setters.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

import java.io.Serializable;

public class GetCodeResult implements Serializable {

    public boolean result;
    public Data data;
    public String message;
    public RegisterResult.Errors errors;

    /**
     * Returns a fresh empty Errors when none is set, so callers can read it without a null check;
     * that object is not stored, so changes made to it are lost.
     */
    public RegisterResult.Errors getErrors() {
        return errors == null ? new RegisterResult.Errors() : errors;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getResult() {
        return result;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrors(RegisterResult.Errors errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Returns the same value as getResult.
     */
    public boolean isResult() {
        return result;
    }

    /**
     * As a non-static inner class, each Data is tied to an enclosing GetCodeResult instance, and
     * serializing a Data also serializes that instance.
     */
    public class Data implements Serializable {

        public String expired_at;
        @Deprecated
        public String key;
        public String verification_key;

        public String getExpired_at() {
            return expired_at;
        }

        @Deprecated
        public String getKey() {
            return key;
        }

        /**
         * Both setters write key and verification_key together, so either name reads the same
         * value; assigning a field directly skips this.
         */
        public void setKey(String key) {
            this.key = key;
            this.verification_key = key;
        }

        public String getVerification_key() {
            return verification_key;
        }

        public void setVerification_key(String verification_key) {
            this.verification_key = verification_key;
            this.key = verification_key;
        }

        public void setExpired_at(String expired_at) {
            this.expired_at = expired_at;
        }
    }
}
