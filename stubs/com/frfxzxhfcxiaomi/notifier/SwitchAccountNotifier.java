// Stand-in for the channel SDK's switch-of-account callback.
package com.frfxzxhfcxiaomi.notifier;

import com.frfxzxhfcxiaomi.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String code, String message);

    void onCancel();
}
