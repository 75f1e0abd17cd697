/*
 * Finishes its MainActivity on every broadcast it receives; the test shows a "stopAppIntent"
 * broadcast closing the activity this way.
 */
package com.obrolio.appLauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MainStopReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainStopReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
