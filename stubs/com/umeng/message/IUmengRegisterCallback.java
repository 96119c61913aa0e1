/** Stand-in for Umeng push's IUmengRegisterCallback (not served by any registry): result of registering the device for push. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
