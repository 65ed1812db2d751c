// Stand-in for the channel SDK's init callback.
package com.frfxzxhfcxiaomi.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
