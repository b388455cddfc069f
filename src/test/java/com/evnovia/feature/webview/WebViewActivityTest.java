/*
 * Starts the web view screen through createIntent with a URL on the test server, checks that the
 * WebView's last loaded URL equals that string, and saves a screenshot.
 */
package com.evnovia.feature.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.evnovia.AppWalk;
import com.evnovia.R;
import com.evnovia.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewActivityTest extends ServerTest {

    // J28 Web page: the page given in "url" opens inside the app.
    @Test
    public void opensTheGivenUrl() throws Exception {
        // Any path on the test server serves here; the check below compares strings, so the screen
        // must load the URL without changing it.
        String url = server.baseUrl() + "/v1/config/";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.Companion.createIntent(ApplicationProvider.getApplicationContext(), url)).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the URL passed to loadUrl, which is what this assertion compares.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        AppWalk.save(activity.getWindow().getDecorView(), "webview");
    }
}
