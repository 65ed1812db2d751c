/*
 * Single-method callback; delayCall always passes null as data.
 */
package com.raldenor.txsdk.common;

public interface RaldeNorCallBackListener<T> {
    void onCallback(T data);
}
