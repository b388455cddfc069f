/*
 * Hosts an editor that layers a calligraphy image over a photo, lets the user filter, recolor,
 * crop and fade each layer, and exports the combined view as one image. onCreate reads both source
 * URIs from the launching intent and renders both previews through PreviewRenderer. It then wires
 * the controls. Filter, color and crop handlers update shared state fields (type, color, reverse
 * status, current URI) and re-render only the affected layer. A BehaviorSubject links the two
 * first renders, so the opening loading dialog closes only after both layers are drawn. Crop
 * outputs are tracked as temp files: at export, all but the ones on screen are deleted, and all of
 * them are deleted when the activity is destroyed.
 */
package com.evnovia.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnovia.R;
import com.evnovia.analytics.Analytics;
import com.evnovia.image.export.PhotoCompositor;
import com.evnovia.model.CalliType;
import com.evnovia.model.PhotoType;
import com.evnovia.model.ReverseStatus;
import com.evnovia.ui.common.LoadingDialog;
import com.evnovia.util.PreviewRenderer;
import com.evnovia.util.TempFileCleaner;
import com.evnovia.util.TwoFingerTouchListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

public final class EditActivity extends Activity {

    /**
     * Holds createIntent, which builds the launch intent carrying the two URI extras that onCreate
     * requires.
     */
    public static final Companion Companion = new Companion();

    /**
     * Display width in pixels, captured once in onCreate and passed to every photo render.
     */
    private int screenWidth;
    /**
     * Gates only the hint toast: the first two-finger gesture clears it, so the toast appears once
     * per activity instance while the tools still switch on every gesture.
     */
    private boolean calliTouchEnabled = true;

    /**
     * The current URIs are what gets rendered; after a crop they point at the crop output, while
     * the origin URIs keep the launch sources that every new crop starts from.
     */
    private Uri photoCurrentUri;
    private Uri calliCurrentUri;
    private Uri photoOriginUri;
    private Uri calliOriginUri;
    /**
     * Every crop output URI, appended in onActivityResult and never removed, so repeated crops
     * accumulate here until deleteTempFiles removes their files.
     */
    private final ArrayList<Uri> selectedUris = new ArrayList<>();

    private InterstitialAd interstitialAd;

    /**
     * Request codes that let onActivityResult tell which layer a returning crop belongs to.
     */
    private final int calliCropRequestCode = 200;
    private final int photoCropRequestCode = 201;

    /**
     * Filter state read by each render; these starting values match the original radio buttons
     * checked in onCreate and the reverse toggle it disables.
     */
    private PhotoType photoType = PhotoType.ORIGINAL;
    private CalliType calliType = CalliType.ORIGINAL;
    private ReverseStatus reverseStatus = ReverseStatus.DISABLED;
    private int calliColor = Color.WHITE;

    /**
     * Created on first use and shared by all renders and the export, so a dismiss from any one of
     * them hides the same dialog.
     */
    private final Lazy loadingDialogLazy = LazyKt.lazy(() -> new LoadingDialog(EditActivity.this));

