/*
 * Static binding adapters that layouts call with a view and one bound value: a click wrapper that
 * drops repeated clicks, visibility switches, Glide image loads, tints and colours, padding, text
 * outline and shadow, and relative dates. Each call acts on the view immediately and keeps no
 * state except the click wrapper's last-click time.
 */
package adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnovia.tour.model.Image;
import com.evnovia.view.widget.OutLineTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.joda.time.DateTime;

/** The binding adapters the app's layouts call: clicks with a delay, visibility, images, colours, text. */
public class BindingAdapters {
    /**
     * Milliseconds used when a layout binds a click without an interval.
     */
    private static final long DEFAULT_CLICK_INTERVAL = 500L;

    /** Sets the listener; a second click within the interval (ms, default when null) is dropped. */
    public static void setOnClick(View view, final View.OnClickListener listener, Long interval) {
        // A null listener clears any click handling, including an earlier wrapper.
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        final long delay = interval != null ? interval : DEFAULT_CLICK_INTERVAL;
        view.setOnClickListener(new View.OnClickListener() {
            // Time of this wrapper's last accepted click; 0 means none yet, so the first click
            // always passes.
            private long lastClick;

            @Override
            public void onClick(View v) {
                // Elapsed time since boot, unaffected by wall-clock changes.
                long now = SystemClock.elapsedRealtime();
                // Example with 500 ms: of clicks at 1000, 1300 and 1600, the second comes 300 ms
                // after the first and is dropped, and the third comes 600 ms after it and passes,
                // since dropped clicks don't move lastClick.
                if (lastClick != 0 && now - lastClick < delay) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        });
    }

    public static void setVisible(View view, boolean visible) {
        // Hidden means GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void setShown(FloatingActionButton fab, boolean shown) {
        if (shown) {
            fab.show();
        } else {
            fab.hide();
        }
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadThumbnail(ImageView view, String videoUrl) {
        // frameOf takes microseconds, so 0 asks Glide for the video's first frame.
        Glide.with(view).load(videoUrl).apply(RequestOptions.frameOf(0L)).into(view);
    }

    public static void setImagePath(ImageView view, String path) {
        Glide.with(view).load(path).centerCrop().into(view);
    }

    public static void setImageUri(ImageView view, Uri uri) {
        Glide.with(view).load(uri).into(view);
    }

    public static void setPostImage(ImageView view, Image image) {
        loadImage(view, image != null ? image.getImageUrl() : null);
    }

    public static void setPostThumbnail(ImageView view, Image image) {
        // The String cast selects Glide's load(String) overload when the value is null.
        Glide.with(view).load((String) (image != null ? image.getImageUrl() : null)).centerCrop().into(view);
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    /**
     * An ImageView has its image tinted; any other view gets a background tint.
     */
    public static void setTint(View view, int color) {
        if (view instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) view, ColorStateList.valueOf(color));
        } else {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        }
    }

    public static void setActive(TextView view, boolean active) {
        view.setActivated(active);
    }

    public static void setPadding(TextView view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setOutlineStyle(OutLineTextView view, float outlineWidth, int outlineColor, float shadowRadius,
                                       int shadowColor, boolean shadowEnabled, int shadowOffset) {
        view.setOutline(outlineWidth, outlineColor);
        if (shadowEnabled) {
            // The single offset is used for both x and y; with the shadow off, a zero radius
            // removes the shadow layer.
            view.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor);
        } else {
            view.setShadowLayer(0f, 0f, 0f, 0);
        }
    }

    /**
     * Null clears the text; otherwise the time is shown relative to now at minute resolution, so a
     * time five minutes ago reads as five minutes ago.
     */
    public static void setDate(TextView view, DateTime dateTime) {
        view.setText(dateTime == null ? null
                : DateUtils.getRelativeTimeSpanString(dateTime.getMillis(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
    }
}
