/*
 * Binding adapters for a seek bar's progress. setProgress pushes a bound value in, and
 * setListeners installs a listener that reports progress changes back for two-way binding.
 */
package app.ui.util;

import android.widget.SeekBar;

import androidx.databinding.InverseBindingListener;

public abstract class SeekBarBindings {

    public static void setListeners(
            SeekBar view,
            OnProgressChanged progressChanged,
            OnStartTrackingTouch startTrackingTouch,
            OnStopTrackingTouch stopTrackingTouch,
            InverseBindingListener inverseBindingListener) {
        // With nothing to call, the listener is cleared instead of an empty one being installed.
        if (progressChanged == null && startTrackingTouch == null && stopTrackingTouch == null && inverseBindingListener == null) {
            view.setOnSeekBarChangeListener(null);
        } else {
            view.setOnSeekBarChangeListener(
                    new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Each progress change, whether from the user or from setProgress,
                            // notifies the inverse binding.
                            if (inverseBindingListener != null) {
                                inverseBindingListener.onChange();
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
        }
    }

    public interface OnProgressChanged {
    }

    public interface OnStartTrackingTouch {
    }

    public interface OnStopTrackingTouch {
    }

    public static void setProgress(SeekBar view, int value) {
        // Skipping an unchanged value keeps setProgress from triggering onProgressChanged and
        // another round of the inverse binding.
        if (value != view.getProgress()) {
            view.setProgress(value);
        }
    }
}
