package com.evnovia.view.activity;

import a.b.d.e;
import a.b.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import b.a.b.f;
import b.a.b.g;
import b.a.b.j;
import b.a.b.k;
import b.b.d;
import b.b_2;
import b.c;

import com.evnovia.R;
import com.evnovia.ResourceIds.ViewIds;
import com.evnovia.utils.BitmapFileSaver;
import com.evnovia.utils.BitmapLoader;
import com.evnovia.view.widget.CustomProgressDialog;
import com.edmodo.cropper.CropImageView;

import java.util.HashMap;

public final class CropActivity extends Activity {
    /**
     * getProgressDialog reads entry 0 of this array, so keep the progressDialog entry first if
     * others are added.
     */
    static final d[] $$delegatedProperties = {(d) k.a(new j(k.a(CropActivity.class), "progressDialog", "getProgressDialog()Lcom/evnovia/view/widget/CustomProgressDialog;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the dialog built by ProgressDialogInitializer, tied to this activity; always read it
     * through getProgressDialog.
     */
    private final b_2 progressDialog$delegate = c.a((b.a.a.a_2) new ProgressDialogInitializer());
    private HashMap _$_findViewCache;
    private Bitmap croppedBitmap;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(b.a.b.d marker) {
            this();
        }

        /**
         * The uri goes under the "uri" extra, which onCreate reads back to load the image to crop.
         */
        public final Intent createIntent(Context context, Uri uri) {
            f.b(context, "context");
            f.b(uri, "uri");
            Intent intent = new Intent(context, CropActivity.class);
            intent.putExtra("uri", (Parcelable) uri);
            return intent;
        }
    }

    final class ProgressDialogInitializer extends g implements b.a.a.a_2 {
        ProgressDialogInitializer() {
            super(0);
        }

        @Override
        public Object a() {
            return createDialog();
        }

        public final CustomProgressDialog createDialog() {
            return new CustomProgressDialog((Activity) CropActivity.this);
        }
    }

    final class LoadImage implements e {
        LoadImage() {
        }

        @Override
        public /* synthetic */ Object a(Object obj) {
            return decodeBitmap((Uri) obj);
        }

        /**
         * The orientation is read from the same uri and applied to the decoded bitmap before it
         * reaches the crop view.
         */
        public final Bitmap decodeBitmap(Uri uri) {
            return BitmapLoader.applyOrientation(BitmapLoader.loadBitmap(CropActivity.this.getContentResolver(), uri), BitmapLoader.readOrientation(CropActivity.this.getContentResolver(), uri));
        }
    }

    final class Progress1 implements a.b.d.d<a.b.b.b_2> {
        Progress1() {
        }

        @Override
        public final void a(a.b.b.b_2 disposable) {
            CropActivity.access$getProgressDialog$p(CropActivity.this).showDialog();
        }
    }

    final class Progress2 implements a.b.d.a_2 {
        Progress2() {
        }

        @Override
        public final void a() {
            CropActivity.access$getProgressDialog$p(CropActivity.this).dismissDialog();
        }
    }

    final class CreateLoadImageSubscriber implements a.b.d.d<Bitmap> {
        CreateLoadImageSubscriber() {
        }

        @Override
        public final void a(Bitmap bitmap) {
            ((CropImageView) CropActivity.this._$_findCachedViewById(ViewIds.crop_imgview)).setImageBitmap(bitmap);
        }
    }

    final class CreateLoadImageThrowable implements a.b.d.d<Throwable> {
        CreateLoadImageThrowable() {
        }

        @Override
        public final void a(Throwable th) {
            Toast.makeText((Context) CropActivity.this, (int) R.string.unknown_error, 0).show();
        }
    }

    final class CancelButtonClickListener implements View.OnClickListener {
        CancelButtonClickListener() {
        }

        @Override
        public final void onClick(View view) {
            CropActivity.this.onBackPressed();
        }
    }

    final class OkButtonClickListener implements View.OnClickListener {
        OkButtonClickListener() {
        }

        @Override
        public final void onClick(View view) {
            CropActivity.access$getProgressDialog$p(CropActivity.this).showDialog();
            // Cropping and saving run here on the click, with the dialog already showing; onPause
            // dismisses it once finish takes effect.
            CropActivity.this.croppedBitmap = ((CropImageView) CropActivity.this._$_findCachedViewById(ViewIds.crop_imgview)).getCroppedImage();
            String filePath = BitmapFileSaver.save(CropActivity.this.croppedBitmap);
            // The launching intent is reused, so the caller gets the original "uri" extra back
            // alongside "filePath".
            CropActivity.this.getIntent().putExtra("filePath", filePath);
            // -1 is Activity.RESULT_OK.
            CropActivity.this.setResult(-1, CropActivity.this.getIntent());
            CropActivity.this.finish();
        }
    }

    private final CustomProgressDialog getProgressDialog() {
        b_2 lazy = this.progressDialog$delegate;
        d property = $$delegatedProperties[0];
        return (CustomProgressDialog) lazy.a();
    }

    public static final CustomProgressDialog access$getProgressDialog$p(CropActivity activity) {
        return activity.getProgressDialog();
    }

    public static final void access$setCroppedBitmap$p(CropActivity activity, Bitmap bitmap) {
        activity.croppedBitmap = bitmap;
    }

    public static final Bitmap access$getCroppedBitmap$p(CropActivity activity) {
        return activity.croppedBitmap;
    }

    private final void loadImage(Uri uri) {
        // Decodes via LoadImage; Progress1 shows the dialog, Progress2 dismisses it, and the
        // result either fills the crop view or shows an error toast.
        e_2.a(uri).a((e) new LoadImage()).b(a.b.h.a_2.b()).a(a.b.a.b.a_2.a()).a((a.b.d.d) new Progress1()).a((a.b.d.a_2) new Progress2()).a((a.b.d.d) new CreateLoadImageSubscriber(), (a.b.d.d) new CreateLoadImageThrowable());
    }

    private final void setupCancelButton() {
        ((ImageButton) _$_findCachedViewById(ViewIds.cancel_btn)).setOnClickListener(new CancelButtonClickListener());
    }

    private final void setupOkButton() {
        ((ImageButton) _$_findCachedViewById(ViewIds.ok_btn)).setOnClickListener(new OkButtonClickListener());
    }

    /**
     * A missing id caches null, so that id is looked up again on every call.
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
        // 0 is Activity.RESULT_CANCELED; the intent goes back without a "filePath" extra.
        setResult(0, getIntent());
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.crop_activity);
        setupCancelButton();
        setupOkButton();
        loadImage((Uri) getIntent().getParcelableExtra("uri"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The OK path finishes without dismissing the dialog, and a load may still be running, so
        // it is closed whenever the activity pauses.
        getProgressDialog().dismissDialog();
    }
}
