/*
 * Holds the application context shared across the SDK and at most one non-cancelable wait dialog,
 * built on the current activity.
 */
package com.raldenor.txsdk;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 基础功能：上下文与等待框
 */
public class BaseController {

    public Context context;

    private ProgressDialog waitDialog;

    public BaseController(Context context) {
        this.context = context;
    }

    public void showWaitDialog() {
        // Returns early when a dialog is already showing, so repeated calls never stack a second
        // dialog.
        if (waitDialog != null && waitDialog.isShowing()) {
            return;
        }
        waitDialog = new ProgressDialog(RaldenorSDK.ins().getActivity());
        waitDialog.setCancelable(false);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            // Cleared so the next show builds a fresh dialog and a repeated hide does nothing.
            waitDialog = null;
        }
    }
}
