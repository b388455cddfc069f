package com.evnovia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.evnovia.R;

/**
 * Shows the image the editor saved ("fileUri") and shares it through the system share sheet.
 */
public final class ShareActivity extends Activity {
    private Uri fileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        fileUri = getIntent().getParcelableExtra("fileUri");
        ((ImageView) findViewById(R.id.shareIconView)).setImageURI(fileUri);
        findViewById(R.id.shareContentLayout).setOnClickListener(view -> onShareClick());
    }

    public void onShareClick() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
