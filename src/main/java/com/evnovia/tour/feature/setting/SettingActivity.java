/*
 * Shows the settings screen: toolbar, subscription status, and actions for billing, a feedback
 * mail, a social page, and policy and terms documents. onCreate binds the layout and observes
 * SettingViewModel's LiveData for setting changes, toasts, errors and a finished subscription
 * load. showSubscription redraws the subscription rows from the shared Subscription.INSTANCE state
 * on each resume and after each load. The showOnlyChristian extra is written by
 * Companion2.createIntent, read through ExtraDelegate and passed to the binding. The nested
 * Function0 classes give ViewModelLazy its store, factory and extras, and FunctionObserver adapts
 * a Kotlin function to a LiveData Observer.
 */
package com.evnovia.tour.feature.setting;

import app.binding.SettingBindingBase;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.ui.SingleEventObserver;

import com.evnovia.tour.feature.billing.BillingActivity;
import com.evnovia.tour.model.ErrorCause;
import com.evnovia.tour.model.Subscription;
import com.evnovia.tour.model.SubscriptionType;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import util.DeviceUtil;

import app.extra.ExtraDelegate;

import app.util.ViewUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class SettingActivity extends SettingBaseActivity {

    /**
     * Property metadata for the extra delegate. Index 0 is the showOnlyChristian property
     * read below.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingActivity.class, "showOnlyChristian", "getShowOnlyChristian()Z", 0))};
    /**
     * The static createIntent overloads below forward to this instance.
     */
    public static final SettingActivity.Companion2 Companion = new SettingActivity.Companion2((DefaultConstructorMarker) null);
    /**
     * Resolves SettingViewModel on the first getValue and returns that same instance afterwards.
     * The instance is kept in the activity's ViewModelStore.
     */
    private final Lazy viewModelLazy;
    private final ExtraDelegate showOnlyChristianExtra;

    public SettingActivity() {
        super(com.evnovia.R.layout.activity_setting);
        SettingActivity settingActivity = this;
        // The extras producer is null, so CreationExtrasProvider always falls back to the
        // activity's default extras. The factory comes from getDefaultViewModelProviderFactory,
        // which SettingBaseActivity routes through Hilt.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreProvider(settingActivity), new ViewModelFactoryProvider(settingActivity), new CreationExtrasProvider((Function0) null, settingActivity));
        // Reads the "showOnlyChristian" extra that createIntent puts, with no default.
        this.showOnlyChristianExtra = new ExtraDelegate("showOnlyChristian", null);
    }

    private final SettingViewModel getViewModel() {
        return (SettingViewModel) viewModelLazy.getValue();
    }

    private final boolean getShowOnlyChristian2() {
        // Index 0 of delegatedProperties tells the delegate which property is read. The returned
        // object is then unboxed to boolean.
        return (Boolean) showOnlyChristianExtra.getValue(this, delegatedProperties[0]);
    }

    /**
     * Click handler for a paid subscription's type text. It logs the click with the subscription
     * type's name under the "settings" category, then opens the store's subscription page in
     * whatever app handles VIEW.
     */
    private static final void openPlaySubscriptions$lambda$6(SettingActivity settingActivity, SubscriptionType type, View view) {
        ViewUtils.logEvent(settingActivity, "clicked_settings_subscription", BundleKt.bundleOf(TuplesKt.to("type", type.name())), "settings");
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=ad_free_monthly&package=com.example.app");
        settingActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    private final void setupToolbar() {
        // The binding's toolbar becomes the action bar. The up arrow enabled below reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(((SettingBindingBase) getBinding()).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            String string = getString(com.evnovia.R.string.setting_title);
            actionBar.setTitle(string);
        }
    }

    public final void openBilling() {
        ViewUtils.logEvent(this, "clicked_settings_billing", null, "settings");
        // BillingActivity's builder receives the literal "setting" along with this context.
        startActivity(BillingActivity.Companion.createIntent(this, "setting"));
    }

    /**
     * Builds a mail intent addressed to the support mailbox. The body lists the user id, app
     * version, device model and Android SDK level, and ends with an empty Content section.
     */
    public final void sendFeedbackEmail() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("plain/Text");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
        StringBuilder builder = new StringBuilder().append("User Id : ");
        Object userId = getViewModel().getUserId();
        // A missing user id is printed as the character x, so the body then begins "User Id : x"
        // followed by the app version line.
        if (userId == null) {
            userId = Character.valueOf('x');
        }

        builder = builder.append(userId).append("\nApp Version : ").append((new DeviceUtil(this)).getAppVersion()).append("\nDevice : ").append(Build.MODEL).append("\nAndroid OS : ").append(Build.VERSION.SDK_INT).append("\n\nContent :\n");
        String text = builder.toString();
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("message/rfc822");
        startActivity(intent);
    }

    public final void openInstagram() {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Any app that handles a web VIEW intent can open this page.
        intent.setData(Uri.parse("https://www.instagram.com/example.app/"));
        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the link; nothing to do.
        }

    }

    public final void openPolicyDocument() {
        // Opens the policy document as a web link through a VIEW intent.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID_1/edit?usp=sharing"));
        startActivity(intent);
    }

    public final void openTermsDocument() {
        // Opens the terms document the same way as the policy document.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID_2/edit?usp=sharing"));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Each change notification from getSettingChanged sets RESULT_OK on this activity through
        // ResultObserver.
        LiveData resultData = getViewModel().getSettingChanged();
        // Each local Function1 class casts its argument to the observed type and returns
        // Unit.INSTANCE from invoke.
        final class ResultObserver extends Lambda implements Function1 {
            public final void onResult(Boolean it) {
                // Any emission, true or false, sets RESULT_OK. The emitted value is not read.
                setResult(RESULT_OK);
            }

            @Override
            public Object invoke(Object arg) {
                onResult((Boolean) arg);
                return Unit.INSTANCE;
            }

            ResultObserver() {
                super(1);
            }
        }

        ResultObserver resultObserver = new ResultObserver();
        // FunctionObserver forwards each change to ResultObserver.invoke. With the activity as
        // lifecycle owner, delivery stops once it is destroyed.
        resultData.observe(this, new FunctionObserver(resultObserver));
        final class ToastObserver extends Lambda implements Function1 {
            public final void showToast(String it) {
                ViewUtils.showToast(SettingActivity.this, it);
            }

            @Override
            public Object invoke(Object arg) {
                showToast((String) arg);
                return Unit.INSTANCE;
            }

            public ToastObserver() {
                super(1);
            }
        }

        // The toast stream is observed through SingleEventObserver, which hands each message
        // string to ToastObserver.
        getViewModel().getToast().observe(this, new SingleEventObserver(new ToastObserver()));
        final class ErrorObserver extends Lambda implements Function1 {
            public final void showError(ErrorCause cause) {
                // A NetworkUnavailable cause shows the network message, with the timeout suffix
                // appended when isTimeOut is true. Any other cause shows its own getMessage text.
                if (cause instanceof ErrorCause.NetworkUnavailable) {
                    String errorMessage = SettingActivity.this.getString(com.evnovia.R.string.network_unavailable);
                    if (((ErrorCause.NetworkUnavailable) cause).isTimeOut()) {
                        ViewUtils.showToast(SettingActivity.this, errorMessage + SettingActivity.this.getString(com.evnovia.R.string.error_timeout_suffix));
                    } else {
                        ViewUtils.showToast(SettingActivity.this, errorMessage);
                    }
                } else {
                    ViewUtils.showToast(SettingActivity.this, cause.getMessage());
                }

            }

            @Override
            public Object invoke(Object arg) {
                showError((ErrorCause) arg);
                return Unit.INSTANCE;
            }

            public ErrorObserver() {
                super(1);
            }
        }

        getViewModel().getError().observe(this, new SingleEventObserver(new ErrorObserver()));
        // The server's subscription state, once loaded, replaces the one shown.
        getViewModel().getSubscriptionLoaded().observe(this, loaded -> showSubscription());
        ((SettingBindingBase) getBinding()).setActivity(this);
        ((SettingBindingBase) getBinding()).setViewModel(getViewModel());
        // soundEnabled hides the rows beyond the christian-only switch; notificationsEnabled (set on
        // resume) hides the billing row of a subscriber.
        ((SettingBindingBase) getBinding()).setSoundEnabled(this.getShowOnlyChristian2());
        // Unlike the click events, this log passes null where they pass "settings".
        ViewUtils.logEvent(this, "shown_settings", null, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes back, and super still runs for every item, including home.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscription.INSTANCE is shared state, so the rows are redrawn on every resume as well
        // as after a load.
        showSubscription();
    }

    /**
     * Sets the subscriber flag on the binding, then fills the type and expiry rows from the same
     * Subscription.INSTANCE. When the type is null, only the flag and the expiry visibility
     * change; the texts and click listener keep whatever an earlier call set.
     */
    private void showSubscription() {
        ((SettingBindingBase) getBinding()).setNotificationsEnabled(Subscription.INSTANCE.isSubscribed());
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the expiry text disappears whenever
        // there is no expiry time.
        if (Subscription.INSTANCE.getExpireAt() == null) {
            ((SettingBindingBase) getBinding()).expireDateText.setVisibility(8);
        } else {
            ((SettingBindingBase) getBinding()).expireDateText.setVisibility(0);
        }

        SubscriptionType type = Subscription.INSTANCE.getType();
        if (type != null) {
            ((SettingBindingBase) getBinding()).subscriptionTypeText.setText(type == SubscriptionType.PAID ? this.getString(com.evnovia.R.string.subscription_paid) : this.getString(com.evnovia.R.string.subscription_free));
            DateTime expireAt = Subscription.INSTANCE.getExpireAt();
            // The pattern yy.MM.dd HH:mm gives a two-digit year, month and day, then the 24-hour
            // time. PAID uses the renews-on string and other types use the trial-until string.
            if (expireAt != null) {
                ((SettingBindingBase) getBinding()).expireDateText.setText(type == SubscriptionType.PAID ? this.getString(com.evnovia.R.string.subscription_renews_on, new Object[]{expireAt.toString(DateTimeFormat.forPattern("yy.MM.dd HH:mm"))}) : this.getString(com.evnovia.R.string.subscription_trial_until, new Object[]{expireAt.toString(DateTimeFormat.forPattern("yy.MM.dd HH:mm"))}));
            }

            // Only a paid subscription opens the store page on tap. Other types clear the
            // listener, so one left from an earlier PAID draw cannot fire.
            if (type == SubscriptionType.PAID) {
                ((SettingBindingBase) getBinding()).subscriptionTypeText.setOnClickListener(view -> openPlaySubscriptions$lambda$6(this, type, view));
            } else {
                ((SettingBindingBase) getBinding()).subscriptionTypeText.setOnClickListener((View.OnClickListener) null);
            }
        }

    }

    // Kotlin callers reach the companion's builder as SettingActivity.createIntent(...); without the
    // flag, the whole screen shows.
    public static Intent createIntent(Context context, boolean showOnlyChristian) {
        return Companion.createIntent(context, showOnlyChristian);
    }

    public static Intent createIntent(Context context) {
        return Companion.createIntent(context, false);
    }

    /**
     * Reached through the static Companion field; it holds the intent builder and its
     * default-argument variant.
     */
    public static final class Companion2 {
        private Companion2() {
        }

        public final Intent createIntent(Context context, boolean showOnlyChristian) {
            Intent intent = new Intent(context, SettingActivity.class);
            // Written under the same key that showOnlyChristianExtra reads back in the started
            // activity.
            intent.putExtra("showOnlyChristian", showOnlyChristian);
            return intent;
        }

        /**
         * Bit value 2 in mask marks showOnlyChristian as omitted and forces it to false. For
         * example, mask 2 with true still builds an intent with false, while mask 0 keeps true.
         */
        public static Intent createIntent$default(Companion2 $this, Context context, boolean showOnlyChristian, int mask, Object object) {
            if ((mask & 2) != 0) {
                showOnlyChristian = false;
            }

            return $this.createIntent(context, showOnlyChristian);
        }

        public Companion2(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Hands ViewModelLazy the activity's factory only when invoked, so the factory is looked up
     * when the ViewModel is first needed, not at construction.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        final ComponentActivity activity;

        public ViewModelFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Supplies the activity's ViewModelStore, where the lazily resolved ViewModel is kept.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            return this.activity.getViewModelStore();
        }
    }

    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        final ComponentActivity activity;
        final Function0 extrasProducer;

        public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.activity = activity;
        }

        // Prefers the producer's extras and falls back to the activity's defaults.
        @Override
        public final CreationExtras invoke() {
            CreationExtras extras;
            // A null producer and a producer that returns null both lead to the activity's
            // defaults.
            CreationExtras producedExtras = this.extrasProducer != null ? (CreationExtras) this.extrasProducer.invoke() : null;
            if (producedExtras != null) {
                extras = producedExtras;
            } else {
                extras = this.activity.getDefaultViewModelCreationExtras();
            }

            return extras;
        }
    }

    /**
     * Adapts a Kotlin Function1 to LiveData's Observer; each onChanged value is passed straight to
     * the function.
     */
    static final class FunctionObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        FunctionObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }

        @Override
        public final boolean equals(Object other) {
            // Two observers are equal when both are FunctionAdapters wrapping equal functions.
            // hashCode is taken from the same function, so it stays consistent with equals.
            return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
        }

        @Override
        public final int hashCode() {
            return this.getFunctionDelegate().hashCode();
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }
    }
}
