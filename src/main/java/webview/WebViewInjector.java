/*
 * Static setters that store a NetworkUtil and an AccountPreference in WebViewActivity's fields,
 * one dependency per call.
 */
package webview;

import com.evnovia.feature.webview.WebViewActivity;

import app.preference.AccountPreference;
import util.NetworkUtil;

/**
 * Sets WebViewActivity's injected fields.
 */
public final class WebViewInjector {
    /**
     * Private, so nothing outside the class can create an instance.
     */
    private WebViewInjector() {
    }

    public static void injectNetworkUtil(WebViewActivity instance, NetworkUtil networkUtil) {
        instance.networkUtil = networkUtil;
    }

    public static void injectAccountPreference(WebViewActivity instance, AccountPreference accountPreference) {
        instance.accountPreference = accountPreference;
    }
}
