/*
 * Shows a paged walkthrough, then hands off to the load screen. onCreate installs a
 * GuidePagerAdapter in the ViewPager and registers this activity as its finish listener. When the
 * adapter reports the end, onGuideFinished opens LoadActivity and closes this screen. Views are
 * looked up through a lazily created id-to-view map.
 */
package com.evnovia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evnovia.R;
import com.evnovia.ui.common.GuidePagerAdapter;

import java.util.HashMap;

public final class GuideActivity extends Activity implements GuidePagerAdapter.OnFinishListener {
    private HashMap<Integer, View> viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);

        GuidePagerAdapter adapter = new GuidePagerAdapter();
        adapter.setOnFinishListener(this);
        ViewPager pager = (ViewPager) findCachedViewById(R.id.guide_viewpager);
        pager.setAdapter(adapter);
    }

    @Override
    public void onGuideFinished() {
        Intent intent = new Intent(this, LoadActivity.class);
        // REORDER_TO_FRONT brings an existing LoadActivity in the task forward instead of stacking
        // a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        // Finishing keeps the guide out of the back stack, so back from the load screen does not
        // return here.
        finish();
    }

    // Looks up a view by id once and keeps it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
