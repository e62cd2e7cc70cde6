/*
 * Gives each verification-code purpose a fixed integer code, which getTypeCode returns.
 */
package com.lantalix.wonderfulprinter.entity;

public enum VerificationCodeType {

    //注册

    Register(1),

    //忘记密码

    ForgetPassword(2),

    //绑定手机号

    BindPhone(4),

    //登录

    Login(1),

    //变更手机号

    ChangePhone(3);

    private int type;

    VerificationCodeType(int type) {
        this.type = type;
    }

    public int getTypeCode() {
        return type;
    }

}
