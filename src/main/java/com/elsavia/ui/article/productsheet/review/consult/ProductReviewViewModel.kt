package com.elsavia.ui.article.productsheet.review.consult

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import elsavia.core.BLGMobileSDK
import elsavia.network.models.reviews.BLGReviewFeedbackType
import elsavia.network.models.reviews.BLGReviewType

import com.elsavia.core.R
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.media.MediaItem
import com.elsavia.data.models.media.MediaList
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.launchApiRequest

import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class ProductReviewViewModel:ViewModel(), KoinComponent {

  private val _uiState = MutableStateFlow(ProductReviewUiState())
  val uiState: StateFlow<ProductReviewUiState> = _uiState

  private val deeplinkManager: DeepLinkManager by inject()
  private val trackingRepo: UserTrackingRepo by inject()
  private val kmm: BLGMobileSDK by inject()
  private val context: Context by inject()
  private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

  fun initialize(review: ProductReview, productPimId: String?) {
    // Each call tracks a screen view again.
    trackingRepo.trackScreenView(page = Page.ProductReviews)
    // Medias are derived from the review here, so openGallery only works after this call.
    _uiState.value = _uiState.value.copy(
      review = review,
      productPimId = productPimId,
      medias = MediaItem.getMediaItemFromReview(review)
    )
    setCurrentPageUseCase(page = Page.ProductReviews)
  }

  fun openGallery(index: Int) {
    // Before initialize medias is null and the call does nothing; index is forwarded as given.
    uiState.value.medias?.let { medias ->
      val bundle = Bundle()
      // The "gallery" destination receives the medias and index in this bundle under these keys.
      bundle.putParcelable("medias", MediaList(medias))
      bundle.putInt("index", index)
      deeplinkManager.navigate("gallery", bundle)
    }
  }

  fun evaluateReview(reviewId: String, isTester: Boolean, feedbackType: BLGReviewFeedbackType) {
    // onFailure only logs the review id and changes no state, so that path shows no toast.
    viewModelScope.launchApiRequest(
      coroutineName = "evaluateReview",
      exceptionBlock = { Timber.w("Failed to evaluate review: $reviewId") },
      executableBlock = {
        val type = if (isTester) BLGReviewType.TESTER else BLGReviewType.CUSTOMER
        val result = kmm.reviewsRepository.evaluateReview(reviewId, type, feedbackType)
        val isSuccess = checkResult(result)


        withContext(Dispatchers.Main) {
          // The result is written even on failure, so observers see false; the error toast is
          // added separately below.
          _uiState.value = _uiState.value.copy(reviewSuccessfullyRating = isSuccess)
        }

        if (!isSuccess) {
          // Only a failed evaluation sets a toast; a success never clears an earlier one.
          _uiState.value = _uiState.value.copy(
            toastData = ToastData(
              type = ToastType.Error, duration = ToastDuration.Short,
              message = context.getString(R.string.unknown_error_desc)
            )
          )
        }
      }
    )
  }
}
