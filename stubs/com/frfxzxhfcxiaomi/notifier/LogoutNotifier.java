// Stand-in for the channel SDK's sign-out callback.
package com.frfxzxhfcxiaomi.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
