/*
 * Shows the user's loyalty card in a bottom sheet. It sizes the barcode from the window width and
 * asks the view model to load a bitmap at those pixel dimensions. While the sheet is shown it
 * raises screen brightness, and it restores brightness when the sheet leaves composition. It then
 * picks an error view, a loading overlay or the card content from the collected uiState. The
 * card's colours and icons come from the private helpers, keyed on the user's program, with
 * NO_PROGRAM standing in when the program is null; the wallet button calls back into the view
 * model.
 */
package com.elsavia.ui.account.wallet

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.CircularLoaderSize
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.utils.maximizeScreenBrightness
import com.elsavia.core.utils.restoreScreenBrightness
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.google.wallet.button.ButtonType
import com.google.wallet.button.WalletButton
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Entry composable: onDismiss is used for sheet dismissal, the close icon and the error view's
 * retry, while viewModel defaults to the one scoped to the current ViewModelStoreOwner.
 */
@Composable
fun LoyaltyBarcodeScreen(
    onDismiss: () -> Unit,
    viewModel: LoyaltyBarcodeViewModel = viewModel(),
) {
    val activity = LocalActivity.current
    
    // Calculate barcode dimensions based on screen width
    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current
    // containerSize is in pixels, so it is converted to dp here and the horizontal margin can be
    // subtracted in dp units.
    val screenWidth = with(density) { windowInfo.containerSize.width.toDp() }
    val barcodeWidth = screenWidth - Spacing.MD
    // Converted back to pixels because the view model is given integer pixel sizes for the bitmap.
    val barcodeWidthPx = with(density) { barcodeWidth.roundToPx() }
    // Integer arithmetic with the multiply first, so precision is lost only once; for a 1000 px
    // width, 1000 * 65 = 65000 and 65000 / 247 = 263 (remainder dropped).
    val barcodeHeightPx = barcodeWidthPx * 65 / 247 // Ratio 247:65
    
    // Keyed on Unit, so load runs once when the screen enters composition; a later change of
    // barcodeWidthPx in the same composition does not trigger a reload.
    LaunchedEffect(Unit) {
        viewModel.load(
            width = barcodeWidthPx,
            height = barcodeHeightPx
        )
    }

    // Brightness is raised on entry and restored in onDispose, so it is reset however the sheet
    // leaves composition.
    DisposableEffect(Unit) {
        activity.maximizeScreenBrightness()
        onDispose {
            activity.restoreScreenBrightness()
        }
    }

    // Collection pauses while the lifecycle is below STARTED, so no state is collected while the
    // screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    DSBottomSheet(
        skipPartiallyExpanded = true,
        onDismissRequest = onDismiss
    ) {
        // Only ERROR and LOADING are matched explicitly; every other apiState value renders the
        // card, even when bitmap or contact data are still null.
        when (uiState.value.apiState) {
            ApiState.ERROR -> {
                // Retry here calls onDismiss, so it closes the sheet rather than calling load
                // again.
                ErrorView(
                    onRetry = onDismiss
                )
            }
            ApiState.LOADING -> {
                // zIndex(1f) and the half-transparent fill draw the loader as an overlay that
                // covers the whole sheet area.
                Box(
                    modifier = Modifier
                        .zIndex(1f)
                        .fillMaxSize()
                        .background(MaterialTheme.dsColorsV2.deepBlue.deepBlue800.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularLoader()
                }
            }
            else -> {
                // Receives a snapshot of the current state; addToWallet is routed through a lambda
                // so the content composable does not depend on the view model.
                LoyaltyBarcodeDialogContent(
                    onDismiss = onDismiss,
                    state = uiState.value,
                    onAddToWallet = {
                        viewModel.addToWallet()
                    }
                )
            }
        }
    }
}

/**
 * Builds the card from a state snapshot: a header with a title and close icon, a coloured card
 * with logos, a white barcode panel with the client number, and an optional wallet button.
 */
