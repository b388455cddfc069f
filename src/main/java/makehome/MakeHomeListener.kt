package makehome

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.MakeHomeBinding
import com.evnovia.R
import com.evnovia.feature.edit.EditActivity
import com.evnovia.feature.fontEdit.FontEditActivity
import com.evnovia.feature.makehome.MakeHomeViewModel
import com.evnovia.model.EditorMode
import com.evnovia.tour.feature.selectcalli.SelectCalliActivity
import com.evnovia.tour.feature.unsplash.UnsplashActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The making tab: choose calligraphy or text, a photo and (for calligraphy) a calligraphy, then
 * open the editor of that mode. Its own Hilt component holder, under MainHomeActivity's.
 */
class MakeHomeListener : Fragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private val viewModel: MakeHomeViewModel by viewModels {
        DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory)
    }

    // The photo comes back under "photoUri" (stock photos), or as the data of the gallery's result.
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { it.getParcelableExtra<Uri>("photoUri") ?: it.data }?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.let { viewModel.setSelectedUri(it) }
    }

    // The calligraphy comes back under "calliUri" with the id of its post, or as the data of the
    // gallery's result.
    private val calliLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { it.getParcelableExtra<Uri>("calliUri") ?: it.data }?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.let { viewModel.requestMakeHome(it, result.data?.getStringExtra("calliPostId")) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as MakeHomeListenerInjector).injectMakeHomeListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MakeHomeBinding>(inflater, R.layout.fragment_make_home, container, false)
        binding.setViewModel(viewModel)
        binding.setListener(this)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    // The logo has no action of its own on this screen.
    fun onLogoClick() {
    }

    fun onPanelClick() {
        photoLauncher.launch(UnsplashActivity.createIntent(requireContext()))
    }

    fun onHeaderClick() {
        calliLauncher.launch(SelectCalliActivity.createIntent(requireContext()))
    }

    /**
     * Opens the editor of the chosen mode once its pictures are picked (the title is active then),
     * and keeps the mode for the next visit.
     */
    fun onTitleClick() {
        val photoUri = viewModel.selectedUri.value ?: return
        val intent = if (viewModel.editorMode.value == EditorMode.TEXT) {
            FontEditActivity.createIntent(requireContext(), photoUri)
        } else {
            val calliUri = viewModel.pendingAction.value?.first as? Uri ?: return
            EditActivity.createIntent(requireContext(), photoUri, calliUri)
        }
        viewModel.persistMode()
        startActivity(intent)
    }
}
