/*
 * Shows the Compose bundle list screen inside a fragment and passes the product id and bundle
 * total from its arguments to the view model.
 */
package com.elsavia.ui.article.bundle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.configureStatusBar

class BundleListFragment : Fragment() {
    private val viewModel: BundleListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not when the view
            // detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                configureStatusBar()
                ElsaviaDSTheme {
                    BundleListScreen(viewModel) {
                        // Back from the screen goes through the activity's dispatcher, so any
                        // enabled callbacks registered there run before the default back action.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }.also {
            arguments?.let {
                val totBundles = it.getInt(ARG_TOT_BUNDLES)
                val productId = it.getString(ARG_PRODUCT_ID)
                // Without a product id the view model is never initialised, and a missing bundle
                // total reads as 0.
                productId?.let { viewModel.initialize(productId, totBundles) }
            }
        }
    }

    companion object {
        const val ARG_TOT_BUNDLES = "bundle_total"
        const val ARG_PRODUCT_ID = "product_id"
    }
}
