package com.evnovia.feature.fontEdit;

/**
 * Injector of FontEditActivity; InjectedActivity casts the activity component to it.
 */
public interface FontEditActivityInjector {

    void injectFontEditActivity(FontEditActivity activity);
}
