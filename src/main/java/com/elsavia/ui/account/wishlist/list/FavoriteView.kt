/*
 * Shows a scrollable column of wishlist cards, or an empty-state view when the view model reports
 * no wishlists. FavoriteView takes the wishlists from the UI state and sends each card tap back to
 * the view model's openWishlist with the tapped entry. WishlistItem draws one card with a name, a
 * pluralised product count and a row of up to three thumbnails, plus a tile for any products
 * beyond those three. Picture size comes from the screen width, so the layout depends on the
 * current configuration.
 */
package com.elsavia.ui.account.wishlist.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.data.models.wishlist.WishlistWithProducts
import com.elsavia.ui.account.wishlist.common.EmptyWishlistView
import com.elsavia.ui.account.wishlist.common.pictureWishlistModifier
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun FavoriteView(
    state: WishlistsUiState,
    viewModel: WishlistsViewModel,
    onClickEmptyButton: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.XL)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Whether the list is empty is asked of the view model, but the cards are built from
        // state.wishlists, so a null list in the state draws no cards here.
        if (viewModel.isWishlistsEmpty()) {
            EmptyWishlistView(onClickEmptyButton = onClickEmptyButton)
        } else {
            // Each lambda captures its own entry, so tapping a card opens exactly that wishlist.
            state.wishlists?.forEach { wishlistWithProducts ->
                WishlistItem(wishlist = wishlistWithProducts,
                    onClick = {
                        viewModel.openWishlist(wishlistWithProducts)
                    })
            }
        }
        // Added in both branches, this leaves extra room at the bottom of the scroll on top of the
        // spacedBy gaps.
        Spacer(modifier = Modifier.size(Spacing.XL))
    }
}

@Composable
fun WishlistItem(wishlist: WishlistWithProducts, onClick: () -> Unit) {
    val configuration = LocalConfiguration.current
    // The result is floor((width − 4·XL − 3·MD) / 4) in dp, since toInt drops the fraction before
    // the integer division; for example, 290.5dp left over becomes 290, then 72dp per picture.
    val screenWidth = configuration.screenWidthDp
    // Width of one picture so that four fit in a row, minus paddings and spacings
    val pictureSize: Dp =
        (screenWidth.dp - Spacing.XL * 4 - Spacing.MD * 3).value.toInt().div(4).dp

    val products = wishlist.products

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.dsColorsV2.white,
                shape = RoundedCornerShape(Radius.XL)
            )
            .clip(RoundedCornerShape(Radius.XL))
            .clickable { onClick() }
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The display name comes from the wishlist nested inside the wishlist-with-products pair.
        Text(
            text = wishlist.wishlist.name,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.SemiBold
        )
        // The size is passed twice: once to choose the plural form and once as the number
        // formatted into it.
        Text(
            text = pluralStringResource(
                R.plurals.wishlist_nb_products,
                products.size,
                products.size
            ),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
            fontSize = FontSize.TEXT_XS
        )
        Spacer(modifier = Modifier.size(Spacing.MD))

        // For example, 5 products give 3 thumbnails and a remaining count of 2, 2 products give 2
        // thumbnails and no count tile, and 0 products give the heart icon alone.
        val previewProducts = products.take(3)
        val remainingCount = (products.size - previewProducts.size).coerceAtLeast(0)

        // Three thumbnails with spacers plus the count tile can be wider than the card, so the row
        // scrolls sideways instead of clipping.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With no products, a single tinted heart icon of the same picture size fills the row
            // in place of thumbnails.
            if (previewProducts.isEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.ic_heart_solid),
                    contentDescription = "wishlist image",
                    modifier = Modifier
                        .pictureWishlistModifier(pictureSize),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue300
                )
            }
            // Each thumbnail is followed by a spacer, which also separates the last thumbnail from
            // the count tile; the heart drawable shows while an image loads or if it fails.
            previewProducts.forEach { product ->
                AsyncImage(
                    model = product.thumbnail,
                    contentDescription = "",
                    modifier = Modifier
                        .pictureWishlistModifier(pictureSize),
                    placeholder = painterResource(R.drawable.ic_heart_solid),
                    error = painterResource(R.drawable.ic_heart_solid),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.size(Spacing.MD))
            }

            if (remainingCount > 0) {
                // The count tile uses the same picture modifier, so it lines up with the
                // thumbnails and centres its text in that box.
                Column(
                    modifier = Modifier
                        .pictureWishlistModifier(pictureSize)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.purchases_list_remaining_lines, remainingCount),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_LG,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
