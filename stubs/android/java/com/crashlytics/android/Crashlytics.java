// Stand-in for Fabric Crashlytics (a crash-reporting service, not served): a kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
