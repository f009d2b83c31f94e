package com.facebook.share.widget;

import android.app.Activity;

/**
 * Stand-in for the Facebook SDK's share dialog.
 */
public class ShareDialog {
    public ShareDialog(Activity activity) {
    }
}
