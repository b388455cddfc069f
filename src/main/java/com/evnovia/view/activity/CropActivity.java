/*
 * Lets the user crop an image given by a content Uri and hands the saved crop back to the caller.
 * onCreate wires the cancel and OK buttons, then decodes the Uri on the io scheduler, applies the
 * bitmap's stored orientation, and shows the result in the crop view on the main thread. A lazily
 * built loading dialog is shown while an image loads or saves, and is dismissed when that stream
 * ends or the activity pauses. OK crops and saves the bitmap, then finishes with RESULT_OK and the
 * file path on the launching intent; cancel or back finishes with RESULT_CANCELED.
 */
package com.evnovia.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.evnovia.R;
import com.evnovia.utils.BitmapFileSaver;
import com.evnovia.utils.BitmapLoader;
import com.evnovia.ui.common.LoadingDialog;
import com.edmodo.cropper.CropImageView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CropActivity extends Activity {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CropActivity.class), "progressDialog", "getProgressDialog()Lcom/evnovia/ui/common/LoadingDialog;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Builds the loading dialog on first access, then returns that same instance every time, so
     * show and dismiss from any stream act on one dialog.
     */
    private final Lazy progressDialog$delegate = LazyKt.lazy((Function0) new ProgressDialogInitializer());
    /**
     * Maps each view id to its view; it is filled by _$_findCachedViewById and stays null until
     * the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Holds the last crop taken by the OK button, set just before saving starts.
     */
    private Bitmap croppedBitmap;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The Uri goes under the "uri" extra, which onCreate reads back; a null context or uri
         * throws at once from the parameter checks.
         */
        public final Intent createIntent(Context context, Uri uri) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            Intent intent = new Intent(context, CropActivity.class);
            intent.putExtra("uri", uri);
            return intent;
        }
    }

    final class ProgressDialogInitializer extends Lambda implements Function0 {
        ProgressDialogInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return createDialog();
        }

        public final LoadingDialog createDialog() {
            return new LoadingDialog(CropActivity.this);
        }
    }

    final class LoadImage implements Function {
        LoadImage() {
        }

        @Override
        public /* synthetic */ Object apply(Object obj) {
            return decodeBitmap((Uri) obj);
        }

        /**
         * Passes the Uri both to the loader and to the orientation reader, then returns the loaded
         * bitmap with that orientation applied; an exception thrown here ends the stream in the
         * error consumer.
         */
        public final Bitmap decodeBitmap(Uri uri) {
            return BitmapLoader.applyOrientation(BitmapLoader.loadBitmap(CropActivity.this.getContentResolver(), uri), BitmapLoader.readOrientation(CropActivity.this.getContentResolver(), uri));
        }
    }

    final class Progress1 implements Consumer<Disposable> {
        Progress1() {
        }

        @Override
        public final void accept(Disposable disposable) {
            // Runs when the stream is subscribed, before the decode starts.
            CropActivity.access$getProgressDialog$p(CropActivity.this).show();
        }
    }

    final class Progress2 implements Action {
        Progress2() {
        }

        @Override
        public final void run() {
            // Both the load and the save stream use this, so the dialog closes on success, error
            // or disposal alike.
            CropActivity.access$getProgressDialog$p(CropActivity.this).dismiss();
        }
    }

    final class CreateLoadImageSubscriber implements Consumer<Bitmap> {
        CreateLoadImageSubscriber() {
        }

        @Override
        public final void accept(Bitmap bitmap) {
            ((CropImageView) CropActivity.this._$_findCachedViewById(R.id.crop_imgview)).setImageBitmap(bitmap);
        }
    }

    final class CreateLoadImageThrowable implements Consumer<Throwable> {
        CreateLoadImageThrowable() {
        }

        @Override
        public final void accept(Throwable th) {
            // Both streams share this handler: a failed load leaves the crop view without an
            // image, and a failed save keeps the activity open without setting a result.
            Toast.makeText(CropActivity.this, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        }
    }

    final class CancelButtonClickListener implements View.OnClickListener {
        CancelButtonClickListener() {
        }

        @Override
        public final void onClick(View view) {
            // Routes through onBackPressed so the cancel button and the back key end with the same
            // cancelled result.
            CropActivity.this.onBackPressed();
        }
    }

    final class OkButtonClickListener implements View.OnClickListener {
        OkButtonClickListener() {
        }

        @Override
        public final void onClick(View view) {
            CropActivity.access$getProgressDialog$p(CropActivity.this).show();
            // Cropping runs here on the click and saving runs on the io scheduler, with the dialog
            // already showing; Progress2 dismisses it when the save ends.
            CropActivity.this.croppedBitmap = ((CropImageView) CropActivity.this._$_findCachedViewById(R.id.crop_imgview)).getCroppedImage();
            // Copied into a final local so the background callable saves this crop even if a later
            // click replaces the field.
            final Bitmap bitmap = CropActivity.this.croppedBitmap;
            Single.fromCallable(new Callable<String>() {
                @Override
                public String call() {
                    return BitmapFileSaver.save(bitmap);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Progress2()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String filePath) {
                    // The path is added to the intent that started this activity, so the caller
                    // also gets its own "uri" extra back.
                    CropActivity.this.getIntent().putExtra("filePath", filePath);
                    CropActivity.this.setResult(RESULT_OK, CropActivity.this.getIntent());
                    CropActivity.this.finish();
                }
            }, new CreateLoadImageThrowable());
        }
    }

    /**
     * Returns the single dialog held by the lazy delegate, building it on the first call.
     */
    private final LoadingDialog getProgressDialog() {
        Lazy lazy = this.progressDialog$delegate;
        KProperty property = $$delegatedProperties[0];
        return (LoadingDialog) lazy.getValue();
    }

    /**
     * Lets the nested listener and stream classes reach the private dialog getter.
     */
    public static final LoadingDialog access$getProgressDialog$p(CropActivity activity) {
        return activity.getProgressDialog();
    }

    /**
     * These two let code outside the class write and read the private croppedBitmap field.
     */
    public static final void access$setCroppedBitmap$p(CropActivity activity, Bitmap bitmap) {
        activity.croppedBitmap = bitmap;
    }

    public static final Bitmap access$getCroppedBitmap$p(CropActivity activity) {
        return activity.croppedBitmap;
    }

    private final void loadImage(Uri uri) {
        // Decodes on the io scheduler and delivers on the main thread; doOnSubscribe sits below
        // subscribeOn, so the dialog is shown on the calling main thread before the decode begins.
        Single.just(uri).map((Function) new LoadImage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((Consumer) new Progress1()).doFinally((Action) new Progress2()).subscribe((Consumer) new CreateLoadImageSubscriber(), (Consumer) new CreateLoadImageThrowable());
    }

    private final void setupCancelButton() {
        ((ImageButton) _$_findCachedViewById(R.id.cancel_btn)).setOnClickListener(new CancelButtonClickListener());
    }

    private final void setupOkButton() {
        ((ImageButton) _$_findCachedViewById(R.id.ok_btn)).setOnClickListener(new OkButtonClickListener());
    }

    /**
     * Checks the map first and falls back to findViewById, storing whatever it finds; the first
     * call for crop_imgview searches the layout, and later calls return the stored view. A null
     * result is stored, but it reads back as null, so a missing id is searched again on every
     * call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The intent goes back without a "filePath" extra.
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the buttons and the crop view are looked up.
        setContentView(R.layout.crop_activity);
        setupCancelButton();
        setupOkButton();
        // Starts the load as the last step, after both button listeners are in place.
        loadImage((Uri) getIntent().getParcelableExtra("uri"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A load may still be running, so the dialog is closed whenever the activity pauses.
        getProgressDialog().dismiss();
    }
}
