// Stand-in for the Umeng push SDK's registration callback (see PushAgent.register).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
