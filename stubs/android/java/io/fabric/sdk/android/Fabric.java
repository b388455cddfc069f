// Stand-in for Fabric (a crash-reporting service, shut down, not served): starting kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
