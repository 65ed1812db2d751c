// Stand-in for the GravityEngine analytics SDK's logout callback.
package cn.gravity.android;

public interface LogoutCallback {
    void onFinish();
}
