/*
 * Configures Glide for the app through this annotated AppGlideModule, whose only option sets
 * Glide's log level to Log.VERBOSE when Glide is built.
 */
package com.evnovia;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

/**
 * A custom GlideModule for the app.
 */
/** @noinspection unused*/
@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(Log.VERBOSE);
    }
}
