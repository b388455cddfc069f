package webview;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files WebViewModel under: its class name.
 */
public abstract class WebViewViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.feature.webview.WebViewModel";
    }
}
