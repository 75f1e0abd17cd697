/*
 * Shows a full-screen intro screen. If the target package is already installed, it hands off to it
 * at once; otherwise it starts AppInstallService and offers a market-page button. A receiver for
 * "stopAppIntent" is registered in onCreate and unregistered in onDestroy, so the activity can
 * react to the broadcast sent after launch. The intro text carries a clickable span, and the logo
 * opens a web address read from string resources.
 */
package com.obrolio.appLauncher;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrolio.appLauncher.launcher.LauncherHelper;
import com.obrolio.busTransportation.R;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.buttonInstallLauncher)
    Button btnInstallLauncher;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.buttonLogoLink)
    ImageView imgLogo;

    private static final String TAG = MainActivity.class.getName();

    /**
     * Stays null until onCreate registers it, which is why onDestroy checks for null before
     * unregistering.
     */
    BroadcastReceiver stopReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content; the AppCompat
        // action bar is hidden separately because it is not covered by this flag.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // hides the action bar
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView so that the bound views already exist in the
        // layout.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.drawable.background);

        stopReceiver = new MainStopReceiver(this);
        registerReceiver(stopReceiver, new IntentFilter("stopAppIntent"));

        btnInstallLauncher.setOnClickListener(this::installLauncher);

        // When installed, the activity launches the module, stops any install service that is
        // running and finishes; otherwise the service is started so it can wait for the install.
        if (LauncherHelper.isAppInstalled(this)) {
            LauncherHelper.launchApp(this, "configurationSetReplicationFilter/configurationSetbusTransportationReport");
            Log.i(TAG, "AppLauncher - Launching app");
            stopService(new Intent(this, AppInstallService.class));
            finish();
        } else {
            startService(new Intent(getApplicationContext(), AppInstallService.class));
        }

        SpannableString introText = new SpannableString(getString(R.string.txtIntro));
        // Span bounds come from integer resources and must lie within the intro string's length,
        // or setSpan throws.
        introText.setSpan(new LinkSpan(this), getResources().getInteger(R.integer.link_span_start), getResources().getInteger(R.integer.link_span_end), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvIntro.setText(introText);
        tvIntro.setMovementMethod(LinkMovementMethod.getInstance());

        imgLogo.setOnClickListener(this::openWebSite);
    }

    /**
     * Opens the company web site.
     */
    private void openWebSite(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.txtObrolio)));
        startActivity(intent);
    }

    /**
     * Opens Launcher app page on Google PlayStore.
     */
    private void installLauncher(View view) {
        // The boolean result is discarded, so nothing visible happens when no store app handles
        // the market intent.
        LauncherHelper.openMarketPage(this, "com.obrolio");
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "App stopped.");

        // The null check covers a destroy that happens before onCreate reached registration;
        // unregistering happens after super.onDestroy.
        super.onDestroy();
        if (stopReceiver != null) {
            unregisterReceiver(stopReceiver);
        }
    }
}
