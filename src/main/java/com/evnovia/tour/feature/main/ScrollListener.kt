package com.evnovia.tour.feature.main

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.util.logEvent

/**
 * Logs the first time the user drags the older feed's list.
 */
class ScrollListener(private val context: Context) : RecyclerView.OnScrollListener() {

    private var logged = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!logged && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            logged = true
            logEvent(context, "scroll_main", null, null)
        }
    }
}
