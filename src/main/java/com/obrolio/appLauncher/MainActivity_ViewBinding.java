/*
 * Looks up the three MainActivity views by resource id, assigns them into the activity's
 * package-visible fields, and clears them again on unbind.
 */
package com.obrolio.appLauncher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrolio.busTransportation.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * findRequiredViewAsType fails if an id is missing or has the wrong view type; the quoted
     * field name is used in that failure message.
     */
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.btnInstallLauncher = Utils.findRequiredViewAsType(view, R.id.buttonInstallLauncher, "field 'btnInstallLauncher'", Button.class);
        mainActivity.tvIntro = Utils.findRequiredViewAsType(view, R.id.tvIntro, "field 'tvIntro'", TextView.class);
        mainActivity.imgLogo = Utils.findRequiredViewAsType(view, R.id.buttonLogoLink, "field 'imgLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because the first call nulls target before clearing the
            // fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnInstallLauncher = null;
        target.tvIntro = null;
        target.imgLogo = null;
    }
}
