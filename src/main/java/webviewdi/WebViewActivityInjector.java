package webviewdi;

import com.evnovia.feature.webview.WebViewActivity;

/**
 * Implemented by the activity component; the Hilt base of WebViewActivity calls it once to inject.
 */
public interface WebViewActivityInjector {
    void inject(WebViewActivity activity);
}