    private final BaseLoaderCallback openCvCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            // A successful load is only logged; any other status is handed to the base callback's
            // own handling.
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                    Log.i("OpenCV", "OpenCV loaded successfully");
                    break;
                default:
                    super.onManagerConnected(status);
                    break;
            }
        }
    };

    /**
     * The first photo render emits TRUE here; the first calli render subscribes and waits for it
     * before closing the loading dialog.
     */
    private final BehaviorSubject<Boolean> readySubject = BehaviorSubject.create();

    private LoadingDialog getLoadingDialog() {
        // The cast is needed because the Lazy field is declared without a type argument.
        return (LoadingDialog) loadingDialogLazy.getValue();
    }

    /**
     * Paths are looked up per URI and skipped when null. The list is kept, so later calls go over
     * the same paths again. The URIs in keep are left on disk.
     */
    private void deleteTempFiles(Uri... keep) {
        for (Uri uri : selectedUris) {
            // When called with no arguments, as in onDestroy, keep is empty and every tracked file
            // is deleted.
            if (Arrays.asList(keep).contains(uri)) {
                continue;
            }
            String path = uri.getPath();
            if (path != null) {
                TempFileCleaner.INSTANCE.delete(path);
            }
        }
    }

    private void loadInterstitialAd() {
        // Requested once in onCreate; the export only shows the ad if this load has finished by
        // then.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the dialog, re-renders the calli layer from calliCurrentUri with the current type,
     * color and reverse state, and dismisses the dialog in the render's completion callback.
     */
    private void loadCalliImage() {
        getLoadingDialog().show();
        PreviewRenderer.INSTANCE.renderCalli(this,
                calliCurrentUri,
                (ImageView) findViewById(R.id.calli_imgview),
                calliType,
                calliColor,
                reverseStatus,
                () -> {
                    getLoadingDialog().dismiss();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Same pattern as loadCalliImage for the photo layer, using screenWidth and photoType.
     */
    private void loadPhotoImage() {
        getLoadingDialog().show();
        PreviewRenderer.INSTANCE.renderPhoto(
                this,
                photoCurrentUri,
                (ImageView) findViewById(R.id.photo_imgview),
                screenWidth,
                photoType,
                () -> {
                    getLoadingDialog().dismiss();
                    return Unit.INSTANCE;
                });
    }

    private void setupBackButton() {
        ((LinearLayout) findViewById(R.id.back_btn)).setOnClickListener(view -> onBackPressed());
    }

    /**
     * The calli layer is selected either by its button or by a two-finger gesture on its image; a
     * plain tap on the calli image does not select it.
     */
    private void setupCalliButton() {
        ((LinearLayout) findViewById(R.id.calli_btn)).setOnClickListener(view -> showCalliTools());
        ((ImageView) findViewById(R.id.calli_imgview)).setOnTouchListener(new TwoFingerTouchListener(
                new TwoFingerTouchListener.GestureCallback() {
                    @Override
                    public void onTwoFingerGestureDetected() {
                        if (calliTouchEnabled) {
                            Toast.makeText(
                                    EditActivity.this,
                                    R.string.two_finger_zoom_rotate,
                                    Toast.LENGTH_SHORT
                            ).show();
                            calliTouchEnabled = false;
                        }
                        showCalliTools();
                    }
                }));
    }

    /**
     * Makes the calli layer the active one: the selected flag guards the frame and tool-panel swap
     * so it runs only on a real change, while the button alphas are reapplied on every call.
     */
    private void showCalliTools() {
        LinearLayout calliBtn = (LinearLayout) findViewById(R.id.calli_btn);
        LinearLayout photoBtn = (LinearLayout) findViewById(R.id.photo_btn);
        if (!calliBtn.isSelected()) {
            photoBtn.setSelected(false);
            calliBtn.setSelected(true);
            ((ImageView) findViewById(R.id.photo_imgview)).setBackground(null);
            ((ImageView) findViewById(R.id.calli_imgview)).setBackgroundResource(R.drawable.dash_line);
            ((LinearLayout) findViewById(R.id.calli_tool_layout)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.photo_tool_layout)).setVisibility(View.GONE);
        }
        // The inactive layer's button is dimmed to 0.2 alpha.
        photoBtn.setAlpha(0.2f);
        calliBtn.setAlpha(1f);
    }

    /**
     * The reverse toggle follows reverseStatus: DISABLED (toggle off and disabled) while the
     * original filter is active, and OFF or ON otherwise.
     */
    private void setupCalliFilters() {
        final ToggleButton calliFilterReverse = (ToggleButton) findViewById(R.id.calli_filter_reverse);
        ((RadioGroup) findViewById(R.id.calli_filter_group)).setOnCheckedChangeListener((group, checkedId) -> {
            // The checked RadioButton is found by id and compared by identity against each known
            // filter button.
            RadioButton button = (RadioButton) findViewById(checkedId);
            // Returning to the original resets reverse to DISABLED and locks the toggle, so
            // reversing never applies to the unfiltered image.
            if (button == findViewById(R.id.calli_filter_original)) {
                calliType = CalliType.ORIGINAL;
                reverseStatus = ReverseStatus.DISABLED;
                loadCalliImage();
                calliFilterReverse.setChecked(false);
                calliFilterReverse.setEnabled(false);
            } else if (button == findViewById(R.id.calli_filter_black)) {
                calliFilterReverse.setEnabled(true);
                if (reverseStatus == ReverseStatus.DISABLED) {
                    reverseStatus = ReverseStatus.OFF;
                    calliFilterReverse.setChecked(false);
                }
                calliType = CalliType.BLACK;
                loadCalliImage();
            } else if (button == findViewById(R.id.calli_filter_white)) {
                calliFilterReverse.setEnabled(true);
                if (reverseStatus == ReverseStatus.DISABLED) {
                    reverseStatus = ReverseStatus.OFF;
                    calliFilterReverse.setChecked(false);
                }
                calliType = CalliType.WHITE;
                loadCalliImage();
            } else if (button == findViewById(R.id.calli_filter_color)) {
                calliFilterReverse.setEnabled(reverseStatus != ReverseStatus.DISABLED);
                ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this, R.style.ColorDialog);
                builder.setTitle("Choose color");
                builder.initialColor(calliColor);
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                builder.density(12);
                builder.setPositiveButton("OK", (dialog, selectedColor, allColors) -> applyCalliColor(selectedColor));
                builder.setNegativeButton("Cancel", NoOpDialogClickListener.INSTANCE);
                builder.build().show();
            }
        });
        // Flips ON and OFF, re-renders, and then forces the toggle's checked state to match
        // reverseStatus; a click while DISABLED changes nothing.
        calliFilterReverse.setOnClickListener(view -> {
            switch (reverseStatus) {
                case ON:
                    reverseStatus = ReverseStatus.OFF;
                    loadCalliImage();
                    calliFilterReverse.setChecked(false);
                    break;
                case OFF:
                    reverseStatus = ReverseStatus.ON;
                    loadCalliImage();
                    calliFilterReverse.setChecked(true);
                    break;
                default:
                    // do nothing
                    break;
            }
        });
    }

    /**
     * The picker's OK path: applies the same DISABLED-to-OFF rule as black and white, then renders
     * with the COLOR type and the chosen color.
     */
    private void applyCalliColor(int color) {
        if (reverseStatus == ReverseStatus.DISABLED) {
            reverseStatus = ReverseStatus.OFF;
            ((ToggleButton) findViewById(R.id.calli_filter_reverse)).setChecked(false);
        }
        ((ToggleButton) findViewById(R.id.calli_filter_reverse)).setEnabled(true);
        calliType = CalliType.COLOR;
        calliColor = color;
        loadCalliImage();
    }

    /**
     * Each crop starts from the layer's origin URI, not from an earlier crop, so re-cropping never
     * compounds. The result comes back through onActivityResult under the matching request code.
     */
    private void setupCropButtons() {
        ((ImageView) findViewById(R.id.photo_crop_btn)).setOnClickListener(view -> {
            CropImage.ActivityBuilder builder = CropImage.activity(photoOriginUri);
            builder.setAllowRotation(false);
            builder.setAllowCounterRotation(false);
            Intent intent = builder.getIntent(this);
            startActivityForResult(intent, photoCropRequestCode);
        });
        ((ImageView) findViewById(R.id.calli_crop_btn)).setOnClickListener(view -> {
            CropImage.ActivityBuilder builder = CropImage.activity(calliOriginUri);
            builder.setAllowRotation(false);
            // Flipping is turned off only for the calli crop.
            builder.setAllowFlipping(false);
            builder.setAllowCounterRotation(false);
            Intent intent = builder.getIntent(this);
            startActivityForResult(intent, calliCropRequestCode);
        });
    }

    /**
     * Each seekbar maps its progress to its layer's alpha as progress/100, so a progress of 50
     * gives 0.5.
     */
    private void setupOpacitySeekBars() {
        ((SeekBar) findViewById(R.id.calli_opacity_seekbar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((ImageView) findViewById(R.id.calli_imgview)).setAlpha(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        ((SeekBar) findViewById(R.id.photo_opacity_seekbar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((ImageView) findViewById(R.id.photo_imgview)).setAlpha(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    /**
     * Mirror of showCalliTools for the photo layer: it swaps the frame and tool panels only on a
     * real change and always reapplies the alphas.
     */
    private void showPhotoTools() {
        LinearLayout photoBtn = (LinearLayout) findViewById(R.id.photo_btn);
        LinearLayout calliBtn = (LinearLayout) findViewById(R.id.calli_btn);
        if (!photoBtn.isSelected()) {
            photoBtn.setSelected(true);
            calliBtn.setSelected(false);
            ((ImageView) findViewById(R.id.photo_imgview)).setBackgroundResource(R.drawable.dash_line);
            ((ImageView) findViewById(R.id.calli_imgview)).setBackground(null);
            ((LinearLayout) findViewById(R.id.calli_tool_layout)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.photo_tool_layout)).setVisibility(View.VISIBLE);
        }
        photoBtn.setAlpha(1f);
        calliBtn.setAlpha(0.2f);
    }

    /**
     * The photo layer is selected by its button or by a plain tap on its image.
     */
    private void setupPhotoButton() {
        ((LinearLayout) findViewById(R.id.photo_btn)).setOnClickListener(view -> showPhotoTools());
        ((ImageView) findViewById(R.id.photo_imgview)).setOnClickListener(view -> showPhotoTools());
    }

    /**
     * Called from the first photo render's callback in onCreate, so the setChecked on the original
     * button made earlier in onCreate does not trigger this listener.
     */
    private void setupPhotoFilters() {
        ((RadioGroup) findViewById(R.id.photo_filter_group)).setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = (RadioButton) findViewById(checkedId);
            if (button == findViewById(R.id.photo_filter_original)) {
                photoType = PhotoType.ORIGINAL;
            } else if (button == findViewById(R.id.photo_filter_vivid)) {
                photoType = PhotoType.VIVID;
            } else if (button == findViewById(R.id.photo_filter_warm)) {
                photoType = PhotoType.WARM;
            } else if (button == findViewById(R.id.photo_filter_rosey)) {
                photoType = PhotoType.ROSEY;
            } else if (button == findViewById(R.id.photo_filter_bw)) {
                photoType = PhotoType.BW;
            }
            // Re-renders after every check change; an unrecognized id leaves photoType unchanged
            // but still re-renders.
            loadPhotoImage();
        });
    }

    /**
     * Clears both dash-line frames first so the selection frame is not captured. The snapshot and
     * view sizes are read on the main thread, and only the compositing runs on the io thread.
     */
    private void setupSaveButton() {
        ((LinearLayout) findViewById(R.id.save_btn)).setOnClickListener(view -> {

            ((ImageView) findViewById(R.id.photo_imgview)).setBackground(null);
            ((ImageView) findViewById(R.id.calli_imgview)).setBackground(null);

            ImageView photoImageView = (ImageView) findViewById(R.id.photo_imgview);
            Drawable drawable = photoImageView.getDrawable();
            ConstraintLayout photoCalliLayout = (ConstraintLayout) findViewById(R.id.photo_calli_layout);
            // The drawing cache of the layout holding both layers is the composed image passed to
            // the compositor.
            photoCalliLayout.buildDrawingCache();
            Bitmap resultBitmap = photoCalliLayout.getDrawingCache();
            // The on-screen view size is passed along with the photo bitmap's own pixel size.
            int viewWidth = photoImageView.getWidth();
            int viewHeight = photoImageView.getHeight();

            // The dialog is shown on subscribe and dismissed in doFinally, so it closes after
            // success, after a null result and after an error alike.
            Single.fromCallable(() -> {
                // Only a BitmapDrawable exposes the photo bitmap; any other drawable yields null,
                // which the subscriber reports as an unknown error.
                if (drawable instanceof BitmapDrawable) {
                    // Crop temp files no longer shown are deleted here; the current ones stay for
                    // later renders.
                    deleteTempFiles(photoCurrentUri, calliCurrentUri);
                    Bitmap photoBitmap = ((BitmapDrawable) drawable).getBitmap();
                    return new PhotoCompositor()
                            .execute(
                                    this,
                                    resultBitmap,
                                    photoBitmap.getWidth(),
                                    photoBitmap.getHeight(),
                                    viewWidth,
                                    viewHeight
                            );
                }
                return null;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> getLoadingDialog().show())
                    .doFinally(() -> getLoadingDialog().dismiss())
                    .subscribe(fileUri -> {
                        if (fileUri != null) {
                            Intent intent = new Intent(this, ShareActivity.class);
                            intent.putExtra("fileUri", fileUri);
                            startActivity(intent);
                            Analytics.logEvent(this, "click_edit_done");
                            // The interstitial is shown after ShareActivity has been started, and
                            // only if its load has completed.
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }
                        } else {
                            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show();
                        }
                    }, error -> {
                        Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show();
                    });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled crops, or crops that return no data, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == calliCropRequestCode) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                // The crop output is recorded for later deletion before it becomes the current URI
                // and is re-rendered with the current filter state.
                selectedUris.add(result.getUri());
                calliCurrentUri = result.getUri();
                loadCalliImage();
            } else if (requestCode == photoCropRequestCode) {
                getLoadingDialog().show();
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                selectedUris.add(result.getUri());
                photoCurrentUri = result.getUri();
                loadPhotoImage();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        loadInterstitialAd();

        getLoadingDialog().show();

        // Both extras are required; launching without the ones set by createIntent throws a
        // NullPointerException here.
        photoOriginUri = Objects.requireNonNull(getIntent().<Uri>getParcelableExtra("photoUri"));
        calliOriginUri = Objects.requireNonNull(getIntent().<Uri>getParcelableExtra("calliUri"));
        photoCurrentUri = photoOriginUri;
        calliCurrentUri = calliOriginUri;
        Point displaySize = new Point();
        getWindowManager().getDefaultDisplay().getSize(displaySize);
        screenWidth = displaySize.x;

        // Both first renders start together. The photo callback emits readiness and only then
        // attaches the photo filter listener.
        PreviewRenderer.INSTANCE.renderPhoto(
                this,
                photoCurrentUri,
                (ImageView) findViewById(R.id.photo_imgview),
                screenWidth,
                photoType,
                () -> {
                    readySubject.onNext(Boolean.TRUE);
                    setupPhotoFilters();
                    return Unit.INSTANCE;
                });
        PreviewRenderer.INSTANCE.renderCalli(
                this,
                calliCurrentUri,
                (ImageView) findViewById(R.id.calli_imgview),
                calliType,
                calliColor,
                reverseStatus,
                () -> {
                    // first(TRUE) takes the replayed value if the photo render has already
                    // emitted, or waits for it otherwise, so in either order the dialog opened in
                    // onCreate closes only after both layers are drawn; the error path dismisses
                    // it too.
                    readySubject
                            .first(Boolean.TRUE)
                            .subscribe(ready -> {
                                getLoadingDialog().dismiss();
                            }, error -> {
                                getLoadingDialog().dismiss();
                            });
                    return Unit.INSTANCE;
                });

        setupBackButton();
        setupCalliButton();
        setupPhotoButton();
        setupSaveButton();
        setupCropButtons();
        setupOpacitySeekBars();
        // The calli layer starts as the active one.
        showCalliTools();
        ((LinearLayout) findViewById(R.id.calli_btn)).setSelected(true);
        ((RadioButton) findViewById(R.id.photo_filter_original)).setChecked(true);
        ((RadioButton) findViewById(R.id.calli_filter_original)).setChecked(true);
        ((ToggleButton) findViewById(R.id.calli_filter_reverse)).setEnabled(false);
        // Attached after the original buttons are checked and the toggle is disabled, so that
        // initial setup triggers no render or reset.
        setupCalliFilters();
        Analytics.logEvent(this, "show_edit");
    }

    @Override
    protected void onDestroy() {
        // Deletes every tracked crop file, including the ones still shown.
        super.onDestroy();
        deleteTempFiles();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restores the dash-line frame on whichever layer is selected, since the export cleared
        // both frames before ShareActivity opened.
        if (((LinearLayout) findViewById(R.id.calli_btn)).isSelected()) {
            ((ImageView) findViewById(R.id.photo_imgview)).setBackground(null);
            ((ImageView) findViewById(R.id.calli_imgview)).setBackgroundResource(R.drawable.dash_line);
        }
        if (((LinearLayout) findViewById(R.id.photo_btn)).isSelected()) {
            ((ImageView) findViewById(R.id.calli_imgview)).setBackground(null);
            ((ImageView) findViewById(R.id.photo_imgview)).setBackgroundResource(R.drawable.dash_line);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume: a bundled OpenCV library is used at once, otherwise the library is
        // initialized asynchronously through the manager and reports back to openCvCallback.
        if (!OpenCVLoader.initDebug()) {
            Log.d("OpenCV", "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync("3.0.0", this, openCvCallback);
        } else {
            Log.d("OpenCV", "OpenCV library found inside package. Using it!");
            openCvCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    static {
        // Runs at class initialization. The photo filters' processor is plain Java (stand-in), so
        // only OpenCV is loaded.
        OpenCVLoader.initDebug();
    }

    public static final class Companion {

        private Companion() {}

        /**
         * The extra keys here are exactly the ones onCreate reads, and both URIs must be non-null.
         */
        public final Intent createIntent(Context context, Uri photoUri, Uri calliUri) {
            Intent intent = new Intent(context, EditActivity.class);
            intent.putExtra("photoUri", photoUri);
            intent.putExtra("calliUri", calliUri);
            return intent;
        }
    }
}
