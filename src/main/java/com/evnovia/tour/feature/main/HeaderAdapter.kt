/*
 * An adapter with exactly one row, built in onCreateViewHolder. A click on it forwards to
 * MainViewModel.openBestPosts, which fires that view model's openBest event.
 */
package com.evnovia.tour.feature.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evnovia.R

/**
 * The one header row of the older feed, across both columns: the way to the month's best posts.
 */
class HeaderAdapter(private val viewModel: MainViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_main_header, parent, false)
        // The existing params are copied so the layout's width and height are kept; isFullSpan
        // only takes effect under a StaggeredGridLayoutManager.
        view.layoutParams = StaggeredGridLayoutManager.LayoutParams(view.layoutParams).apply { isFullSpan = true }
        view.setOnClickListener { viewModel.openBestPosts() }
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * There is nothing to bind, because the row carries no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
