// Stand-in for the Fabric Crashlytics kit (not served here): a kit Fabric.with accepts; crashes stay with the system handler.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
