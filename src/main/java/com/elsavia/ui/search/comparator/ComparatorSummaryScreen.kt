/*
 * Renders the product comparator overlay for a search screen from the ui state of a
 * ComparatorSummaryViewModel: a compare button bar, a bottom sheet listing the products picked for
 * comparison, and error or cleared-comparator toasts. The state flow is collected with lifecycle
 * awareness, and each user action is forwarded to the view model, whose next state drives
 * recomposition; these composables keep no state of their own. The uiState field picks the layout:
 * UNSELECTED shows one outlined button, SELECTED shows a close circle plus a primary compare
 * button, and VISIBLE with at least one product opens the sheet. Every way out of the sheet calls
 * updateVisibilityBottomComparator and then updateSelectedComparatorButton.
 */
package com.elsavia.ui.search.comparator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.ButtonSecondaryOutlined
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.utils.scaledHeightForFontSize
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.thumbnail
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry point of the overlay; listName is optional, and when it is null the comparator list is not
 * initialised from here.
 */
@Composable
fun ComparatorSummaryScreen(
    viewModel: ComparatorSummaryViewModel = koinViewModel(),
    listName: String?
) {
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is only drawn once the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so this runs once when the screen enters composition; a later change of
    // listName does not run it again. The list is initialised before appEvent is called.
    LaunchedEffect(Unit) {
        listName?.let { viewModel.initComparatorList(it) }
        viewModel.appEvent()
    }
    // BottomCenter alignment anchors the button bar and the sheet at the bottom of the full-screen
    // box.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // A non-null errorMessageId shows an error toast; closing it asks the view model to clear
        // the id, which removes the toast on the next state.
        uiState.errorMessageId?.let {
            // zIndex 1f draws the toast above the button bar and sheet declared later in this Box,
            // which would otherwise be drawn on top of it.
            DSToast(
                modifier = Modifier
                    .zIndex(1f)
                    .align(Alignment.BottomCenter)
                    .padding(vertical = Spacing.XL),
                toastData = ToastData(
                    type = ToastType.Error,
                    duration = ToastDuration.Medium,
                    messageId = it
                ),
                onClose = { viewModel.clearErrorMessage() }
            )
        }
        // Set from the sheet's delete link through showDeletionToast(true); the toast stays until
        // its onClose calls finishClearingComparator.
        if (uiState.showDeletionToast) {
            // The white full-width column gives the info toast an opaque strip of its own instead
            // of floating over the content.
            Column(
                modifier = Modifier
                    .zIndex(1f)
                    .fillMaxWidth()
                    .background(MaterialTheme.dsColorsV2.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DSToast(
                    modifier = Modifier.padding(top = Spacing.MD, bottom = Spacing.MD),
                    toastData = ToastData(
                        type = ToastType.Info,
                        duration = ToastDuration.Medium,
                        messageId = R.string.comparator_cleared
                    ),
                    onClose = { viewModel.finishClearingComparator() }
                )
            }
        }
        // Rendered in every state; it draws nothing itself when uiState is neither UNSELECTED nor
        // SELECTED.
        ComparatorSelectButton(
            viewModel,
            uiState,
            modifier = Modifier.padding(bottom = Spacing.XL_3)
        )
        // A null product list counts as empty here, so the sheet stays hidden with nothing to show
        // even if uiState is VISIBLE.
        AnimatedVisibility(
            visible = uiState.uiState == ComparatorUiState.VISIBLE &&
                !(uiState.productsComparison ?: emptyList()).isEmpty()
        ) {
            BottomComparator(viewModel, uiState)
        }
    }
}


/**
 * Draws the compare controls for the two button states; any other uiState value yields no content.
 */
