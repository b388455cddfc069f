package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evnovia.R

/**
 * The confirm dialog: a message, an optional title, and a yes and a no button with their actions.
 */
class AlertDialogFragment : DialogFragment() {

    private var onYes: (() -> Unit)? = null
    private var onNo: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored after a rotation or a process restart has lost its actions, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setPositiveButton(args.getString("positiveText")) { _, _ -> onYes?.invoke() }
            .setNegativeButton(args.getString("negativeText")) { _, _ -> onNo?.invoke() }
            .create()
    }

    companion object {
        fun newInstance(
            onYes: () -> Unit,
            onNo: () -> Unit,
            message: String,
            title: String? = null,
            positiveText: String,
            negativeText: String
        ) = AlertDialogFragment().apply {
            this.onYes = onYes
            this.onNo = onNo
            arguments = Bundle().apply {
                putString("message", message)
                putString("title", title)
                putString("positiveText", positiveText)
                putString("negativeText", negativeText)
            }
        }
    }
}
