/*
 * Dialog button listener that only dismisses its dialog; DetailActivity uses it as the delete
 * confirmation's cancel button.
 */
package com.evnovia.tour.feature.detail;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
    public static final DeleteCancelListener INSTANCE = new DeleteCancelListener();

    @Override
    public final void onClick(
            DialogInterface dialog,
            int which
    ) {
        dialog.dismiss();
    }
}
