/*
 * Plain holder for a login outcome: success, new-user flag and message.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

public class LoginMsgResult {
    public boolean success;
    public boolean newUser;
    public String message;
}
