/*
 * Shares one progress dialog across all callers through static state. A start updates the text of
 * a dialog that is already showing, or else creates and shows a new one for the given context; a
 * stop dismisses it. A force-show flag set at start makes ordinary stops do nothing until a forced
 * stop arrives, and every start overwrites that flag.
 */
package com.meldevo.utils;

import android.content.Context;

import com.meldevo.view.ProgressDialog;

import greendroid.util.XYLog;

public class ProgressDialogUtil {
    private static String TAG = "ProgressDialogUtil";
    private static ProgressDialog progressDialog;
    private static boolean fShow;
    private Context context;

    public ProgressDialogUtil(Context context) {
        this.context = context;
    }

    public static void startProgressBar(Context mContext, String str) {
        startProgressBar(mContext, str, false);
    }

    public static void startProgressBar(Context mContext, String str, boolean isForceShow) {
        XYLog.i(TAG, "ProgressDialogUtil中：startProgressBar方法-------------->");
        fShow = isForceShow;
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMsg(str);
            } else {
                progressDialog = new ProgressDialog(mContext, str);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopProgressBar() {
        stopProgressBar(false);
    }

    public static void stopProgressBar(boolean isForceClose) {
        XYLog.i(TAG, "ProgressDialogUtil中：stopProgressBar方法-------------->");
        try {
            // The condition reduces to isForceClose or not fShow: after startProgressBar(ctx, s,
            // true), stopProgressBar() leaves the dialog open, while stopProgressBar(true) closes
            // it.
            if (progressDialog != null && progressDialog.isShowing() && (isForceClose || (!isForceClose && !fShow))) {
                progressDialog.dismiss();
                progressDialog.hide();
                progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * Acts on the dialog from the most recent start, so a start must have run before this is
     * called.
     */
    public static void setCancelable(boolean bo) {
        if (bo) {
            progressDialog.setCancelable(true);
        } else {
            progressDialog.setCancelable(false);
        }
    }

}
