/*
 * Shows a product comparison screen built with Compose inside a fragment. onCreateView builds a
 * ComposeView, reads the comparison and list name from the fragment arguments, passes them to the
 * view model and records the screen before returning the view. The screen collects the view
 * model's uiState and uses its apiState to choose a skeleton, the comparison content or an error
 * view. The top bar sends back presses to the activity's dispatcher and search to the view model.
 * The view model is the only state that the fragment and its composables share.
 */
package com.elsavia.ui.search.comparator

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.configureStatusBar
import com.elsavia.data.models.catalog.ProductsComparison
import fr.elsavia.designsystem.theme.dsColorsV2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import com.elsavia.core.ui.compose.designsystem.SkeletonCard
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import fr.elsavia.designsystem.size.Spacing

class ComparatorDetailFragment : Fragment() {

    private val viewModel: ComparatorDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from its window, so it lasts exactly as long as the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                configureStatusBar()
                ElsaviaDSTheme(useDarkTheme = false, useDarkStatusBarContent = false) {
                    ComparatorDetailScreen()
                }
            }
        }

        // On Android 13 and later the typed getParcelable is used. Older versions use the
        // deprecated untyped call with a safe cast, which gives null if the stored value is not a
        // ProductsComparison. Missing arguments also give null.
        val comparison = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getParcelable(
                "products_comparison",
                ProductsComparison::class.java
            )

            else -> @Suppress("DEPRECATION") arguments?.getParcelable<Parcelable>("products_comparison") as? ProductsComparison
        }
        val listName = arguments?.getString("list_name_comparison")
        // With no comparison, initialize is skipped but trackScreen still runs. Both calls repeat
        // each time onCreateView runs, for example when the fragment's view is rebuilt.
        comparison?.let { viewModel.initialize(it.productsComparison, listName) }
        viewModel.trackScreen()

        return composeView
    }

    @Composable
    private fun ComparatorDetailScreen() {
        // The Unit key runs appEvent once each time this composable enters the composition, not on
        // every recomposition.
        LaunchedEffect(key1 = Unit, block = {
            viewModel.appEvent()
        })

        // Collection pauses while the lifecycle is below STARTED, so state changes made in the
        // background are seen on return.
        val state = viewModel.uiState.collectAsStateWithLifecycle().value
        BLGScaffold(topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.comparator_title),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                navigationIcon = {
                    Back {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                },
                actions = listOf {
                    Search {
                        viewModel.openSearch()
                    }
                }
            )
        }) {
            // Only the scaffold's top padding is applied, which keeps the content below the top
            // bar.
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(top = it.calculateTopPadding())
                .background(MaterialTheme.dsColorsV2.deepBlue.deepBlue800), contentAlignment = Alignment.TopStart) {

                // The three apiState branches each render a different body. Back presses from the
                // IDLE content go through the same dispatcher as the top bar's back icon.
                when (state.apiState) {
                    ApiState.LOADING -> SkeletonLoader()
                    ApiState.IDLE -> {
                        val context = LocalContext.current
                        ComparatorDetailScreen(context, viewModel, state) {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                    ApiState.ERROR -> {
                        // Retry calls initialize again with the products and identifier held in
                        // the current state. If productsComparison is null, retry does nothing.
                        ErrorView(onErrorViewDisplay = {
                            viewModel.trackScreenView(errorStatus = true)
                        }, onRetry = {
                            state.productsComparison?.let { viewModel.initialize(it, state.comparatorIdentifier) }
                        })
                    }
                }
            }
        }
    }
}

@Composable
private fun SkeletonLoader() {
    // The placeholder is three cards in a row followed by ten small rectangles, separated by XS
    // spacing and scrollable when taller than the screen.
    Column(
        modifier = Modifier.fillMaxWidth().padding(Spacing.XL).verticalScroll(rememberScrollState())
    ) {
        Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
            SkeletonCard()
            Spacer(Modifier.size(Spacing.XS))
            SkeletonCard()
            Spacer(Modifier.size(Spacing.XS))
            SkeletonCard()
        }
        Spacer(Modifier.size(Spacing.XS))
        repeat(10) {
            SkeletonRectangle(SkeletonHeight.SMALL)
            Spacer(Modifier.size(Spacing.XS))
        }
    }
}
