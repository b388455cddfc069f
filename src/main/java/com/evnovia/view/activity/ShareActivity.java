/*
 * Injection is wired by hand: generatedComponent builds one ActivityComponentManager on first use
 * and caches it. onCreate injects the fields through that component. The uri read in onCreate is
 * stored in fileUri and reused by every share tap.
 */
package com.evnovia.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnovia.R;
import com.evnovia.tour.model.Subscription;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.di.ActivityComponent;
import app.preference.AccountPreference;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Shows the image the editor saved ("fileUri") and shares it through the system share sheet. The ad part is
 * hidden for subscribers.
 */
public final class ShareActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public AccountPreference accountPreference;
    public FirebaseRemoteConfig remoteConfig;
    private ActivityComponentManager componentManager;
    private Uri fileUri;

    @Override
    public Object generatedComponent() {
        // Created once and kept, so repeated calls return the same component.
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((ActivityComponent) generatedComponent()).injectShareActivity(this);
        // Injection comes before super.onCreate, so the injected fields are set before any
        // restored fragments attach.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // If the extra is missing, fileUri is null: the image view shows nothing and the share
        // intent carries a null stream.
        fileUri = getIntent().getParcelableExtra("fileUri");
        ((ImageView) findViewById(R.id.shareIconView)).setImageURI(fileUri);
        // The subscription state is read once here. A change while this screen is open doesn't
        // switch the ad part until the activity is created again.
        findViewById(R.id.layoutShareAd).setVisibility(Subscription.INSTANCE.isSubscribed() ? View.GONE : View.VISIBLE);
        findViewById(R.id.shareContentLayout).setOnClickListener(view -> onShareClick());
    }

    public void onShareClick() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // Lets the app the user picks read the content uri without holding its own permission for
        // it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Shows the chooser every time, titled with the share string, instead of going to a
        // remembered default app.
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
