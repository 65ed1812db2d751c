// Stand-in for the channel SDK's sign-in callback.
package com.frfxzxhfcxiaomi.notifier;

import com.frfxzxhfcxiaomi.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String message);
}
