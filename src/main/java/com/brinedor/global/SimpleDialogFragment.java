/*
 * Shows an alert built from the text fields set beforehand, with a confirm button and, only when
 * showCancel is true, a cancel button. Each button reports to the callback if one is set, and the
 * alert closes either way.
 */
package com.brinedor.global;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import unnamed.DialogCallback;

/** A dialog with a title, a message, a confirm button and, when asked, a cancel button. */
public class SimpleDialogFragment extends DialogFragment {

    /**
     * The setters only store values, which take effect when onCreateDialog builds the dialog, so
     * they must be called before it is shown.
     */
    private boolean showCancel;
    private String cancelText;
    private String confirmText;
    private String titleText;
    private String messageText;
    private DialogCallback callback;

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setDialogCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new dialog is built from the current fields each time the fragment asks for one.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(titleText).setMessage(messageText)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no callback set, confirm only closes the dialog.
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                });
        // Without this flag there is no cancel button, and cancelText is never used.
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        }
        return builder.create();
    }
}
