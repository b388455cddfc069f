/*
 * Shows a paged list of notifications in a RecyclerView with two kinds of row, section titles and
 * notification rows. The item type at each position picks the row kind, onCreateViewHolder
 * inflates the matching data-bound layout, and onBindViewHolder passes the item to that holder.
 * Notification rows receive the view model and lifecycle owner when they are created, and forward
 * taps to the two click functions given to the constructor. Items are matched by id and compared
 * for content with equals.
 */
package notification.ui;

import app.binding.NotificationItemBinding;
import app.binding.NotificationBinding;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.feature.notification.NotificationViewModel;
import com.evnovia.tour.model.Notification;

import kotlin.jvm.functions.Function1;

import androidx.paging.PagingDataAdapter;

import kotlin.text.StringsKt;

import app.util.ViewUtilsKt;

import java.util.Objects;

public final class NotificationAdapter extends PagingDataAdapter<Notification, RecyclerView.ViewHolder> {

    private final NotificationViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;
    private final Function1 onNotificationClick;
    private final Function1 onFollowClick;

    public NotificationAdapter(NotificationViewModel viewModel,
                               LifecycleOwner lifecycleOwner,
                               Function1 onNotificationClick,
                               Function1 onFollowClick) {
        // DIFF_CALLBACK is static and set when the class loads, so it is ready before any
        // constructor runs.
        super(DIFF_CALLBACK);
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.onNotificationClick = onNotificationClick;
        this.onFollowClick = onFollowClick;
    }

    // 0: title row, 1: notification row
    @Override
    public int getItemViewType(int position) {
        // getItem can be null for a position that is not loaded yet; such positions get type 1.
        Notification notification = getItem(position);
        return notification != null && notification.getType() == Notification.NotificationType.TITLE ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null item is not bound, so the holder keeps whatever it showed before.
        if (holder instanceof TitleViewHolder) {
            Notification notification = getItem(position);
            if (notification != null) {
                ((TitleViewHolder) holder).bind(notification);
            }
        } else if (holder instanceof NotificationViewHolder) {
            Notification notification = getItem(position);
            if (notification != null) {
                ((NotificationViewHolder) holder).bind(notification, onNotificationClick, onFollowClick);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than 1 produces a title row.
        if (viewType == 1) {
            return NotificationViewHolder.Companion.create(
                    viewGroup, viewModel, lifecycleOwner
            );
        } else {
            return TitleViewHolder.Companion.create(viewGroup);
        }
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {

        private final NotificationItemBinding binding;

        public NotificationViewHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final NotificationViewHolder.Companion Companion = new NotificationViewHolder.Companion();

        public static final class Companion {
            public final NotificationViewHolder create(
                    ViewGroup parent,
                    NotificationViewModel viewModel,
                    LifecycleOwner lifecycleOwner
            ) {
                // attachToRoot is false because RecyclerView adds the item view itself.
                ViewDataBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), com.evnovia.R.layout.layout_notification_item, parent, false
                );
                NotificationItemBinding notificationItemBinding = (NotificationItemBinding) binding;
                NotificationViewHolder notificationViewHolder = new NotificationViewHolder(notificationItemBinding);

                // Set once per holder because they are the same for every item the holder shows.
                notificationViewHolder.binding.setViewModel(viewModel);
                notificationViewHolder.binding.setLifecycleOwner(lifecycleOwner);
                return notificationViewHolder;
            }

            private Companion() {
            }
        }

        public void bind(
                Notification notification,
                Function1 onNotificationClick,
                Function1 onFollowClick
        ) {
            binding.setNotification(notification);

            // The message is trimmed and parsed as HTML, then a space and the time are appended.
            // Example: " <b>Hi</b> " shows as bold "Hi", a space, then the time.
            Spanned spanned = HtmlCompat.fromHtml(StringsKt.trim(notification.getMessage()).toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
            String timeText = ViewUtilsKt.formatTime(notification.getUpdatedAt());
            SpannableString timeSpannable = new SpannableString(timeText);
            // Colors the whole time text; the next span shrinks it to 90% of the body size.
            timeSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.getRoot().getContext(), com.evnovia.R.color.text_time)), 0, timeSpannable.length(), 33);
            timeSpannable.setSpan(new RelativeSizeSpan(0.9f), 0, timeSpannable.length(), 33);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(spanned);
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(timeSpannable);
            this.binding.bodyText.setText(spannableStringBuilder);
            // Listeners are replaced on each bind so a reused holder reports the item it now
            // shows.
            binding.getRoot().setOnClickListener((view) -> {
                handleNotificationClick(onNotificationClick, notification, view);
            });
            // Taps on the title text go to onFollowClick, and taps on the root go to
            // onNotificationClick.
            binding.titleText.setOnClickListener((view) -> {
                handleFollowClick(onFollowClick, notification, view);
            });
        }

        private static void handleNotificationClick(Function1 onNotificationClick, Notification notification, View view) {
            onNotificationClick.invoke(notification);
        }

        private static void handleFollowClick(Function1 onFollowClick, Notification notification, View view) {
            onFollowClick.invoke(notification);
        }
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        private final NotificationBinding binding;

        public TitleViewHolder(NotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final TitleViewHolder create(ViewGroup parent) {
                ViewDataBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), com.evnovia.R.layout.layout_notification_title, parent, false
                );
                NotificationBinding notificationTitleBinding = (NotificationBinding) binding;
                return new TitleViewHolder(notificationTitleBinding);
            }

            private Companion() {
            }
        }

        public void bind(Notification notification) {
            binding.setNotification(notification);
        }
    }

    private static final class DiffCallback extends DiffUtil.ItemCallback<Notification> {
        @Override
        public boolean areContentsTheSame(Notification oldItem, Notification newItem) {
            // Content equality is whatever Notification.equals defines.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Notification oldItem, Notification newItem) {
            // Objects.equals treats two null ids as the same item.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }
    }
    // companion
    public static final AdapterCompanion Companion = new AdapterCompanion();
    private static final DiffCallback DIFF_CALLBACK = new DiffCallback();

    public static final class AdapterCompanion {
        private AdapterCompanion() {
        }
    }
}
