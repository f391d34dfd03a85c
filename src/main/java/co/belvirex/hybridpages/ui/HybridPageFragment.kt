/*
 * Shows one page's custom blocks as a vertical stack of web views. After onAttach injects the
 * fragment, onCreateView asks the view model for the items. It wraps each web view in its own
 * frame, constrains that frame under the previous one, and attaches and binds the view model's
 * listeners. onDestroyView detaches the listeners and takes the web views out of their frames.
 */
package co.belvirex.hybridpages.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.di.app.ViewModelFactory
import co.belvirex.commonui.helpers.CustomBlockWebViewItem
import co.belvirex.hybridpages.databinding.FragmentHybridPageBinding
import co.belvirex.hybridpages.di.internalGraphComponent
import javax.inject.Inject

/**
 * The custom blocks of the page whose id is the argument [ARG_PAGE_ID], one web view each, top to bottom.
 */
class HybridPageFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so the factory is read only on first use in onCreateView, after onAttach has injected
     * it. Without an internal graph the field stays unset and this access throws.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[HybridPageViewModel::class.java] }

    private var customBlocks = emptyList<CustomBlockWebViewItem>()

    override fun onAttach(context: Context) {
        internalGraphComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHybridPageBinding.inflate(inflater, container, false)
        // Passes the screen height in dp: for example, 2400 px at density 3.0 gives 800.
        viewModel.setDeviceHeight(resources.displayMetrics.run { heightPixels / density })
        customBlocks = viewModel.getCustomBlocks(requireContext(), requireArguments().getString(ARG_PAGE_ID).orEmpty())
        // The web views share one id, so each sits in a frame that the next one is placed below.
        customBlocks.fold(ConstraintLayout.LayoutParams.PARENT_ID) { above, item ->
            val frame = FrameLayout(inflater.context).apply { id = View.generateViewId() }
            frame.addView(item.webView)
            binding.customPagesBlockTop.addView(frame, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The first frame is pinned to the parent's top. Each later frame is pinned to the
                // bottom of the frame before it, whose id the fold carries forward.
                if (above == ConstraintLayout.LayoutParams.PARENT_ID) topToTop = above else topToBottom = above
            })
            item.attach(viewModel.customBlockListeners)
            item.bind(viewModel.customBlockListeners)
            frame.id
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Android allows a view only one parent, so each web view must leave its frame before any
        // later addView of it can succeed.
        customBlocks.forEach { item ->
            item.detach(viewModel.customBlockListeners)
            (item.webView.parent as? ViewGroup)?.removeView(item.webView)
        }
        super.onDestroyView()
    }

    companion object {
        const val ARG_PAGE_ID = "pageId"
    }
}
