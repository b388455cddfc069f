package com.evnovia.view.activity;

import android.content.DialogInterface;

/**
 * NoOpDialogClickListener is a do-nothing implementation of {@link DialogInterface.OnClickListener}. It's a singleton object.
 */
final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so one shared instance serves every dialog needing a do-nothing button.
     */
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
