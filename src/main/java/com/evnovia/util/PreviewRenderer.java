package com.evnovia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.imagefilter.ImageFilterChain;
import app.imagefilter.NativeFilters;
import bitmap.filter.BitmapProcessor;
import bitmap.filter.FilterFactory;

import com.evnovia.model.CalliType;
import com.evnovia.model.PhotoType;
import com.evnovia.model.ReverseStatus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Decodes the editor's two layers off the main thread, applies their filters and puts the result
 * on the screen; onDone runs on the main thread after success and after failure alike. Renders run one
 * at a time in call order, so the last filter asked for is the one left on the screen.
 */
public final class PreviewRenderer {
    public static final PreviewRenderer INSTANCE = new PreviewRenderer();

    // Larger images are decoded at a power-of-two fraction until both sides fit.
    private static final int MAX_SIDE = 4096;

    private PreviewRenderer() {
    }

    public void renderCalli(Context context, Uri uri, ImageView imageView, CalliType calliType, int color,
                            ReverseStatus reverseStatus, Function0<Unit> onDone) {
        Single.fromCallable(() -> {
            Bitmap bitmap = FilterFactory.INSTANCE.create(calliType, reverseStatus).apply(decode(context, uri));
            // The color filters draw opaque black strokes; COLOR paints them in the picked color.
            return calliType == CalliType.COLOR ? BitmapProcessor.INSTANCE.replaceColor(bitmap, Color.BLACK, color) : bitmap;
        })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    imageView.setImageBitmap(bitmap);
                    onDone.invoke();
                }, error -> onDone.invoke());
    }

    /**
     * The photo keeps its pixel size; its view is sized to the screen width at the photo's aspect ratio.
     */
    public void renderPhoto(Context context, Uri uri, ImageView imageView, int screenWidth, PhotoType photoType,
                            Function0<Unit> onDone) {
        Single.fromCallable(() -> photoFilter(photoType).apply(decode(context, uri).copy(Bitmap.Config.ARGB_8888, true)))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.width = screenWidth;
                    params.height = screenWidth * bitmap.getHeight() / bitmap.getWidth();
                    imageView.setLayoutParams(params);
                    imageView.setImageBitmap(bitmap);
                    onDone.invoke();
                }, error -> onDone.invoke());
    }

    private static ImageFilterChain photoFilter(PhotoType photoType) {
        ImageFilterChain chain = new ImageFilterChain();
        switch (photoType) {
            case VIVID:
                chain.addFilter(bitmap -> NativeFilters.applyContrast(1.2f, bitmap));
                chain.addFilter(bitmap -> NativeFilters.applySaturation(bitmap, 1.3f));
                break;
            case WARM:
                chain.addFilter(bitmap -> NativeFilters.applyCurves(null, shift(20), null, shift(-20), bitmap));
                break;
            case ROSEY:
                chain.addFilter(bitmap -> NativeFilters.applyCurves(null, shift(25), shift(-5), shift(10), bitmap));
                break;
            case BW:
                chain.addFilter(bitmap -> NativeFilters.applySaturation(bitmap, 0f));
                break;
            default:
                break;
        }
        return chain;
    }

    // A 256-entry tone curve that moves every level by amount.
    private static int[] shift(int amount) {
        int[] curve = new int[256];
        for (int i = 0; i < 256; i++) {
            curve[i] = Math.max(0, Math.min(255, i + amount));
        }
        return curve;
    }

    private static Bitmap decode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        }
    }
}
