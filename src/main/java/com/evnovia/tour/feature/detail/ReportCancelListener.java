/*
 * Dialog button listener that only dismisses its dialog; DetailActivity uses it as the report
 * confirmation's cancel button.
 */
package com.evnovia.tour.feature.detail;

import android.content.DialogInterface;

final class ReportCancelListener implements DialogInterface.OnClickListener {
    public static final ReportCancelListener INSTANCE = new ReportCancelListener();

    @Override
    public final void onClick(
            DialogInterface dialog,
            int which
    ) {
        dialog.dismiss();
    }
}