@Composable
private fun ComparatorSelectButton(
    model: ComparatorSummaryViewModel,
    state: ComparatorSummaryUiState,
    modifier: Modifier = Modifier
) {
    // The icon is only set when the list is non-null and empty; with products present the badge
    // shows the count instead, and with a null list both icon and badge are null.
    val iconResourceId = if (state.productsComparison?.isEmpty() == true)
        R.drawable.ic_three_box
    else
        null
    // Unselected: a single centred outlined button that asks the view model to move to the
    // selected state.
    if (state.uiState == ComparatorUiState.UNSELECTED) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ButtonSecondaryOutlined(
                iconStart = R.drawable.ic_three_box,
                text = stringResource(R.string.compare),
                textSize = FontSize.TEXT_SM,
                onClick = {
                    model.updateSelectedComparatorButton()
                }
            )
        }
    }
    else if (state.uiState == ComparatorUiState.SELECTED) {
        // Selected: a close circle next to a primary compare button; both are centred in this row.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip comes before clickable so the touch ripple stays inside the 36.dp circle.
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(36.dp)
                    .background(
                        MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                        CircleShape
                    )
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
                        shape = CircleShape
                    )
                    .clickable {
                        // Same call as the outlined button, used here to leave the selected state.
                        model.updateSelectedComparatorButton()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.cross_dark),
                    contentDescription = null
                )
            }
            Spacer(modifier = Modifier.width(Spacing.MD))
            // Enabled only with at least one product; a null list leaves it disabled. Tapping it
            // asks the view model to open the sheet.
            ButtonPrimary(
                enabled = state.productsComparison?.isNotEmpty() ?: false,
                onClick = {
                    model.updateVisibilityBottomComparator()
                },
                text = stringResource(R.string.compare),
                textSize = FontSize.TEXT_SM,
                iconStart = iconResourceId,
                badge = state.productsComparison?.size
            )
        }
    }
}


/**
 * Bottom sheet listing the compared products with a title, a horizontal card row and the delete
 * and compare actions.
 */
@Composable
private fun BottomComparator(
    model: ComparatorSummaryViewModel,
    state: ComparatorSummaryUiState
) {
    // Falls back to an empty list so the size and the slot logic below never deal with null.
    val productsComparison = state.productsComparison ?: emptyList()
    // Swiping or tapping outside the sheet runs the same two calls as the close icon, in the same
    // order.
    DSBottomSheet(
        onDismissRequest = {
            model.updateVisibilityBottomComparator()
            model.updateSelectedComparatorButton()
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.dsColorsV2.white,
                        RoundedCornerShape(
                            topStart = Radius.XL_4,
                            topEnd = Radius.XL_4
                        )
                    )
                    .padding(bottom = Spacing.XL),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.Start
            ) {
                // Title row: the centred, weighted title takes the remaining width and the close
                // icon sits at the end.
                Row(
                    modifier = Modifier.padding(Spacing.XL),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The count is passed as a format argument of the compare_products string.
                    Text(
                        text = stringResource(
                            R.string.compare_products,
                            productsComparison.size
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = Spacing.XL),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        fontSize = FontSize.TEXT_MD,
                        fontWeight = FontWeight.W600,
                        textAlign = TextAlign.Center,
                        lineHeight = FontSize.DISPLAY_XS
                    )
                    Icon(
                        painter = painterResource(R.drawable.cross_dark),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically)
                            .clickable {
                                // Hides the sheet first, then updates the button state, matching
                                // every other exit path.
                                model.updateVisibilityBottomComparator()
                                model.updateSelectedComparatorButton()
                            },
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                    )
                }
                // Horizontal list of product cards centred across the sheet width.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A trailing empty slot invites the user to add another product
                    val productsToDisplay = if (
                        1 <= productsComparison.size &&
                        productsComparison.size < 4
                    ) {
                        // With 1 to 3 products a null is appended and drawn as the add-another
                        // placeholder; for example 2 products give 3 cards, while 4 or more give
                        // only the product cards and no placeholder.
                        productsComparison + listOf(null)
                    } else {
                        productsComparison
                    }
                    // The card is read from productsToDisplay by index, so the trailing null
                    // reaches ProductCardComparator as a placeholder.
                    itemsIndexed(productsToDisplay) { index, _ ->
                        ProductCardComparator(
                            productComparison = productsToDisplay[index],
                            onDeleteProductClick = {
                                model.removeProductFromComparator(it)
                            },
                            onProductClick = {
                                model.goToProduct(it.product)
                                model.updateVisibilityBottomComparator()
                                model.updateSelectedComparatorButton()
                            },
                            modifier = Modifier.padding(start = Spacing.MD)
                        )
                    }
                }
                // Delete and compare actions under the card row.
                BottomComparatorButton(model, state)
            }
        }
    )
}


