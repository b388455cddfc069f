/*
 * Shows a tabbed pager for one user, titled with that user's nickname, whose tab labels carry
 * follower and following counts. createIntent writes the user id and nickname as intent extras,
 * and the ExtraDelegate fields read them back; the id goes to the pager adapter. The view model is
 * built lazily from the activity's store, factory and default extras, and is first resolved in
 * onCreate, after the base class has run Hilt injection. onCreate then observes three view-model
 * streams: user info relabels the tabs, and errors and plain messages become toasts. Tab
 * selections and the screen view are logged.
 */
package com.evnovia.tour.feature.followdetail;

import com.evnovia.R;

import app.binding.MainBaseBinding;
import app.ui.SingleEventObserver;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;

import com.evnovia.tour.model.ErrorCause;
import com.evnovia.tour.model.UserExtraInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import app.extra.ExtraDelegate;

import followdetail.FollowDetailPagerAdapter;

import app.util.ViewUtils;

import androidx.core.os.BundleKt;

public final class FollowDetailActivity extends FollowDetailBaseActivity {

    private static final String USER_ID = "userId";
    private static final String USER_NICKNAME = "userNickname";

    /**
     * Both delegates are keyed by the same constants that createIntent writes, so changing a key
     * on only one side breaks the lookup.
     */
    private final ExtraDelegate userIdArgument = new ExtraDelegate(USER_ID, null);
    private final ExtraDelegate userNicknameArgument = new ExtraDelegate(USER_NICKNAME, null);

