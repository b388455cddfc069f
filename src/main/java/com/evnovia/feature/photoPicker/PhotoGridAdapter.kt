/*
 * Binds paged SquareImageModel items to grid cells inflated from layout_photo_picker_item. A tap
 * on a cell passes that cell's model to the PhotoPickerListener given at construction. DIFF treats
 * two items with equal keys as the same photo, and rebinds a row only when the models differ.
 */
package com.evnovia.feature.photoPicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SquareImageItemBinding
import com.evnovia.R
import model.SquareImageModel
import picker.PhotoPickerListener

/**
 * The paged photo grid of the selected folder.
 */
class PhotoGridAdapter(private val listener: PhotoPickerListener) :
    PagingDataAdapter<SquareImageModel, PhotoGridAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: SquareImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_photo_picker_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem gives null for a position whose page is not loaded yet. Such a cell is left as
         * it was.
         */
        val photo = getItem(position) ?: return
        holder.binding.setModel(photo)
        /**
         * Binding at once, not on the next frame, keeps a recycled cell from briefly showing its
         * previous photo.
         */
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { listener.onPhotoClicked(photo) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<SquareImageModel>() {
            override fun areItemsTheSame(oldItem: SquareImageModel, newItem: SquareImageModel) = oldItem.key == newItem.key

            override fun areContentsTheSame(oldItem: SquareImageModel, newItem: SquareImageModel) = oldItem == newItem
        }
    }
}
