/*
 * Covers the billing flow from a settings screen: the suggestion dialog opens the offer with
 * "from" set to "suggest"; a purchase with no test token shows the unavailable toast and leaves
 * the server unsubscribed. With a test purchase token set on BillingClient, a new offer screen
 * finishes with RESULT_OK, the server reports an active subscription, and a fresh settings screen
 * shows the paid label and hides its billing layout. subscribedOnServer asks the server directly,
 * so the check does not rely on what the app has stored.
 */
package com.evnovia.tour.feature.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.evnovia.AppWalk;
import com.evnovia.EvnoViaApplication;
import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.tour.feature.setting.SettingActivity;
import com.evnovia.tour.model.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.binding.BillingBaseBinding;
import app.binding.BillingBindingBase;
import app.binding.SettingBindingBase;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillingActivityTest extends ServerTest {

    @After
    public void storeUnpaidAgain() {
        // Clears the test purchase token, so later tests start without a purchase.
        BillingClient.setTestPurchaseToken(null);
    }

    /**
     * GETs the user's subscriptions with the user-key header and returns the JSON is_active flag;
     * for a non-2xx reply, getInputStream throws an IOException and the test fails there.
     */
    private static boolean subscribedOnServer(User me) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/v1/users/" + me.getId() + "/subscriptions/").openConnection();
        c.setRequestProperty("user-key", me.getUserKey());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream())) {
            JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
            return answer.get("is_active").getAsBoolean();
        }
    }

    // J17 Billing: the suggestion dialog opens the offer; the unpaid store buys nothing; a purchase the store
    // confirms is granted by the server, closes the offer and shows as paid in settings.
    @Test
    public void suggestionOpensTheOfferAndOnlyAConfirmedPurchaseSubscribes() throws Exception {
        EvnoViaApplication app = ApplicationProvider.getApplicationContext();
        // The signed-in user is stored in the account preference asynchronously, so the test waits
        // before reading it.
        await(() -> app.getAccountPreference().getUser() != null);
        User me = app.getAccountPreference().getUser();
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class, SettingActivity.createIntent(app)).setup().get();
        // Takes whatever the settings screen starts on setup off the queue, so the next read
        // returns the offer's intent.
        shadowOf(host).getNextStartedActivity();
        new BillingViewModel2().show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The suggestion dialog is taken to be the first fragment in the host's manager.
        BillingViewModel2 dialog = (BillingViewModel2) host.getSupportFragmentManager().getFragments().get(0);
        AppWalk.save(dialog.requireDialog().getWindow().getDecorView(), "J17-billing-suggest");
        ((BillingBaseBinding) DataBindingUtil.getBinding(dialog.requireView())).subtitleText.performClick();
        Intent offer = shadowOf(host).getNextStartedActivity();
        assertEquals("suggest", offer.getStringExtra("from"));

        BillingActivity unpaid = Robolectric.buildActivity(BillingActivity.class, offer).setup().get();
        AppWalk.save(unpaid.getWindow().getDecorView(), "J17-billing");
        ((BillingBindingBase) unpaid.getBinding()).purchaseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a token, the purchase ends in this toast instead of a result.
        assertEquals("Billing is not available on this device.", ShadowToast.getTextOfLatestToast());
        assertFalse(unpaid.isFinishing());
        // The failed attempt must leave nothing active on the server.
        assertFalse(subscribedOnServer(me));

        BillingClient.setTestPurchaseToken("test-purchase");
        // A new offer screen is built from the same intent after the token is set, so it sees the
        // token from the start.
        BillingActivity paid = Robolectric.buildActivity(BillingActivity.class, offer).setup().get();
        ((BillingBindingBase) paid.getBinding()).purchaseButton.performClick();
        await(paid::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        // The server must report the subscription as active after the confirmed purchase.
        assertEquals(true, subscribedOnServer(me));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.createIntent(app)).setup().get();
        // A fresh settings screen reads the subscription again; the wait lets it load before the
        // label is compared.
        await(() -> app.getString(R.string.subscription_paid).equals(settings.<android.widget.TextView>findViewById(R.id.subscriptionTypeText).getText().toString()));
        assertEquals(View.GONE, ((SettingBindingBase) settings.getBinding()).billingLayout.getVisibility());
    }
}
