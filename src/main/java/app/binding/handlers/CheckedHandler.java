package app.binding.handlers;

import android.widget.CompoundButton;

/** A binding's checked-change callback: hands the change on to the binding with the handler's id. */
public final class CheckedHandler implements CompoundButton.OnCheckedChangeListener {
    final CheckedListener mListener;
    final int mSourceId;

    public CheckedHandler(CheckedListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener.onCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedListener {
        void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