@Composable
private fun LoyaltyBarcodeDialogContent(
    onDismiss: () -> Unit,
    state: LoyaltyBarcodeUiState,
    onAddToWallet: () -> Unit,
) {
    // When userProgramLoyalty or its program is null, each helper receives NO_PROGRAM, so it falls
    // through to its else branch.
    val backgroundColor = getBackgroundColor(state.userProgramLoyalty?.program ?: ProgramLoyalty.NO_PROGRAM)
    val iconByUserProgramLoyalty = getIconByUserProgramLoyalty(state.userProgramLoyalty?.program ?: ProgramLoyalty.NO_PROGRAM)
    val elsaviaIconByUserProgramLoyalty = getElsaviaIcon(state.userProgramLoyalty?.program ?: ProgramLoyalty.NO_PROGRAM)
    val backgroundShadowColor = getShadowBackgroundColor(state.userProgramLoyalty?.program ?: ProgramLoyalty.NO_PROGRAM)
    // With no program the card background is the light gray100, so a gray700 border is used to
    // outline it; any program reuses the background colour as its border.
    val borderColor = if (state.userProgramLoyalty?.program == null || state.userProgramLoyalty.program == ProgramLoyalty.NO_PROGRAM) {
        MaterialTheme.dsColorsV2.gray.gray700
    } else {
        backgroundColor
    }

    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.dsColorsV2.white
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = Spacing.XL, vertical = Spacing.LG)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Title and close icon share one Box: the title is centred across the full width
                // and the icon is pinned to the end on top of it.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(R.string.my_client_card),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center
                )
                // clip comes before clickable, so the touch ripple is drawn inside the circle.
                Icon(
                    modifier = Modifier
                        .size(Spacing.XL_3)
                        .align(Alignment.CenterEnd)
                        .clip(CircleShape)
                        .clickable(onClick = onDismiss),
                    painter = painterResource(R.drawable.cross_grey),
                    contentDescription = "Close",
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                )
            }
        }
        // Padding comes first, so the shadow, background and border are drawn inside the margins;
        // shadow precedes background so the shadow sits beneath the filled rounded shape.
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.XL_3)
                .padding(bottom = Spacing.XL_3)
                .shadow(
                    elevation = Spacing.LG,
                    shape = RoundedCornerShape(Radius.XL_3),
                    ambientColor = backgroundShadowColor,
                )
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(Radius.XL_3)
                )
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(Radius.XL_3)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = Spacing.XL_2, vertical = Spacing.XL_2)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The logo sits at the start when a program icon occupies the end, and is
                    // centred alone otherwise; for NO_PROGRAM the icon is null, so ic_elsavia_icon
                    // is centred.
                    Image(
                        modifier = Modifier
                            .size(Spacing.DP_48)
                            .align(
                                if (iconByUserProgramLoyalty != null) {
                                    Alignment.CenterStart
                                } else {
                                    Alignment.Center
                                }
                            ),
                        painter = painterResource(elsaviaIconByUserProgramLoyalty),
                        contentDescription = null
                    )
                    iconByUserProgramLoyalty?.let {
                        Image(
                            modifier = Modifier
                                .size(Spacing.DP_72)
                                .align(Alignment.CenterEnd),
                            painter = painterResource(id = it),
                            contentDescription = null
                        )
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Spacing.XL_2)
                    .padding(horizontal = Spacing.XL_2),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Inner white panel that holds the barcode and the client number, outlined with
                // the same border colour as the card.
                Column(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.dsColorsV2.white,
                            shape = RoundedCornerShape(Radius.XL_3)
                        )
                        .border(
                            width = 1.dp,
                            color = borderColor,
                            shape = RoundedCornerShape(Radius.XL_3)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                            /* start = */ Spacing.XL_3,
                            /* top = */ Spacing.XL_3,
                            /* end = */ Spacing.XL_3,
                            /* bottom = */ Spacing.XXS,
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Nothing is drawn until the bitmap exists; fillMaxWidth scales the bitmap
                        // to the row width inside the XL_3 padding.
                        state.imageBitmap?.let {
                            Image(
                                modifier = Modifier.fillMaxWidth(),
                                bitmap = it,
                                contentDescription = null,
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 28.dp,
                                end = 28.dp,
                                bottom = Spacing.LG,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.client_number),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.SMALL_2,
                            fontWeight = FontWeight.W400,
                            lineHeight = FontSize.MEDIUM_1
                        )
                        // The weighted spacer takes the leftover width, pushing the contact id to
                        // the end of the row.
                        Spacer(Modifier.weight(1f))
                        // A null contactId shows as empty text, so the label stays and no value
                        // appears.
                        Text(
                            text = state.contactId ?: "",
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.SMALL_2,
                            fontWeight = FontWeight.W400,
                            lineHeight = FontSize.MEDIUM_1
                        )
                    }
                }
            }
        }

        // Add to Wallet Button
        if (state.isWalletAvailable) {
            // The fixed height keeps the sheet the same size when the loader and the button swap.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Spacing.XL_9)
                    .padding(horizontal = Spacing.MD),
                contentAlignment = Alignment.TopCenter
            ) {
                // While adding is in progress the button is replaced by a loader, so it cannot be
                // tapped again until isAddingToWallet turns false.
                if (state.isAddingToWallet) {
                    CircularLoader(
                        size = CircularLoaderSize.MEDIUM,
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                    )
                } else {
                    WalletButton(
                        onClick = onAddToWallet,
                        type = ButtonType.Add,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Card background per program; it is composable because it reads MaterialTheme colours.
 * CLUB_PLUS_RENEW shares the CLUB_PLUS colour, and NO_PROGRAM or any other value gets gray100.
 */
@Composable
private fun getBackgroundColor(userProgramLoyalty: ProgramLoyalty): Color {
    return when (userProgramLoyalty) {
        ProgramLoyalty.INFINITY -> {
            Color(0xFF434748)
        }

        ProgramLoyalty.CLUB_PLUS, ProgramLoyalty.CLUB_PLUS_RENEW -> {
            MaterialTheme.dsColorsV2.orange.orange800
        }

        ProgramLoyalty.CLUB -> {
            MaterialTheme.dsColorsV2.gray.gray500
        }

        else -> {
            MaterialTheme.dsColorsV2.gray.gray100
        }
    }
}

/**
 * Shadow ambient colour: both CLUB_PLUS values use orange800, and every other branch, including
 * else, returns the same fixed colour literal.
 */
@Composable
private fun getShadowBackgroundColor(userProgramLoyalty: ProgramLoyalty): Color {
    return when (userProgramLoyalty) {
        ProgramLoyalty.INFINITY, ProgramLoyalty.CLUB -> {
            Color(0xFF434748)
        }

        ProgramLoyalty.CLUB_PLUS, ProgramLoyalty.CLUB_PLUS_RENEW -> {
            MaterialTheme.dsColorsV2.orange.orange800
        }

        else -> {
            Color(0xFF434748)
        }
    }
}

/**
 * Program badge drawable, or null when the program has none; a null result hides the badge and
 * centres the Elsavia logo. CLUB_PLUS_RENEW reuses the CLUB_PLUS badge.
 */
fun getIconByUserProgramLoyalty(userProgramLoyalty: ProgramLoyalty): Int? {
    return when (userProgramLoyalty) {
        ProgramLoyalty.INFINITY -> R.drawable.ic_infinity
        ProgramLoyalty.CLUB_PLUS -> R.drawable.ic_club_plus
        ProgramLoyalty.CLUB_PLUS_RENEW -> R.drawable.ic_club_plus
        ProgramLoyalty.CLUB -> R.drawable.ic_club
        else -> null
    }
}

/**
 * Never returns null: INFINITY and both CLUB_PLUS values get the white logo variant, while CLUB
 * and every other value get ic_elsavia_icon.
 */
fun getElsaviaIcon(userProgramLoyalty: ProgramLoyalty): Int {
    return when (userProgramLoyalty) {
        ProgramLoyalty.INFINITY -> R.drawable.ic_elsavia_white
        ProgramLoyalty.CLUB_PLUS -> R.drawable.ic_elsavia_white
        ProgramLoyalty.CLUB_PLUS_RENEW -> R.drawable.ic_elsavia_white
        ProgramLoyalty.CLUB -> R.drawable.ic_elsavia_icon
        else -> R.drawable.ic_elsavia_icon
    }
}
