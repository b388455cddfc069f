package com.evnovia.feature.fontEdit

import android.widget.SeekBar

/**
 * Hands each progress the user sets to [set]; the font-edit panels write their values back with it.
 */
fun SeekBar.onProgress(set: (Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) set(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}
