// Stand-in for the image cropper (com.theartofdev.edmodo:android-image-cropper, not served): opens CropImageActivity and reads its result.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result of CropImageActivity, or null when the intent carries none. */
    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data != null ? (Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
        return uri != null ? new ActivityResult(uri) : null;
    }

    /**
     * Holds only the cropped file's Uri, while the library's result also carries the source Uri,
     * any error, the crop rectangle and the rotation.
     */
    public static final class ActivityResult extends CropImageView.CropResult {
        ActivityResult(Uri uri) {
            super(uri);
        }
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private final Intent options = new Intent();

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setAllowRotation(boolean allowRotation) {
            options.putExtra("allowRotation", allowRotation);
            return this;
        }

        public ActivityBuilder setAllowFlipping(boolean allowFlipping) {
            options.putExtra("allowFlipping", allowFlipping);
            return this;
        }

        public ActivityBuilder setAllowCounterRotation(boolean allowCounterRotation) {
            options.putExtra("allowCounterRotation", allowCounterRotation);
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, options.getExtras());
            return intent;
        }
    }
}
