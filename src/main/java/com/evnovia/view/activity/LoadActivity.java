/*
 * Lets the user pick two images from the gallery, a photo and a calli image, and passes both URIs
 * to EditActivity once both are set. It also opens MainActivity and SettingActivity. Both pick
 * buttons share one flow: the click stores a request code in pendingRequestCode,
 * checkStoragePermission asks for the version-specific permission if needed, and
 * startGalleryChooser launches the chooser with that code so onActivityResult knows which URI to
 * fill. An interstitial ad is requested on create when a network is available; it is shown on a
 * confirmed back press, and closing or leaving it finishes the activity.
 */
package com.evnovia.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evnovia.R;
import com.evnovia.analytics.Analytics;
import com.evnovia.tour.feature.main.MainActivity;
import com.evnovia.tour.feature.setting.SettingActivity;
import com.evnovia.ui.common.LoadingDialog;
import com.evnovia.util.NetworkUtils;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

public final class LoadActivity extends Activity implements CaulyInterstitialAdListener {

    private final int photoRequestCode = 100;
    private final int calliRequestCode = 101;
    /**
     * The permission request always uses permissionRequestCode, so this field carries which image
     * is wanted through the permission step into the chooser and back to onActivityResult.
     */
    private int pendingRequestCode = photoRequestCode;
    private final int permissionRequestCode = 105;

    /**
     * Both URIs stay null until a pick succeeds; the next button proceeds only when both are
     * non-null.
     */
    private Uri photoUri;
    private Uri calliUri;

    /**
     * True for 2 seconds after a first back press; a second press inside that window leaves the
     * screen.
     */
    private boolean backPressed;
    /**
     * Mirrors the latest ad callback: set from onReceiveInterstitialAd, cleared on failure.
     */
    private boolean adReceived;
    /**
     * Stays null when no network was available at creation, which sends a confirmed back press
     * straight to finish.
     */
    private CaulyInterstitialAd interstitialAd;

    private LoadingDialog bridge;

    private HashMap<Integer, View> viewCache;

    /**
     * Creates the loading dialog on first use and reuses it afterwards.
     */
    private LoadingDialog getBridge() {
        if (bridge == null) {
            bridge = new LoadingDialog(this);
        }
        return bridge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evnovia.R.layout.activity_load);

        loadInterstitialAd();

        bindSettingButton();
        bindTourButton();
        bindPhotoButton();
        bindCalliButton();
        bindNextButton();

        ((ConstraintLayout) findCachedViewById(R.id.llLoad)).animate().alpha(1.0F).setDuration(2500L);

        // Requests the Firebase instance id asynchronously; the shared listener logs the token
        // only if the task succeeds.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(InstanceIdLogger.instance);

