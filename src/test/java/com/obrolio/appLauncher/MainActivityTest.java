/*
 * Robolectric tests of MainActivity, AppInstallService and LauncherHelper against a shadow
 * application. installLauncher fakes the launcher in the shadow package manager; broadcast
 * delivers an intent and runs the receivers. The assertion helpers each take the next recorded
 * start from the shadow, so the order in which a test calls them must match the order in which the
 * code starts activities.
 */
package com.obrolio.appLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;

import com.obrolio.appLauncher.launcher.LauncherHelper;
import com.obrolio.busTransportation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Records started activities and services and sent broadcasts; each getNextStarted or
     * getNextStopped call removes the entry it returns, so one start cannot be asserted twice.
     */
    private final ShadowApplication app = shadowOf(getApplication());

    /**
     * Adds a MAIN/LAUNCHER activity for "com.obrolio" so that package manager lookups find the
     * launcher; tests that skip this see it as missing.
     */
    private void installLauncher() throws Exception {
        ComponentName main = new ComponentName("com.obrolio", "com.obrolio.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private void broadcast(Intent intent) {
        getApplication().sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper; idling it runs the receivers
        // before the caller asserts on their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertLauncherStarted() {
        Intent intent = app.getNextStartedActivity();
        assertEquals("com.obrolio", intent.getComponent().getPackageName());
        // The launch intent must carry these exact extras; any change to them in the launching
        // code breaks this helper and every test that uses it.
        assertEquals("$module:configurationSetReplicationFilter/configurationSetbusTransportationReport", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("busTransportationReport", intent.getStringExtra("appName"));
    }

    private void assertStorePageStarted() {
        assertEquals(Uri.parse("market://details?id=com.obrolio"), app.getNextStartedActivity().getData());
    }

    private static LinkSpan link(Spanned text) {
        // Takes the first LinkSpan over the whole text; the array index throws if the intro holds
        // none.
        return text.getSpans(0, text.length(), LinkSpan.class)[0];
    }

    @Test
    public void introOpensWhenLauncherIsMissing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertFalse(activity.isFinishing());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(shadowOf(activity.getWindow()).getBackgroundDrawable() != null);
        Spanned text = (Spanned) activity.tvIntro.getText();
        assertEquals(activity.getString(R.string.txtIntro), text.toString());
        // Span bounds are read from integer resources, so the test follows the resource values
        // rather than fixed offsets.
        assertEquals(activity.getResources().getInteger(R.integer.link_span_start), text.getSpanStart(link(text)));
        assertEquals(activity.getResources().getInteger(R.integer.link_span_end), text.getSpanEnd(link(text)));
        // With the launcher missing, the activity starts the install service so it can wait for
        // the launcher.
        assertEquals(AppInstallService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void installButtonOpensStorePage() {
        Robolectric.setupActivity(MainActivity.class).btnInstallLauncher.performClick();
        assertStorePageStarted();
    }

    @Test
    public void linkInIntroOpensStorePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        link((Spanned) activity.tvIntro.getText()).onClick(activity.tvIntro);
        assertStorePageStarted();
    }

    @Test
    public void logoOpensCompanySite() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.imgLogo.performClick();
        Intent intent = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.txtObrolio)), intent.getData());
    }

    @Test
    public void handsOffWhenLauncherIsInstalled() throws Exception {
        installLauncher();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertLauncherStarted();
        // With the launcher present, the activity stops the service and finishes at once.
        assertEquals(AppInstallService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopBroadcastFinishesActivity() {
        ActivityController<MainActivity> controller = buildActivity(MainActivity.class).setup();
        broadcast(new Intent("stopAppIntent"));
        assertTrue(controller.get().isFinishing());
        // Destroying the activity must unregister its stop receiver; the empty receiver list
        // checks this.
        controller.destroy();
        assertTrue(app.getRegisteredReceivers().isEmpty());
    }

    @Test
    public void serviceHandsOffOnceLauncherIsInstalled() throws Exception {
        AppInstallService service = Robolectric.buildService(AppInstallService.class).create().get();
        // A broadcast about another package must leave the service running.
        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other")));
        assertFalse(shadowOf(service).isStoppedBySelf());

        installLauncher();
        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.obrolio")));
        assertLauncherStarted();
        // The two PACKAGE_ADDED intents this test sent occupy indices 0 and 1, so the service's
        // "stopAppIntent" is the third recorded broadcast.
        assertEquals("stopAppIntent", app.getBroadcastIntents().get(2).getAction());
        assertTrue(shadowOf(service).isStoppedBySelf());

        service.onDestroy();
        assertTrue(app.getRegisteredReceivers().isEmpty());
    }

    @Test
    public void helperAnswersFalseWhenNothingTakesTheIntent() {
        // No launcher is installed in this test, so launchApp has nothing to start.
        assertFalse(LauncherHelper.launchApp(getApplication(), "module"));
        // Makes startActivity throw for intents that no activity resolves; without this
        // Robolectric accepts any start, and openMarketPage could not fail.
        app.checkActivities(true);
        assertFalse(LauncherHelper.openMarketPage(getApplication(), "com.obrolio"));
    }
}
