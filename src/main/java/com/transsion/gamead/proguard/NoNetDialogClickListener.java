/*
 * Closes the no-network dialog on click and records the click in analytics.
 */
package com.transsion.gamead.proguard;

import android.view.View;

import com.transsion.gamead.view.NoNetDialog;

public final class NoNetDialogClickListener implements View.OnClickListener {

    public final NoNetDialog dialog;

    public NoNetDialogClickListener(NoNetDialog noNetDialog) {
        this.dialog = noNetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Setting showing to true stops ActivityTracker from opening the dialog again on later
        // resumes.
        NoNetDialog.showing = true;
        AnalyticsTracker.track("NoNetDialog", "click", null, null);
    }
}
