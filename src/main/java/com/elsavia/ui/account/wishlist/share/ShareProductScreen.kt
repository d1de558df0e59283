/*
 * Shows a product thumbnail in a bottom sheet with a share action and an optional add-to-wishlist
 * action. ShareProductBottomSheet wraps ShareProductScreen in DSBottomSheet. ShareProductScreen
 * passes its inputs to ShareProductViewModel once, then renders everything from the view model's
 * uiState rather than from its own parameters. Sharing is handled by the view model, while closing
 * and adding to the wishlist are passed back to the caller through callbacks.
 */
package com.elsavia.ui.account.wishlist.share

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The same onDismiss is used for the sheet's own dismiss request and for the screen's close icon
 * and state-driven dismissal, so every close path ends in one caller callback.
 */
@Composable
fun ShareProductBottomSheet(
    pageCat1: String, productId: String, productThumbnail: String,
    isInWishlist: Boolean, onDismiss: () -> Unit, onAddToWishlist: () -> Unit,
) {
    DSBottomSheet(onDismissRequest = onDismiss) {
        ShareProductScreen(
            onDismiss = onDismiss,
            onAddToWishlist = onAddToWishlist,
            pageCat1 = pageCat1,
            productId = productId,
            productThumbnail = productThumbnail,
            isInWishlist = isInWishlist
        )
    }
}

/**
 * The viewModel default comes from the nearest ViewModelStoreOwner, so a screen shown again in the
 * same owner gets the same instance back.
 */
@Composable
fun ShareProductScreen(
    pageCat1: String,
    productId: String,
    productThumbnail: String,
    isInWishlist: Boolean,
    onDismiss: () -> Unit,
    onAddToWishlist: () -> Unit,
    viewModel: ShareProductViewModel = viewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each emitted state triggers a
    // recomposition of this body.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // onDismiss is called from composition, not from an event handler. It fires again on every
    // recomposition while dismissDialog stays true, so the caller should be able to handle
    // repeated calls until it removes the sheet.
    if (state.dismissDialog) {
        onDismiss()
    }

    // Keyed on Unit, so init runs once when this composable enters composition. New parameter
    // values from later recompositions are not passed to the view model, and the screen keeps
    // showing the values from that first call.
    LaunchedEffect(Unit) { 
        viewModel.init(pageCat1, productId, productThumbnail, isInWishlist) 
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.XL)
    ) {
        // Close button
        Icon(
            painter = painterResource(id = R.drawable.cross_grey),
            contentDescription = "Close",
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
            modifier = Modifier
                .align(Alignment.End)
                .clickable(onClick = onDismiss)
        )

        // Title
        Text(
            text = stringResource(id = R.string.share_product_title),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.MEDIUM_1,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        // Description
        Text(
            text = stringResource(id = R.string.share_product_description),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.SMALL_3,
            textAlign = TextAlign.Center,
        )

        // Product Image
        AsyncImage(
            model = state.productThumbnail,
            contentDescription = "",
            modifier = Modifier
                .size(200.dp)
        )

        // Action buttons
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.SM),
            horizontalAlignment = Alignment.Start,
        ) {
            // Share Button
            ButtonPrimary(
                onClick = { viewModel.shareProduct() },
                modifier = Modifier.fillMaxWidth(),
                size = CTASize.MD,
                iconStart = R.drawable.share_icon,
                text = stringResource(id = R.string.share_product_cta_share),
                iconColor = MaterialTheme.dsColorsV2.white
            )

            // Visibility follows state.isInWishlist from the view model. Clicking only calls the
            // caller's onAddToWishlist, so the button stays visible until the view model's state
            // changes.
            if(!state.isInWishlist) {
                // Add to Wishlist Button
                ButtonOutline(
                    onClick = onAddToWishlist,
                    modifier = Modifier.fillMaxWidth(),
                    size = CTASize.MD,
                    iconStart = R.drawable.picto_wishlist_add,
                    text = stringResource(id = R.string.share_product_cta_add_wishlist),
                    iconColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                )
            }
        }
    }
}
