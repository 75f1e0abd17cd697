/*
 * Span in the intro text that, when tapped, opens the "com.obrolio" store page through
 * LauncherHelper, using the activity as context.
 */
package com.obrolio.appLauncher;

import android.text.style.ClickableSpan;
import android.view.View;

import com.obrolio.appLauncher.launcher.LauncherHelper;

final class LinkSpan extends ClickableSpan {
    final MainActivity activity;

    LinkSpan(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        // Same store page as the install button.
        LauncherHelper.openMarketPage(activity, "com.obrolio");
    }
}
