/*
 * Dismisses the dialog given at construction on any click; HomePage attaches it to the coins
 * dialog's close button.
 */
package com.obrimex.airhornsound;

import android.app.Dialog;
import android.view.View;

// Click listener to dismiss a dialog
public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
