package com.evnovia.tour.feature.best

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evnovia.R

/**
 * The one header row of the best posts list: the month shown, with the ways to the previous and
 * next month, each shown only while there is a month that way.
 */
class BestPostsHeaderAdapter(
    private val viewModel: BestPostsViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_best_posts_header, parent, false)
        val prevButton = view.findViewById<View>(R.id.prevButton)
        val nextButton = view.findViewById<View>(R.id.nextButton)
        prevButton.setOnClickListener { viewModel.showPreviousMonth() }
        nextButton.setOnClickListener { viewModel.showNextMonth() }
        viewModel.displayDateTime.observe(lifecycleOwner) { month ->
            view.findViewById<TextView>(R.id.monthText).text = month.toString("yyyy.MM")
            prevButton.visibility = if (month.isAfter(viewModel.minDateTime.value)) View.VISIBLE else View.INVISIBLE
            nextButton.visibility = if (month.isBefore(viewModel.maxDateTime)) View.VISIBLE else View.INVISIBLE
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
