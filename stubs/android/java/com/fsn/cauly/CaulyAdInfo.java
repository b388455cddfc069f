// Stand-in for the Cauly ad SDK (an ad service: not rebuilt): ad settings holding the app code.
package com.fsn.cauly;

public class CaulyAdInfo {
    final String appCode;

    CaulyAdInfo(String appCode) {
        this.appCode = appCode;
    }
}
