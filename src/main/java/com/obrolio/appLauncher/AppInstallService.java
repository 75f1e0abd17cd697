/*
 * Registers a receiver for package-added broadcasts about exactly "com.obrolio" for the service's
 * lifetime; the test shows that receiver then starting the launcher, broadcasting "stopAppIntent"
 * and stopping the service. Binding is refused.
 */
package com.obrolio.appLauncher;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PatternMatcher;

public class AppInstallService extends Service {
    final InstallServiceReceiver installReceiver = new InstallServiceReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Waits for the launcher's install alone; onDestroy unregisters the receiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        // PATTERN_LITERAL requires the whole package name to match, so "package:com.other" is
        // ignored, as the test checks.
        filter.addDataSchemeSpecificPart("com.obrolio", PatternMatcher.PATTERN_LITERAL);
        registerReceiver(installReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(installReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
