/*
 * Creates an indeterminate ProgressDialog each time the dialog is built. The fragment needs an
 * arguments bundle before it is shown, because the message comes from that bundle's "text" entry.
 */
package com.calmedex.utility.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/** A progress dialog showing the "text" argument while work runs. */
public class ProcessDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getArguments().getString("text"));
        dialog.setIndeterminate(true);
        return dialog;
    }
}
