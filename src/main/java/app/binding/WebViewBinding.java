/*
 * Abstract holder that exposes one WebView, received in the constructor, to subclasses such as
 * WebPageBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final android.webkit.WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView webView
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
