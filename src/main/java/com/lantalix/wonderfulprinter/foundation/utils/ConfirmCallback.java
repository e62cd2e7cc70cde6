/*
 * Callback with one method for acceptance and one for refusal.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

public interface ConfirmCallback {

    void onConfirm();
    void refuse();
}