/**
 * Footer of the sheet: an underlined link that empties the comparator and a primary button that
 * opens the comparison.
 */
@Composable
private fun BottomComparatorButton(
    model: ComparatorSummaryViewModel,
    state: ComparatorSummaryUiState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The product count is a format argument of the comparator_delete text; a null list counts
        // as 0.
        Text(
            text = stringResource(
                R.string.comparator_delete,
                (state.productsComparison ?: emptyList()).size
            ),
            modifier = Modifier.clickable {
                // The deletion toast flag is raised before the list is cleared, then the sheet is
                // closed and the button state updated.
                model.showDeletionToast(true)
                model.clearComparator()
                model.updateVisibilityBottomComparator()
                model.updateSelectedComparatorButton()
            },
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.W400,
            textDecoration = TextDecoration.Underline,
            lineHeight = FontSize.TEXT_XL
        )
        // Comparing needs at least two products; for example with one product in the list this
        // button is disabled.
        ButtonPrimary(
            enabled = (state.productsComparison ?: emptyList()).size >= 2,
            text = stringResource(R.string.compare),
            backgroundColor =
                MaterialTheme.dsColorsV2.buttonPrimaryLightBackground,
            onClick = {
                model.goToComparator()
                model.updateVisibilityBottomComparator()
                model.updateSelectedComparatorButton()
            }
        )
    }
}


/**
 * One card of the row: a product with its image, brand, label and remove icon, or the add-another
 * placeholder when productComparison is null.
 */
@Composable
private fun ProductCardComparator(
    productComparison: ProductComparison?,
    onDeleteProductClick: (ProductComparison) -> Unit,
    onProductClick: (ProductComparison) -> Unit,
    modifier: Modifier
) {
    // Font scale from the current density, so the card height can follow the user's text size
    // setting.
    val fontScale = LocalDensity.current.fontScale
    // Shadows the parameter so the caller's padding comes first, then the white rounded
    // background, the computed height from the 158.dp base and the border, in that order.
    val modifier = modifier
        .background(
            MaterialTheme.dsColorsV2.white,
            shape = RoundedCornerShape(Radius.MD)
        )
        .height(scaledHeightForFontSize(158.dp, fontScale))
        .border(
            width = 1.dp,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
            shape = RoundedCornerShape(Radius.MD)
        )
    // Children stack from the top start; the remove icon below overrides this with its own TopEnd
    // alignment.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // A null entry is the trailing placeholder slot added by BottomComparator.
        if (productComparison != null) {
            // The whole card area is clickable; the padding is applied after clickable so the tap
            // area covers the card edge too.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        onProductClick.invoke(productComparison)
                    }
                    .padding(Spacing.MD),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // A fixed 72.dp height with Fit keeps thumbnails of any aspect ratio inside the
                // same box.
                AsyncImage(
                    model = productComparison.product.thumbnail,
                    contentDescription = null,
                    modifier = Modifier
                        .height(72.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.dsColorsV2.white),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
                // Brand is limited to one line and the commercial label to two, both ellipsised,
                // so long names keep the fixed card height.
                Text(
                    text = productComparison.product.brand,
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W600,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = productComparison.product.commercialLabel,
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // Declared after the column so it is drawn above it and receives taps first in its own
            // corner.
            Icon(
                painter = painterResource(R.drawable.cross_circle_white),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        // Padding is added after clickable, so the touch target is the 24.dp icon
                        // plus Spacing.MD on each side.
                        onDeleteProductClick.invoke(productComparison)
                    }
                    .padding(Spacing.MD)
                    .size(24.dp)
                    .align(Alignment.TopEnd),
                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
            )
        } else {
            // Placeholder card: same frame as a product card, with centred text and no click
            // handler.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Centred grey hint asking the user to add another product to compare.
                Text(
                    text = "Ajouter un autre produit à comparer",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
