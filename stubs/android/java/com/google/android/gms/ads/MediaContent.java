// Stand-in for com.google.android.gms.ads.MediaContent (an ad service, not served: not rebuilt): the media of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
}
