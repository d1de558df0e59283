package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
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

/**
 * Product sheet screen. Every view model below is scoped to this fragment, so they survive
 * configuration changes and are cleared together only when the fragment is finally destroyed.
 */
class ProductSheetFragment : Fragment() {
	/**
	 * Each `by viewModels()` instance is created lazily on first access, so a section's view model
	 * is not built until its code touches it.
	 */
	private val viewModel: ProductSheetViewModel by viewModels()

    private val reviewsViewModel: ProductReviewsViewModel by viewModels()
	private val reviewViewModel: ProductReviewViewModel by viewModels()

	private val galleryViewModel: GalleryViewModel by viewModels()
	private val presentationViewModel : ProductPresentationViewModel by viewModels()
	private val characteristicsViewModel : ProductCharacteristicsViewModel by viewModels()
	private val additionalInfoViewModel : AdditionalInfoViewModel by viewModels()

	private val bundleListViewModel : BundleListViewModel by viewModels()
    private val otherOffersViewModel : OtherOffersViewModel by viewModels()
	private val insuranceViewModel : InsuranceViewModel by viewModels()
	private val installationServiceViewModel : InstallationServiceViewModel by viewModels()
	private val deliveryViewModel : DeliveryViewModel by viewModels()
	private val pickupViewModel : PickUpViewModel by viewModels()
	private val deliverySearchViewModel : DeliverySearchViewModel by viewModels()
	private val appleCarePlusViewModel : AppleCarePlusViewModel by viewModels()
	private val serviceViewModel : ProductServiceViewModel by viewModels()
	private val clubPlusViewModel : ClubPlusViewModel by viewModels()
	private val boxContentViewModel : BoxContentViewModel by viewModels()


	/**
	 * Reading this before it is assigned throws UninitializedPropertyAccessException.
	 */
	private lateinit var navigationController: NavHostController
	/**
	 * Public and lateinit, so any caller reading it before assignment gets
	 * UninitializedPropertyAccessException.
	 */
	lateinit var anchor: String

	/**
	 * Writers and readers match entries by these string values, not by the constant names.
	 * Changing a value breaks any entry still written or read under the old string, and two
	 * constants sharing a value would overwrite each other.
	 */
	companion object {
		const val ARG_SAVED_STATE_REFRESH_BUY_BACK = "savedStateRefreshBuyBack"
		const val ARG_SAVED_STATE_ADDITIONAL_INFO_TITLE = "savedStateAdditionalInfoTitle"
		const val ARG_SAVED_STATE_ADDITIONAL_INFO_DESC = "savedStateReviewsDesc"
		const val ARG_SAVED_STATE_PRODUCT_IN_REVIEWS = "savedStateReviewsProduct"
		const val ARG_SAVED_STATE_PRODUCT_IN_CHARAC = "savedStateCharctProduct"
		const val ARG_SAVED_STATE_PRODUCT = "savedStateProduct"
		//Apple Care Add To Cart Offer
		const val ARG_SAVED_STATE_IS_APPLECARE_ADD_TO_CART = "savedStateIsAppleCareAddToCart"
		const val ARG_SAVED_STATE_SELECTED_APPLECARE_SERVICE = "savedStateSelectedApplecareService"
		//Infinity Add To Cart Offer
		const val ARG_SAVED_STATE_IS_INFINITY_ADD_TO_CART = "savedStateIsInfinityAddToCart"
		const val ARG_SAVED_STATE_SELECTED_INFINITY_SERVICE = "savedStateSelectedInfinityService"
		const val ARG_SITE_ID = "site_id"
		const val ARG_PRODUCT_SEARCH_QUERY = "product_search_query"
		const val ARG_PRODUCT_ID = "product_id"
		const val ARG_PRODUCT_OFFER_ID = "product_offer_id"
		const val ARG_PRODUCT_ALGOLIA_INDEX_NAME = "product_algolia_index_name"
		const val ARG_PRODUCT_ALGOLIA_QUERY_ID = "product_algolia_query_id"
		const val ARG_PRODUCT_IS_TOP_PRODUCT = "product_is_top_product"
		const val ARG_ANCHOR = "anchor"
		const val ARG_MODE = "mode"
		const val ANCHOR_PRODUCT_REVIEW = "Avis-clients"

		const val ARG_SAVED_STATE_SHOW_ALERT_BOTTOM_SHEET = "showAlertBottomSheet"

		const val ARG_SAVED_STATE_MKP_PROMISES = "savedStateMkpPromises"
	}
}
