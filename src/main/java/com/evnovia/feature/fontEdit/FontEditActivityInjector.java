package com.evnovia.feature.fontEdit;

/**
 * Injector of FontEditActivity; FontEditBaseActivity casts the activity component to it.
 */
public interface FontEditActivityInjector {

    void injectFontEditActivity(FontEditActivity activity);
}
