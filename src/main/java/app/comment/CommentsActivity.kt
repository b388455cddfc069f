/*
 * A bottom sheet fragment that lists a post's comments and reacts to one-shot events from
 * CommentsViewModel. onCreateView inflates the layout, gives it the view model and this fragment,
 * and ties it to the view lifecycle. onViewCreated then sets up the comment adapter and subscribes
 * to each event stream. Delete and report requests pass through a confirmation dialog before
 * reaching the view model. Picking a user opens their posts, and an empty input opens profile
 * editing. newInstance packs the argument bundle.
 */
package app.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentsBinding
import app.ui.SingleEventObserver
import com.evnovia.R
import com.evnovia.tour.feature.comment.CommentsViewModel
import com.evnovia.tour.feature.profileedit.ProfileEditActivity
import com.evnovia.tour.feature.userpost.UserPostActivity
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.SimpleUser
import kotlinx.coroutines.launch

/**
 * The comments bottom sheet of one post. Its arguments "postId" and "commentsCount" are the keys
 * CommentsViewModel reads from its SavedStateHandle.
 */
class CommentsActivity : InjectedBottomSheetFragment() {

    /**
     * The cast works only if the component implements CommentsDataSource. FragmentComponent does,
     * and its injectCommentsActivity takes this class.
     */
    override fun inject() = (generatedComponent() as CommentsDataSource).injectCommentsActivity(this)

    /**
     * viewModels() scopes the model to this fragment, so it lives through configuration changes
     * and finds its arguments in its saved state.
     */
    private val viewModel: CommentsViewModel by viewModels()
    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CommentsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false)
        binding.setViewModel(viewModel)
        binding.setHost(this)
        // Binding to the view lifecycle rather than the fragment stops updates once the view is
        // destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CommentsAdapter(viewModel)
        binding.commentList.layoutManager = LinearLayoutManager(requireContext())
        binding.commentList.adapter = adapter
        // submitData suspends until the next submission, so each emission runs in its own
        // coroutine on the view's scope, which is cancelled along with the view.
        viewModel.comments.observe(viewLifecycleOwner) { viewLifecycleOwner.lifecycleScope.launch { adapter.submitData(it) } }
        // The id arrives untyped and is cast to String, so any other type throws
        // ClassCastException when the event fires.
        viewModel.getDeleteRequests().observe(viewLifecycleOwner, SingleEventObserver { id ->
            confirm(R.string.comment_delete_confirm) { viewModel.deleteComment(id as String) }
        })
        viewModel.getReportRequests().observe(viewLifecycleOwner, SingleEventObserver { id ->
            confirm(R.string.comment_report_confirm) { viewModel.reportComment(id as String) }
        })
        // The event payload is ignored; the toast always shows the fixed report success text.
        viewModel.getRemovalEvents().observe(viewLifecycleOwner, SingleEventObserver { toast(getString(R.string.report_success)) })
        viewModel.getUserSelections().observe(viewLifecycleOwner, SingleEventObserver { user ->
            startActivity(UserPostActivity.createIntent(requireContext(), user as SimpleUser))
        })
        viewModel.getEmptyInputs().observe(viewLifecycleOwner, SingleEventObserver {
            toast(getString(R.string.comment_sign_up_prompt))
            // The true flag is passed as is to ProfileEditActivity.createIntent.
            startActivity(ProfileEditActivity.createIntent(requireContext(), true))
        })
        // The new comment comes first once the reloaded list holds it: scroll to it then, not before.
        viewModel.getCommentPosted().observe(viewLifecycleOwner, SingleEventObserver {
            // One observer is added per posted event, and it removes itself at the first
            // insertion, so later inserts do not scroll. If no insertion follows, it stays
            // registered.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    adapter.unregisterAdapterDataObserver(this)
                    binding.commentList.scrollToPosition(0)
                }
            })
        })
        // The payload is cast to String for the toast text.
        viewModel.getToast().observe(viewLifecycleOwner, SingleEventObserver { toast(it as String) })
        // Network loss shows a fixed string. Any other value is cast to ErrorCause for its
        // message, so a value of another type throws.
        viewModel.getError().observe(viewLifecycleOwner, SingleEventObserver { error ->
            toast(if (error is ErrorCause.NetworkUnavailable) getString(R.string.pcsListNetworkUnavailable) else (error as ErrorCause).message)
        })
    }

    /**
     * Cancel only dismisses the dialog; onConfirm runs only from the OK button.
     */
    private fun confirm(messageId: Int, onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
            .setMessage(messageId)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
            .show()
    }

    private fun toast(message: String?) {
        // Uses requireContext, so it throws if called while the fragment is detached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * The sheet for [postId]; [from] names the screen that opened it.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(postId: String, commentsCount: Int, postUserId: String, from: String = "detail") = CommentsActivity().apply {
            // Arguments are put in the bundle as they are given. from defaults to "detail", and
            // @JvmOverloads gives Java callers a three-argument form.
            arguments = bundleOf("postId" to postId, "commentsCount" to commentsCount, "postUserId" to postUserId, "from" to from)
        }
    }
}
