/*
 * Keeps at most one loading dialog in a static field and shows the string resource dang_tai as its
 * message.
 */
package com.lantatra.karaokeviet.progress;

import android.app.ProgressDialog;
import android.content.Context;

import com.lantatra.karaokeviet.R;

/**
 * Shows a single loading dialog at a time.
 */
public class ProgressHelper {
    private static ProgressDialog dialog;

    public static void showDialog(Context context, boolean cancelable) {
        // Dismisses any earlier dialog first, so a second call replaces the first one rather than
        // stacking dialogs.
        dismissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.dang_tai));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