        Analytics.logEvent(this, "show_load");
    }

    @Override
    public void onBackPressed() {
        // With an ad ready, the screen closes later in the ad's close or leave callbacks, not
        // here.
        if (backPressed) {
            if (adReceived && interstitialAd != null) {
                interstitialAd.show();
            } else {
                finish();
            }

        } else {
            Toast.makeText(this, getString(com.evnovia.R.string.press_one_more_to_finish_app), Toast.LENGTH_SHORT).show();
            backPressed = true;
            // Resets the flag after 2000 ms. For example, presses at 0 s and 1.5 s exit, while a
            // second press at 2.5 s only shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000L);
        }
    }

    @Override
    public void onReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, boolean adReady) {
        // The flag takes adReady's value rather than true, since a callback can arrive with the ad
        // not ready.
        adReceived = adReady;
    }

    @Override
    public void onLeaveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
        finish();
    }

    @Override
    public void onClosedInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
        finish();
    }

    @Override
    public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, int errorCode, String errorMsg) {
        adReceived = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // An empty result array counts as a denial; a denial shows a toast and closes the
            // screen.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startGalleryChooser();
            } else {
                Toast.makeText(this, com.evnovia.R.string.request_permission_android, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks leave both URIs and the button alphas as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == photoRequestCode) {
                // A RESULT_OK with no data or no data URI overwrites an earlier photo with null
                // and shows an error toast.
                photoUri = data != null ? data.getData() : null;

                if (photoUri != null) {
                    Analytics.logEvent(this, "select_photo_complete");
                    ((LinearLayout) findCachedViewById(R.id.loadPhotoLl)).setAlpha(0.4f);
                    // The next button is raised to 0.9 alpha only once both images are chosen,
                    // whichever pick completes second.
                    if (calliUri != null) {
                        ((RelativeLayout) findCachedViewById(R.id.loadNextLl)).setAlpha(0.9f);
                    }
                } else {
                    Toast.makeText(this, com.evnovia.R.string.unknown_error, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == calliRequestCode) {
                // Same handling as the photo branch, with the roles of the two URIs swapped.
                calliUri = data != null ? data.getData() : null;

                if (calliUri != null) {
                    Analytics.logEvent(this, "select_calli_complete");
                    ((LinearLayout) findCachedViewById(R.id.loadCalliLl)).setAlpha(0.4f);
                    if (photoUri != null) {
                        ((RelativeLayout) findCachedViewById(R.id.loadNextLl)).setAlpha(0.9f);
                    }
                } else {
                    Toast.makeText(this, com.evnovia.R.string.unknown_error, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void loadInterstitialAd() {
        // Without a network no ad is requested and interstitialAd stays null.
        if (NetworkUtils.INSTANCE.isNetworkAvailable(this)) {
            CaulyAdInfo adInfo = new CaulyAdInfoBuilder(getResources().getString(com.evnovia.R.string.cauly_id)).build();
            CaulyInterstitialAd ad = new CaulyInterstitialAd();
            ad.setAdInfo(adInfo);
            ad.setInterstialAdListener(this);
            ad.requestInterstitialAd(this);
            // Readiness is tracked separately through adReceived, so holding the ad object here
            // does not mean it can be shown.
            interstitialAd = ad;
        }
    }

    private void checkStoragePermission() {
        final String targetPermission;
        // Below Android Q (API 29) the write permission is requested; from Q on, the read
        // permission, and from Android 13 (API 33) on, the images permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            targetPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            targetPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        } else {
            targetPermission = Manifest.permission.READ_MEDIA_IMAGES;
        }

        // If not granted, a non-cancelable dialog explains the need. The system request is made
        // only when OK is tapped, and its answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, targetPermission) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, com.evnovia.R.style.AlertDialogCustom);
            builder.setCancelable(false);
            builder.setMessage(com.evnovia.R.string.ask_permission);
            builder.setPositiveButton(com.evnovia.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(LoadActivity.this, new String[]{targetPermission}, permissionRequestCode);
                }
            });
            builder.create().show();
        } else {
            // Already granted: open the chooser directly.
            startGalleryChooser();
        }
    }

    private void startGalleryChooser() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The result comes back tagged with pendingRequestCode, which onActivityResult uses to
        // choose the URI to set.
        startActivityForResult(Intent.createChooser(intent, "Gallery"), pendingRequestCode);
    }

    private void bindTourButton() {
        ((LinearLayout) findCachedViewById(R.id.loadTourLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MainActivity.Companion.createIntent(LoadActivity.this));
                Analytics.logEvent(LoadActivity.this, "click_calli_trip");
            }
        });
    }

    private void bindPhotoButton() {
        ((LinearLayout) findCachedViewById(R.id.loadPhotoLl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set before checkStoragePermission, which may open the chooser at once.
                pendingRequestCode = photoRequestCode;
                checkStoragePermission();
                Analytics.logEvent(LoadActivity.this, "click_select_photo_btn");
            }
        });
    }

    private void bindCalliButton() {
        ((LinearLayout) findCachedViewById(R.id.loadCalliLl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set first for the same reason as in the photo button.
                pendingRequestCode = calliRequestCode;
                checkStoragePermission();
                Analytics.logEvent(LoadActivity.this, "click_select_calli_btn");
            }
        });
    }

    private void bindNextButton() {
        ((RelativeLayout) findCachedViewById(R.id.loadNextLl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both images are required. Otherwise the toast names a missing one, asking for
                // the photo first when both are absent.
                if (photoUri != null && calliUri != null) {
                    getBridge().show();
                    startActivity(EditActivity.Companion.createIntent(LoadActivity.this, photoUri, calliUri));
                    getBridge().dismiss();
                    Analytics.logEvent(LoadActivity.this, "click_next_to_edit_btn");
                } else if (photoUri == null) {
                    Toast.makeText(LoadActivity.this, com.evnovia.R.string.request_photo, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoadActivity.this, com.evnovia.R.string.request_calli, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void bindSettingButton() {
        ((AppCompatImageView) findCachedViewById(R.id.loadSettingIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SettingActivity.Companion.createIntent(LoadActivity.this, false));
            }
        });
    }

    // Looks up a view by id once and keeps it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
