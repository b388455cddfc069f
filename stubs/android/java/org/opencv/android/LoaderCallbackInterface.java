// Stand-in for the OpenCV Android SDK (not served): the loader callback's status codes.
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