    // Property references handed to the intent-extra delegates
    static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(FollowDetailActivity.class,
                    USER_ID, "getProfileUserId()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(FollowDetailActivity.class,
                    USER_NICKNAME, "getUserNickname()Ljava/lang/String;", 0))
    };

    public static final Companion Companion = new Companion(null);

    private final Lazy viewModelLazy;

    /**
     * Holds the mediator attached for the latest user info so it can be detached before the next
     * one is attached; it stays null until the first emission.
     */
    private TabLayoutMediator tabMediator;

    public FollowDetailActivity() {
        super(R.layout.activity_follow_detail);
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        // Nothing is created here: the view model is resolved on the first getViewModel call,
        // which happens in onCreate. The extras provider gets a null producer, so the default
        // creation extras are used.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FollowDetailViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
    }

    // Not getUserId: ContextWrapper has a method of that name.
    private final String getProfileUserId() {
        // Entry 0 of $$delegatedProperties is this property's reference, and getUserNickname uses
        // entry 1, so the array order must stay in step with these getters.
        return (String) this.userIdArgument.getValue(this, $$delegatedProperties[0]);
    }

    private final String getUserNickname() {
        return (String) this.userNicknameArgument.getValue(this, $$delegatedProperties[1]);
    }

    private final FollowDetailViewModel getViewModel() {
        // Every call goes through the same lazy instance, so the view model is created once and
        // then reused.
        return (FollowDetailViewModel) viewModelLazy.getValue();
    }

    private final void setupToolbar() {
        // Installing the toolbar first is what lets getSupportActionBar return an action bar
        // below; the null check skips setup when there is none.
        setSupportActionBar(((MainBaseBinding) getBinding()).toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getUserNickname());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        String userId = getProfileUserId();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // The adapter is set before any TabLayoutMediator is attached, because attaching needs the
        // pager to already have an adapter.
        Lifecycle lifecycle = getLifecycle();
        ((MainBaseBinding) getBinding()).pager.setAdapter(new FollowDetailPagerAdapter(userId, supportFragmentManager, lifecycle));
        // Tab labels are bound only when user info arrives; a new emission replaces the mediator
        // of the last one, so the tabs and pager keep a single one.
        getViewModel().getUserInfo().observe(this, new FunctionObserver(new Function1<UserExtraInfo, Unit>() {
            public final void bindTabs(UserExtraInfo info) {
                if (tabMediator != null) tabMediator.detach();
                tabMediator = new TabLayoutMediator(((MainBaseBinding) FollowDetailActivity.this.getBinding()).tabs, ((MainBaseBinding) FollowDetailActivity.this.getBinding()).pager, (tab, position) -> {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    // Position 0 gets the follow_count text plus the follower count, and every
                    // other position gets the following_count text plus the following count; with
                    // 12 followers, tab 0 reads the follow_count text, a space, then 12.
                    tab.setText(position == 0 ? FollowDetailActivity.this.getString(R.string.follow_count) + " " + info.getFollowerCount() : FollowDetailActivity.this.getString(R.string.following_count) + " " + info.getFollowingCount());
                });
                // attach builds the tabs from the pager's current adapter and calls the lambda
                // above once for each position.
                tabMediator.attach();
            }

            @Override
            public Unit invoke(UserExtraInfo userExtraInfo) {
                bindTabs(userExtraInfo);
                return Unit.INSTANCE;
            }
        }));

        ((MainBaseBinding) getBinding()).tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is logged with category follower; any other position, or a null tab,
                // is logged as following.
                ViewUtils.logEvent(FollowDetailActivity.this, "clicked_followDetail_tab", BundleKt.bundleOf(TuplesKt.to("category", ((tab == null || tab.getPosition() != 0) ? "following" : "follower"))), "followDetail");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        getViewModel().getError().observe(this, new SingleEventObserver(new Function1<ErrorCause, Unit>() {
            public final void showError(ErrorCause errorCause) {
                // Causes other than NetworkUnavailable show their own message. A network failure
                // shows the connection-failed text, and when isTimeOut is true the timed-out text
                // is appended directly after it, with no separator.
                if (!(errorCause instanceof ErrorCause.NetworkUnavailable)) {
                    FollowDetailActivity followDetailActivity = FollowDetailActivity.this;
                    ViewUtils.showToast(followDetailActivity, errorCause.getMessage());
                } else {
                    String string = FollowDetailActivity.this.getString(R.string.error_network_connection_failed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    if (((ErrorCause.NetworkUnavailable) errorCause).isTimeOut()) {
                        FollowDetailActivity followDetailActivity2 = FollowDetailActivity.this;
                        ViewUtils.showToast(followDetailActivity2, string + FollowDetailActivity.this.getString(R.string.error_connection_timed_out));
                        // Returning here stops the plain connection-failed toast from also showing
                        // after the timeout toast.
                        return;
                    }
                    FollowDetailActivity followDetailActivity3 = FollowDetailActivity.this;
                    ViewUtils.showToast(followDetailActivity3, string);
                }
            }

            @Override
            public Unit invoke(ErrorCause errorCause) {
                showError(errorCause);
                return Unit.INSTANCE;
            }
        }));

        getViewModel().getToast().observe(this, new SingleEventObserver(new Function1<String, Unit>() {
            public final void showMessage(String message) {
                ViewUtils.showToast(FollowDetailActivity.this, message);
            }

            @Override
            public Unit invoke(String str) {
                showMessage(str);
                return Unit.INSTANCE;
            }
        }));
        // Logged at the end of every onCreate, so an activity that is recreated logs the screen
        // view again.
        ViewUtils.logScreenView(this, "shown_followDetail", null, null);
    }

    // Kotlin callers reach the companion's builder as FollowDetailActivity.createIntent(...).
    public static Intent createIntent(Context context, String userId, String userNickname) {
        return Companion.createIntent(context, userId, userNickname);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Intent createIntent(Context context, String userId, String userNickname) {
            // Null arguments fail here instead of producing an intent with missing extras.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(userNickname, "userNickname");
            Intent intent = new Intent(context, FollowDetailActivity.class);
            intent.putExtra(FollowDetailActivity.USER_ID, userId);
            intent.putExtra(FollowDetailActivity.USER_NICKNAME, userNickname);
            return intent;
        }
    }
}
