/*
 * Static helpers that check for the fixed target package, launch it, and open a market details
 * page. isAppInstalled and launchApp catch NameNotFoundException and return false, and
 * openMarketPage does the same when no activity handles the market intent.
 */
package com.obrolio.appLauncher.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;

public final class LauncherHelper {

    public static boolean isAppInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Only whether the lookup succeeds matters; the returned package info is discarded.
            pm.getPackageInfo("com.obrolio", PackageManager.GET_ACTIVITIES);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    public static boolean openMarketPage(Context context, String packageName) {
        try {
            Intent toLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // NEW_TASK lets callers pass a non-activity context, such as the install service,
            // without startActivity failing.
            toLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(toLaunch);
            return true;
        } catch (ActivityNotFoundException ex) {
            return false;
        }
    }

    public static boolean launchApp(Context context, String module) {
        PackageManager pm = context.getPackageManager();
        try {
            Intent intent = pm.getLaunchIntentForPackage("com.obrolio");
            if (intent == null) {
                // A null launch intent is turned into NameNotFoundException so that it shares the
                // same false return path.
                throw new PackageManager.NameNotFoundException();
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // "$module:" is a literal prefix, not interpolation, so a module "x/y" is sent as
            // "$module:x/y"; the fixed app name and this process's id are added alongside it.
            intent.putExtra(Intent.EXTRA_TEXT, "$module:" + module);
            intent.putExtra("appName", "busTransportationReport");
            intent.putExtra("appProcessId", Process.myPid());
            context.startActivity(intent);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
