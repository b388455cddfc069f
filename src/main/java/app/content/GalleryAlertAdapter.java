/*
 * Single-row header adapter that shows an optional HTML alert text, a clickable text that runs a
 * caller-supplied callback, and a text read from a string resource. The callback and resource id
 * are fixed at construction and applied once when Companion.create inflates the header layout. The
 * alert text can change through setAlertText and is applied on each bind. setAlertText does not
 * notify, so the caller must notify the adapter for a new text to appear.
 */
package app.content;

import app.binding.LabelsBinding;

import app.util.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.text.StringsKt;

public final class GalleryAlertAdapter extends RecyclerView.Adapter {
   private final Function0 onGalleryClick;
   private final int textResId;
   /**
    * Replaced through setAlertText; bindAlertText hides the alert view whenever this is blank.
    */
   private String alertText;

   public GalleryAlertAdapter(Function0 onGalleryClick, int textResId) {
      super();
      Intrinsics.checkNotNullParameter(onGalleryClick, "onGalleryClick");
      this.onGalleryClick = onGalleryClick;
      this.textResId = textResId;
      this.alertText = ViewUtils.empty(StringCompanionObject.INSTANCE);
   }

   @Override
   public int getItemCount() {
      // Always one row, even when the alert is blank; a blank text hides only the alert view, not
      // the header row.
      return 1;
   }

   public void bindViewHolder(GalleryAlertAdapter.AlertViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Layout params come from the parent's layout manager, so rows under other managers pass
      // through unchanged.
      ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
      StaggeredGridLayoutManager.LayoutParams gridParams;
      // In a staggered grid the alert spans every column.
      if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
         gridParams = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
         gridParams.setFullSpan(true);
      }

      // Reapplied on every bind, so a notify after setAlertText is enough to update the shown
      // text.
      holder.bindAlertText(this.alertText);
   }

   @Override
   public GalleryAlertAdapter.AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return GalleryAlertAdapter.AlertViewHolder.Companion.create(parent, this.onGalleryClick, this.textResId);
   }

   public final void setAlertText(String alertText) {
      Intrinsics.checkNotNullParameter(alertText, "<set-?>");
      this.alertText = alertText;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindViewHolder((GalleryAlertAdapter.AlertViewHolder)holder, position);
   }

   public static final class AlertViewHolder extends RecyclerView.ViewHolder {
      public static final GalleryAlertAdapter.AlertViewHolder.Companion Companion = new GalleryAlertAdapter.AlertViewHolder.Companion((DefaultConstructorMarker)null);
      private final LabelsBinding binding;

      public AlertViewHolder(LabelsBinding viewBinder) {
         super(viewBinder.getRoot());
         Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
         this.binding = viewBinder;
      }

      public final void bindAlertText(String alertText) {
         Intrinsics.checkNotNullParameter(alertText, "alertText");
         // isBlank treats whitespace-only text like empty text, so a value of only spaces also
         // hides the view.
         if (!StringsKt.isBlank((CharSequence)alertText)) {
            // Flag 0 is the legacy HTML mode, so tags such as <b> render as styled text rather
            // than literal markup.
            this.binding.firstText.setText(HtmlCompat.fromHtml(alertText, 0));
            // 0 is View.VISIBLE and 8 below is View.GONE, so a blank alert takes up no space in
            // the header.
            this.binding.firstText.setVisibility(0);
         } else {
            this.binding.firstText.setVisibility(8);
         }

      }

      public static final class Companion {
         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         private Companion() {
         }

         /**
          * Target of the click lambda; every click invokes the callback with no arguments and
          * ignores the clicked view.
          */
         private static final void dispatchGalleryClick(Function0 onGalleryClick, View view) {
            Intrinsics.checkNotNullParameter(onGalleryClick, "$onGalleryClick");
            onGalleryClick.invoke();
         }

         public final GalleryAlertAdapter.AlertViewHolder create(ViewGroup parent, Function0 onGalleryClick, int textResId) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onGalleryClick, "onGalleryClick");
            ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.evnovia.R.layout.layout_select_calli_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
            LabelsBinding binding = (LabelsBinding)inflated;
            GalleryAlertAdapter.AlertViewHolder holder = new GalleryAlertAdapter.AlertViewHolder(binding);
            // The listener is set once at creation and captures this callback, so a holder keeps
            // the callback it was created with.
            holder.binding.secondText.setOnClickListener(view -> dispatchGalleryClick(onGalleryClick, view));
            // The int overload of setText treats the value as a string resource id, so textResId
            // must name an existing string or the call throws.
            holder.binding.thirdText.setText(textResId);
            return holder;
         }
      }
   }
}
