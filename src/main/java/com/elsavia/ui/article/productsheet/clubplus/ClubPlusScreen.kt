/*
 * Shows the loyalty club offer as a full-screen page: a header, three fixed benefit cards and a
 * call-to-action that asks the view model to add the membership to the cart. The screen reads one
 * ui state from the view model and branches on its api state. The list and button exist only while
 * idle, and a dimmed loader replaces them while a request runs. A toast from the same state floats
 * above the page content. When the state asks to go back, the screen waits one short toast
 * duration before calling the dismiss callback, so the message can be read first. The isRediscover
 * flag picks the renewal wording and is passed on with the cart request.
 */
package com.elsavia.ui.article.productsheet.clubplus

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastDuration

import kotlinx.coroutines.delay

/**
 * Both the top bar back arrow and the delayed exit below call onDismissClick, so the caller must
 * handle either path the same way.
 */
@Composable
fun ClubPlusScreen(
    viewModel: ClubPlusViewModel,
    onDismissClick: () -> Unit,
    isRediscover: Boolean = false,
) {
    // Collecting with the lifecycle stops updates while the screen is not at least started.
    // Reading value here makes every new state recompose the whole scaffold.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                title = if (isRediscover) {
                    stringResource(id = R.string.discover_club_plus_button_renew)
                } else {
                    stringResource(id = R.string.complete_account_club_join_it)
                },
                navigationIcon = {
                    Back(
                        onClick = {
                            onDismissClick()
                        }
                    )
                }
            )
        },
        content = {
            val needBackPressed = uiState.needBackPressed

            // Leave the screen once the toast has had time to show
            LaunchedEffect(key1 = needBackPressed) {
                // The effect restarts only when needBackPressed changes. If the flag flips back to
                // false during the delay, the running coroutine is cancelled and no dismissal
                // happens.
                if (uiState.needBackPressed) {
                    // Waiting the short toast duration keeps a toast set in the same state
                    // readable before the screen closes.
                    delay(ToastDuration.Short.value.toLong())
                    onDismissClick()
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                    .padding(it)
                    .padding(Spacing.XL)
            ) {
                // The toast sits outside the when, so it also shows in the error branch, where
                // nothing else is drawn. Its zIndex raises it above the list and button declared
                // after it. Closing it goes through the view model, so dismissal is held in the
                // shared state rather than locally.
                uiState.toastData?.let {
                    DSToast(
                        modifier = Modifier.zIndex(1f),
                        toastData = it,
                        onClose = {
                            viewModel.closeToast()
                        }
                    )
                }
                // Each api state gives an exclusive branch. The content and the button exist only
                // in IDLE, so loading or error removes them instead of covering them.
                when (uiState.apiState) {
                    ApiState.IDLE -> {
                        // The list fills the whole padded box. The button below is aligned to the
                        // bottom edge of the same box, so it is drawn over the lower part of the
                        // list rather than beneath it.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(Spacing.XL)
                        ) {
                            item {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Padding comes after the fixed size, so it is taken from
                                    // inside the 68 dp width. The picture is fitted, keeping its
                                    // aspect ratio, into 68 dp minus Spacing.MD across and 36 dp
                                    // high.
                                    Image(
                                        painter = painterResource(id = R.drawable.loyalty_picto_club_plus),
                                        contentDescription = stringResource(id = R.string.club_image_description),
                                        modifier = Modifier
                                            .height(36.dp)
                                            .width(68.dp)
                                            .padding(end = Spacing.MD),
                                        contentScale = ContentScale.Fit
                                    )
                                    // Renewal shows a single bold line. A first visit shows a bold
                                    // heading plus a normal-weight line of body text.
                                    if (isRediscover) {
                                        Text(
                                            text = buildAnnotatedString {
                                                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                                    append(stringResource(id = R.string.discover_club_plus_button_renew))
                                                }
                                            },
                                            color = MaterialTheme.dsColorsV2.textPrimary,
                                            fontSize = FontSize.TEXT_SM,
                                            fontWeight = FontWeight.W600
                                        )
                                    } else {
                                        Column {
                                            Text(
                                                text = buildAnnotatedString {
                                                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                                        append(stringResource(id = R.string.discover_club_plus_button_discover))
                                                    }
                                                },
                                                color = MaterialTheme.dsColorsV2.textPrimary,
                                                fontSize = FontSize.TEXT_SM,
                                                fontWeight = FontWeight.W600
                                            )
                                            Text(
                                                text = stringResource(id = R.string.discover_club_plus_text_3),
                                                color = MaterialTheme.dsColorsV2.textPrimary,
                                                fontSize = FontSize.TEXT_SM,
                                                fontWeight = FontWeight.Normal
                                            )
                                        }
                                    }
                                }
                            }
                            // The three benefit cards carry literal titles and texts written in
                            // the code, unlike the header, which reads string resources.
                            item {
                                AdvantageCard(
                                    imageId = R.drawable.loyalty_picto_points_club,
                                    title = "3% en points fidélité",
                                    text = "Sous forme de e-chèques Club+ utilisables" +
                                            " en magasin et sur le Site."
                                )
                            }
                            item {
                                AdvantageCard(
                                    imageId = R.drawable.loyalty_picto_repaiement,
                                    title = "Facilités de paiement",
                                    text = "3 ou 4 fois sans frais sur une sélection de produits." +
                                            " Notre liste évolue régulièrement, sans préavis."
                                )
                            }
                            item {
                                AdvantageCard(
                                    imageId = R.drawable.loyalty_picto_service,
                                    title = "Services complémentaires",
                                    text = "Cartes d'accès prioritaire aux sessions « Bébés fous » au Forum," +
                                            " durée -10% chez Kidizz, 5% de réduction sur les billets de l'Opéra national de Paris. " +
                                            "Cartes à confirmer en magasin."
                                )
                            }
                        }
                        // Placed after the list in the same box, the button draws on top of it.
                        // Its click sends isRediscover to the view model, so one action serves
                        // both joining and renewal.
                        ButtonPrimary(
                            modifier = Modifier
                                .align(alignment = Alignment.BottomCenter)
                                .fillMaxWidth(),
                            size = CTASize.Large,
                            text = stringResource(
                                id = if (isRediscover) {
                                    // The label follows the same flag as the titles: renewal
                                    // management wording when rediscovering, join wording
                                    // otherwise.
                                    R.string.loyalty_club_manage_renewal_button
                                } else {
                                    R.string.discover_club_plus_button
                                }
                            ),
                            onClick = {
                                viewModel.addClubPlusToCart(isRediscover)
                            }
                        )
                    }
                    // Loading replaces the page with a black layer at 30 percent opacity over the
                    // brand background, with the loader centered in it.
                    ApiState.LOADING -> {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black.copy(alpha = 0.3f))
                                .zIndex(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularLoader()
                        }
                    }
                    // Only the background and any toast remain visible here. The back arrow in the
                    // top bar is still available to leave.
                    ApiState.ERROR -> {
                        // Nothing is shown on error
                    }
                }
            }
        }
    )
}

/**
 * Renders one bordered benefit row: an icon on the left, and a title over a description on the
 * right, both in the secondary text colour.
 */
@Composable
internal fun AdvantageCard(
    @DrawableRes imageId: Int,
    title: String,
    text: String,
) {
    // The border is applied before the padding, so it hugs the outer edge and Spacing.XL of inner
    // space separates it from the content. spacedBy adds the same gap between the icon and the
    // text column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                Stroke.SMALL,
                MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                RoundedCornerShape(Radius.MD)
            )
            .padding(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = Spacing.XL)
    ) {
        // The icon is fixed at 32 dp square whatever the drawable's own size.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = "",
            modifier = Modifier.size(32.dp)
        )
        // The title uses the small size in bold and the description the extra-small size in normal
        // weight, giving two visual levels.
        Column() {
            Text(
                text = title,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = text,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
