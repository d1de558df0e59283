package com.elsavia.ui.article.productsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.elsavia.core.R
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.openHtmlAssetFile
import com.elsavia.data.models.catalog.Promises
import com.elsavia.ui.article.bundle.BundleListViewModel
import com.elsavia.ui.article.productsheet.additionalinfo.AdditionalInfoViewModel
import com.elsavia.ui.article.productsheet.applecareplus.AppleCarePlusViewModel
import com.elsavia.ui.article.productsheet.boxcontent.BoxContentViewModel
import com.elsavia.ui.article.productsheet.caracteristic.ProductCharacteristicsViewModel
import com.elsavia.ui.article.productsheet.clubplus.ClubPlusViewModel
import com.elsavia.ui.article.productsheet.delivery.DeliverySearchViewModel
import com.elsavia.ui.article.productsheet.delivery.DeliveryViewModel
import com.elsavia.ui.article.productsheet.gallery.GalleryViewModel
import com.elsavia.ui.article.productsheet.installationservice.InstallationServiceViewModel
import com.elsavia.ui.article.productsheet.insurance.InsuranceViewModel
import com.elsavia.ui.article.productsheet.otheroffers.OtherOffersViewModel
import com.elsavia.ui.article.productsheet.presentation.ProductPresentationViewModel
import com.elsavia.ui.article.productsheet.review.consult.ProductReviewViewModel
import com.elsavia.ui.article.productsheet.review.consult.ProductReviewsViewModel
import com.elsavia.ui.article.productsheet.service.ProductServiceViewModel
import com.elsavia.ui.article.productsheet.withdraw.PickUpViewModel

class ProductSheetFragment : Fragment() {

    private var anchor : String? = null

    private var navigationController: NavHostController? = null
    /**
     * Scoped to this fragment, so the state survives configuration changes. That keeps uiState
     * current when onSaveInstanceState reads it.
     */
    private val viewModel: ProductSheetViewModel by viewModels()
    private val reviewsViewModel: ProductReviewsViewModel by viewModels()
    private val reviewViewModel: ProductReviewViewModel by viewModels()
    private val galleryViewModel: GalleryViewModel by viewModels()
    private val presentationViewModel: ProductPresentationViewModel by viewModels()
    private val characteristicsViewModel: ProductCharacteristicsViewModel by viewModels()
    private val additionalInfoViewModel: AdditionalInfoViewModel by viewModels()
    private val bundleListViewModel: BundleListViewModel by viewModels()
    private val otherOffersViewModel: OtherOffersViewModel by viewModels()
    private val insuranceViewModel: InsuranceViewModel by viewModels()
    private val installationServiceViewModel: InstallationServiceViewModel by viewModels()
    private val deliveryViewModel: DeliveryViewModel by viewModels()
    private val pickupViewModel: PickUpViewModel by viewModels()
    private val deliverySearchViewModel: DeliverySearchViewModel by viewModels()
    private val appleCarePlusViewModel: AppleCarePlusViewModel by viewModels()
    private val serviceViewModel: ProductServiceViewModel by viewModels()
    private val clubPlusViewModel: ClubPlusViewModel by viewModels()
    private val boxContentViewModel: BoxContentViewModel by viewModels()


    /**
     * Every key written here must match the key used to read it back; "showAlertBottomSheet" and
     * "savedStateRefreshBuyBack" are read in onCreateView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val state = viewModel.uiState.value
        outState.putBoolean("showAlertBottomSheet", state.alertBottomSheet.showAlertBottomSheet)
        outState.putBoolean("savedStateRefreshBuyBack", state.refreshBuyBackOnResume)
        outState.putParcelable("savedStateProduct", state.product)

        outState.putParcelable(
            "savedStateCharctProduct",
            characteristicsViewModel.uiState.value.product
        )

        outState.putParcelable("savedStateReviewsProduct", reviewsViewModel.uiState.value.product)
        outState.putParcelable("savedStateSelectedInfinityService", insuranceViewModel.uiState.value.selection)
        outState.putParcelable("savedStateSelectedApplecareService", appleCarePlusViewModel.uiState.value.selected)
        outState.putString("savedStateAdditionalInfoTitle", additionalInfoViewModel.uiState.value.title)
        outState.putString("savedStateReviewsDesc", additionalInfoViewModel.uiState.value.description)
        outState.putBoolean("savedStateIsInfinityAddToCart", insuranceViewModel.uiState.value.isAddToCart)
        outState.putBoolean("savedStateIsAppleCareAddToCart", appleCarePlusViewModel.uiState.value.isAddToCart)
        // The list is wrapped in Promises so it can be stored as a single Parcelable.
        outState.putParcelable(
            "savedStateMkpPromises",
            Promises(viewModel.uiState.value.marketPlacePromises)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // savedInstanceState is null on first creation, so both flags start out false.
        val showAlertBottomSheet = savedInstanceState?.getBoolean(
            "showAlertBottomSheet",
            false
        ) ?: false

        val refreshBuyBackOnResume = savedInstanceState?.getBoolean(
            "savedStateRefreshBuyBack",
            false
        ) ?: false

        // Typed getParcelable is only available from API 33
        val bundle = requireArguments()
        val mode = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("mode", ProductSheetMode::class.java)
        } else {
            // The pre-33 path uses the untyped getter. The safe cast yields a null mode if the
            // entry is missing or of another type.
            @Suppress("DEPRECATION")
            bundle.getParcelable("mode") as? ProductSheetMode
        }

        anchor = requireArguments().getString("anchor")

        restoreStates(savedInstanceState)

        val composeView = ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle rather than window detachment. The
            // composition therefore survives transient detaches but is released along with the
            // view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ElsaviaDSTheme(dynamicColor = false, edgeToEdge = true) {
                    val nav = rememberNavController()
                    // Set only once composition runs. Until then it stays null, and the back
                    // handler passes presses straight to the activity.
                    this@ProductSheetFragment.navigationController = nav
                    ProductSheetScreen(navigationController = nav)
                }
            }
        }

        val viewModel = viewModel
        val activity = requireActivity()

        val productName = requireContext().getString(R.string.product_fiche)
        val productNotice = requireContext().getString(R.string.product_notice)
        val productEuFiche = requireContext().getString(R.string.product_eu_fiche)


        // Runs on every view creation, including after recreation, with the flags restored from
        // saved state. A missing "product_is_top_product" is read as false.
        viewModel.init(
            activity,
            mode,
            requireArguments().getString("product_id"),
            requireArguments().getString("product_offer_id"),
            requireArguments().getString("product_algolia_query_id"),
            requireArguments().getString("product_search_query"),
            requireArguments().getBoolean("product_is_top_product"),
            requireArguments().getString("product_algolia_index_name"),
            requireArguments().getString("site_id"),
            productName,
            productEuFiche,
            productNotice,
            requireContext().openHtmlAssetFile("product_marketplace_warranty_popin.html"),
            showAlertBottomSheet,
            refreshBuyBackOnResume,
        )

        return composeView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        viewModel.refreshBuyBack()

        // Pops the inner NavHost first and, once its back stack is empty, hands the
        // back press over to the activity's dispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val controller = navigationController
                    // popBackStack returns false once the inner graph has nothing left to pop. The
                    // back press then leaves this screen.
                    if (controller != null && controller.popBackStack()) return
                    // Disable this callback before re-dispatching. Otherwise the dispatcher would
                    // hand the press straight back to this still-enabled callback and loop
                    // forever.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            },
        )
    }

}
