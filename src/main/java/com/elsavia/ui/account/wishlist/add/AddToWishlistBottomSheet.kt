/*
 * Shows a bottom sheet where the user picks one of their wishlists to add a product to, or creates
 * a new one. AddToWishlistBottomSheet renders the state of AddProductToWishlistViewModel. It
 * initializes the view model once with the product and its search identifiers. Clicks on a
 * wishlist row, the create button and the create dialog are sent back to the view model. Each row
 * is drawn by WishListItemBottomSheet, which is disabled when the view model reports that a
 * product of the list is already in that wishlist. Closing after a successful action is driven by
 * the view model's dismissDialog flag rather than by the click handlers.
 */
package com.elsavia.ui.account.wishlist.add

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.data.models.wishlist.WishlistWithProducts
import com.elsavia.ui.account.wishlist.common.CreateOrRenameWishlistDialog
import com.elsavia.ui.account.wishlist.common.pictureWishlistModifier

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The algoliaQueryId and algoliaIndexName parameters are only passed on to initialize. The default
 * viewModel() returns the instance held by the nearest ViewModelStoreOwner, so that instance can
 * outlive one showing of the sheet.
 */
@Composable
fun AddToWishlistBottomSheet(
    productItemList: ProductItemList,
    algoliaQueryId: String? = null,
    algoliaIndexName: String? = null,
    fromShare: Boolean = false,
    viewModel: AddProductToWishlistViewModel = viewModel(),
    onDismiss: () -> Unit,
) {
    // Collection only runs while the lifecycle is at least STARTED, and every new state recomposes
    // the sheet.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val wishlists = uiState.wishlists

    // Keyed on Unit, so initialize runs once when the sheet enters composition. It does not run
    // again on recomposition, and later changes to these parameters are not forwarded.
    LaunchedEffect(Unit) {
        viewModel.initialize(productItemList, fromShare, algoliaQueryId, algoliaIndexName)
    }

    // Keyed on the flag value, so the effect restarts whenever dismissDialog flips. When it is
    // true, the view model is told through changeDismissDialog first, and then the caller's
    // onDismiss runs.
    LaunchedEffect(uiState.dismissDialog) {
        if (uiState.dismissDialog) {
            viewModel.changeDismissDialog()
            onDismiss()
        }
    }


    // A swipe or outside tap first clears the create-dialog flag in the view model and then
    // notifies the caller.
    DSBottomSheet(
        dragHandle = true,
        onDismissRequest = {
            viewModel.changeCreateWishlistDialogVisibility(false)
            onDismiss()
        },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(Spacing.XL),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // DIALOG TO CREATE A NEW WISHLIST
                if (uiState.showCreateWishlistDialog) {
                    // onConfirm hands the entered name to createWishlist. The dialog stays
                    // composed until the view model sets showCreateWishlistDialog to false, which
                    // its onDismiss does explicitly.
                    CreateOrRenameWishlistDialog(
                        onConfirm = {
                            viewModel.createWishlist(it)
                        },
                        onDismiss = {
                            viewModel.changeCreateWishlistDialogVisibility(false)
                        },
                    )
                }
                // Header row with a close icon on the right, balanced on the left so the title is
                // centred across the full row.
                Row(
                    modifier =
                        Modifier.padding(horizontal = Spacing.XL)
                            .padding(bottom = Spacing.MD),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The transparent tint and lack of a click handler make this icon only reserve
                    // 24dp. This mirrors the close icon so the weighted title sits in the true
                    // centre.
                    Icon(
                        painterResource(id = R.drawable.picto_close),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.dsColorsV2.transparent
                    )
                    // weight(1f) gives the title all the width left between the two 24dp icons. A
                    // long title is cut to one line with an ellipsis.
                    Text(
                        text = stringResource(id = R.string.wishlist_choose_wishlist),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The visible close icon calls onDismiss directly, without going through the
                    // view model.
                    Icon(
                        painterResource(id = R.drawable.picto_close),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp).clickable { onDismiss() },
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    )
                }
                Column(
                    modifier =
                        Modifier.fillMaxWidth()
                            .padding(horizontal = Spacing.XL_3)
                            .padding(
                                top = Spacing.MD,
                                bottom = Spacing.XL_3,
                            ),
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null list draws no rows, and the create button below is hidden too. An
                    // empty list draws no rows but still shows the button.
                    if (wishlists != null) {
                        LazyColumn(
                            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                        ) {
                            // enabled is recomputed for each row on every recomposition. It checks
                            // against uiState.productItemList, the view model's copy, not the
                            // productItemList parameter.
                            items(wishlists.size) { index ->
                                val enabled =
                                    !viewModel.isAnyProductAlreadyInWishlist(
                                        wishlists[index],
                                        uiState.productItemList,
                                    )
                                // A click passes the row's wishlist to addProductToWishlist.
                                // Disabled rows never invoke this callback.
                                WishListItemBottomSheet(
                                    wishlist = wishlists[index],
                                    onWishlistClick = { wishlistWithProducts ->
                                        viewModel.addProductToWishlist(wishlistWithProducts)
                                    },
                                    enabled = enabled,
                                )
                            }
                        }
                    }
                    // The create button appears only while there are fewer than 10 wishlists. For
                    // example, 9 lists show it and 10 hide it. A null list skips the whole block.
                    wishlists?.size?.let { size ->
                        if (size < 10) {
                            // This only opens the create dialog; creating the wishlist happens in
                            // that dialog's onConfirm.
                            ButtonPrimary(
                                modifier = Modifier.fillMaxWidth(),
                                size = CTASize.Medium,
                                text = stringResource(id = R.string.wishlist_bottom_sheet_add_wishlist),
                                onClick = {
                                    viewModel.changeCreateWishlistDialogVisibility(true)
                                },
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * Draws one selectable wishlist card with a picture, the name, a product count and, when disabled,
 * an already-in-list notice.
 */
@Composable
fun WishListItemBottomSheet(
    wishlist: WishlistWithProducts,
    enabled: Boolean = true,
    onWishlistClick: (localWishlistWithProducts: WishlistWithProducts) -> Unit,
) {
    // Despite its name, this holds the base modifier. Enabled rows get only a thin outline, while
    // disabled rows get a gray filled background and no border.
    val backgroundColor =
        if (enabled) {
            Modifier.fillMaxWidth()
                .border(
                    Stroke.SMALL,
                    MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                    RoundedCornerShape(Radius.XL_2),
                )
        } else {
            Modifier.fillMaxWidth()
                .background(
                    MaterialTheme.dsColorsV2.gray.gray300,
                    RoundedCornerShape(Radius.XL_2),
                )
        }
    // Clipping comes after the border or background and before clickable, so the ripple stays
    // inside the rounded shape. clickable(enabled) ignores taps on disabled rows. Padding comes
    // last, so the whole padded area is tappable.
    Row(
        modifier =
            backgroundColor
                .clip(RoundedCornerShape(Radius.XL_2))
                .clickable(enabled = enabled) { onWishlistClick(wishlist) }
                .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Without a thumbnail, a tinted static heart is drawn. Otherwise Coil loads the thumbnail,
        // showing the same heart while loading and if loading fails.
        if (wishlist.wishlist.thumbnail != null) {
            AsyncImage(
                model = wishlist.wishlist.thumbnail,
                contentDescription = "wishlist image",
                modifier = Modifier.pictureWishlistModifier(),
                placeholder = painterResource(R.drawable.ic_heart_solid),
                error = painterResource(R.drawable.ic_heart_solid),
                contentScale =  ContentScale.Fit,
            )
        } else {
            Icon(
                painterResource(id = R.drawable.ic_heart_solid),
                contentDescription = "wishlist image",
                modifier = Modifier.pictureWishlistModifier(),
                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue300,
            )
        }
        // Gives the horizontal gap between the picture and the text column.
        Spacer(modifier = Modifier.size(Spacing.MD))
        // SpaceBetween places the name and count at the top and the already-in-list notice below
        // them.
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = wishlist.wishlist.name,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.SemiBold,
                )
                // The product count both selects the plural form and fills the format argument.
                // For example, 1 product picks the singular form, and 3 picks the plural form
                // showing 3.
                Text(
                    text =
                        pluralStringResource(
                            id = R.plurals.wishlist_nb_products,
                            count = wishlist.products.size,
                            wishlist.products.size,
                        ),
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                    fontSize = FontSize.TEXT_XS,
                )
            }
            // ALREADY IN LIST MESSAGE
            if (!enabled) {
                // Shown only on disabled rows, which matches their gray background.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painterResource(id = R.drawable.ic_check),
                        contentDescription = "check icon",
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                    )
                    Text(
                        text = stringResource(R.string.wishlist_bottom_sheet_already_in_list),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                        fontSize = FontSize.TEXT_XXS,
                    )
                }
            }
        }
    }
}
