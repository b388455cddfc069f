/*
 * Binds a tool layout without data binding. bind looks up a frame and an image by ID under the
 * given root, which must itself be a FrameLayout. It returns a holder whose fields cannot change,
 * and the root appears in it twice, as the private root and as rootFrame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class PhotoToolBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout rootFrame;

  private PhotoToolBinding(@NonNull FrameLayout root, @NonNull FrameLayout frame,
      @NonNull ImageView image, @NonNull FrameLayout rootFrame) {
    this.root = root;
    this.frame = frame;
    this.image = image;
    this.rootFrame = rootFrame;
  }

  @NonNull
  public static PhotoToolBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path, with id holding the
    // ID that was not found.
    missingId: {
      id = com.evnovia.R.id.toolFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, com.evnovia.R.id.toolFrame);
      if (frame == null) {
        break missingId;
      }

      id = com.evnovia.R.id.toolImage;
      ImageView image = ViewBindings.findChildViewById(rootView, com.evnovia.R.id.toolImage);
      if (image == null) {
        break missingId;
      }

      FrameLayout rootFrame = (FrameLayout) rootView;

      return new PhotoToolBinding((FrameLayout) rootView, frame, image, rootFrame);
    }
    // The exception names the missing view by its resource name, e.g. the tool image's name when
    // only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
