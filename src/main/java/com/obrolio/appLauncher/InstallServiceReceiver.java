/*
 * Launches the fixed target package's module through the owning service when a broadcast arrives,
 * broadcasts "stopAppIntent", then stops that service.
 */
package com.obrolio.appLauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrolio.appLauncher.launcher.LauncherHelper;

final class InstallServiceReceiver extends BroadcastReceiver {
    final AppInstallService service;

    InstallServiceReceiver(AppInstallService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The boolean result is ignored, so the stop broadcast and stopSelf run whether or not the
        // launch succeeded.
        LauncherHelper.launchApp(service, "configurationSetReplicationFilter/configurationSetbusTransportationReport");

        service.sendBroadcast(new Intent("stopAppIntent"));
        service.stopSelf();
    }
}
