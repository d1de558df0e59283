/*
 * Shares a product through the system chooser. init logs a screen view and stores the product and
 * tracking page in the state flow, and shareProduct reads that state. Before init, page is null,
 * so no click is tracked.
 */
package com.elsavia.ui.account.wishlist.share

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import com.elsavia.core.R
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShareProductViewModel : ViewModel(), KoinComponent {
    /**
     * Both dependencies are resolved through Koin on first use, not passed through the
     * constructor.
     */
    private val context: Context by inject()
    private val trackingRepo: UserTrackingRepo by inject()

    private val _uiState = MutableStateFlow(ShareProductUiState())
    val uiState: StateFlow<ShareProductUiState> = _uiState

    fun init(
        pageCat1: String,
        productId: String,
        productThumbnail: String,
        isInWishlist: Boolean
    ) {
        trackingRepo.trackScreenView(Page.ShareDialog)
        // copy leaves apiState and dismissDialog unchanged, and the page is built from pageCat1
        // alone.
        _uiState.value = _uiState.value.copy(
            page = Page.CustomizablePage("", "", pageCat1),
            productId = productId,
            productThumbnail = productThumbnail,
            isInWishlist = isInWishlist
        )
    }

    fun shareProduct() {
        with(_uiState.value) {
            page?.let {
                trackingRepo.trackClickNavigation(it, "partage_fiche_produit", null, null, null)
            }
            // If productId is null, an empty string goes into the share message instead of
            // failing.
            val url = productId ?: ""
            with(Intent(Intent.ACTION_SEND)) {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_title))
                putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_message, url))

                val shareIntent = Intent.createChooser(this, context.getString(R.string.share))
                // This flag is required to start an activity from a Context that is not an
                // Activity.
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(context, shareIntent, null)
            }
        }
    }
}
