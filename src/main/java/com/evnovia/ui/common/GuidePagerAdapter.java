/*
 * A three-page ViewPager adapter that builds each page only when the pager asks for it.
 * instantiateItem adds the inflated view to the container and returns that same view as the page
 * key. So isViewFromObject is a plain identity check, and destroyItem can cast the key back to a
 * View and remove it.
 */
package com.evnovia.ui.common;

import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.evnovia.R;

/**
 * The first-run guide's pages. The last page's start button records that the guide was seen
 * ("isFirst5", which the splash reads as first run while it is "no") and tells the listener.
 */
public class GuidePagerAdapter extends PagerAdapter {
    public interface OnFinishListener {
        void onGuideFinished();
    }

    /**
     * Page order and count come from this array alone. Adding a string id here adds a page, and
     * whichever entry is last gets the start button.
     */
    private static final int[] PAGES = {R.string.guide_page_photo, R.string.guide_page_calli, R.string.guide_page_edit};

    private OnFinishListener onFinishListener;

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly further
        // down.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.guide_page, container, false);
        ((TextView) page.findViewById(R.id.guide_page_text)).setText(PAGES[position]);
        View startButton = page.findViewById(R.id.guide_start_btn);
        // With three pages, only position 2 shows the button. The other pages use GONE so the
        // hidden button takes no space.
        startButton.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
        startButton.setOnClickListener(view -> {
            // apply() changes the in-memory preference at once and writes to disk in the
            // background, so a read in the same process already sees "yes" when the listener runs.
            PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit().putString("isFirst5", "yes").apply();
            // The listener is optional; without one, the flag is still saved.
            if (onFinishListener != null) {
                onFinishListener.onGuideFinished();
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view that instantiateItem returned, so it is removed directly.
        container.removeView((View) object);
    }
}
