/*
 * Renders a bottom sheet where the user enters an email to create an alert, optionally shows
 * recommended products, and confirms through a button kept at the bottom. BottomSheetCreateAlert
 * chooses what to draw from alertBottomSheetState: the header plus BottomSheetCreateAlertContent,
 * an error view with retry, or a centered loader. The content composable keeps the typed email in
 * local state and also forwards each edit through emailChange, but whether the confirm button is
 * enabled comes from the caller through emailAlertIsValid. Recommended items are drawn by
 * RecommendedPushItemCard, and add-to-cart, product-open and legal-link clicks are all passed up
 * to the caller as callbacks.
 */
package com.elsavia.core.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.models.RecommendedProductUi
import com.elsavia.core.models.RecommendedPush
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.combo1.product.price.PriceItem
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData

/**
 * Entry point of the sheet. It only routes between three ApiState branches and forwards its
 * callbacks unchanged. Both the sheet's dismiss request and the header's close icon call
 * onClosedClick with false, so neither path reports true here.
 */
@Composable
fun BottomSheetCreateAlert(
    defaultEmail: String?,
    alertBottomSheetState: ApiState,
    onClosedClick: (isUserSwipeBottomSheet: Boolean) -> Unit,
    onTermsClick: (String) -> Unit,
    onPrivacyClick: (String) -> Unit,
    emailChange: (String) -> Unit = {},
    emailAlertIsValid: Boolean,
    openProduct: (String) -> Unit,
    recommendedPushs: List<RecommendedPush>?,
    alertToastData: ToastData? = null,
    registeringAlert: ApiState,
    onAddToCart: (RecommendedProductsSummary) -> Unit,
    onClickCreateAlert: (String) -> Unit = {},
    onRetryClick: () -> Unit,
    trackErrorPopinAlertDisplay: () -> Unit
) {
    // skipPartiallyExpanded = true asks the sheet to open straight to its expanded state instead
    // of stopping at a half-height step first.
    DSBottomSheet(
        onDismissRequest = { onClosedClick.invoke(false) },
        skipPartiallyExpanded = true
    ) {
        // fillMaxHeight(0.9f) takes 90% of the height the sheet allows, so with 800dp available
        // the column is 720dp tall. The inner weight and the sticky button share this height.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.9f)
                    .background(color = MaterialTheme.dsColorsV2.white)
        ) {
            // alertBottomSheetState controls the whole sheet body, while registeringAlert, which
            // is passed further down, only drives the confirm button's loading spinner.
            when (alertBottomSheetState) {
                ApiState.IDLE -> {
                    AlertBottomSheetHeader(
                        onClosed = { onClosedClick.invoke(false) }
                    )

                    Spacer(
                        modifier = Modifier.size(
                            size = Spacing.XL
                        )
                    )

                    // The Spacer above sets the gap between the header and the content. The
                    // content receives the same email, validity and toast values that the caller
                    // passed in.
                    BottomSheetCreateAlertContent(
                        defaultEmail = defaultEmail,
                        onTermsClick = onTermsClick,
                        onPrivacyClick = onPrivacyClick,
                        emailAlertIsValid = emailAlertIsValid,
                        recommendedPushs = recommendedPushs,
                        onAddToCart = onAddToCart,
                        alertToastData = alertToastData,
                        registeringAlert = registeringAlert,
                        openProduct = openProduct,
                        emailChange = emailChange,
                        onClickCreateAlert = onClickCreateAlert
                    )
                }
                // Retry only calls onRetryClick. Whatever the caller does there decides whether
                // this state moves back to LOADING or IDLE.
                ApiState.ERROR -> {
                    ErrorView(
                        onRetry = {
                            onRetryClick()
                        },
                        onErrorViewDisplay = trackErrorPopinAlertDisplay
                    )
                }
                // fillMaxSize with Center alignment places the loader in the middle of the
                // 90%-height column, not at the top.
                ApiState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularLoader()
                    }
                }
            }
        }
    }
}

/**
 * Body of the IDLE state. It has a fixed toast slot, a scrollable middle section (texts, email
 * field, recommendations, legal links) and a bottom section with the confirm button that sits
 * outside the scroll.
 */
@Composable
fun BottomSheetCreateAlertContent(
    defaultEmail: String?,
    onTermsClick: (String) -> Unit,
    onPrivacyClick: (String) -> Unit,
    emailChange: (String) -> Unit = {},
    emailAlertIsValid: Boolean,
    recommendedPushs: List<RecommendedPush>?,
    onAddToCart: (RecommendedProductsSummary) -> Unit,
    onClickCreateAlert: (String) -> Unit = {},
    alertToastData: ToastData?,
    registeringAlert: ApiState,
    openProduct: (String) -> Unit
) {

    // The email is seeded from defaultEmail only on first composition. Later changes to
    // defaultEmail do not reset the field, because remember has no key. Edits update this state
    // and emailChange together.
    val emailAlert = remember { mutableStateOf(defaultEmail) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        // The toast is drawn above the scroll area, so it stays visible while the content scrolls.
        alertToastData?.let {
            DSToast(
                toastData = it,
                onClose = {}
            )
        }

        // The order of modifiers matters. verticalScroll comes before padding, so the padding
        // scrolls together with the content. The conditional weight comes from the outer Column's
        // scope.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Spacing.XL_4)
                .then(
                    if (!recommendedPushs.isNullOrEmpty()) {
                        // With recommendations present, weight(1f) makes the scroll area fill
                        // whatever height is left after the toast and the button section. The
                        // button stays pinned at the bottom, and the long list scrolls instead of
                        // pushing the button off-screen.
                        Modifier.weight(1f)
                    } else {
                        // Without recommendations, the section takes only its natural height, so
                        // the button sits right below the legal text.
                        Modifier
                    }
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(
                    id = R.string.bottom_sheet_create_alert_subtitle
                ),
                color = MaterialTheme.dsColorsV2.orange.orange900,
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.W700,
                fontFamily = BLGFonts.poppins,
                lineHeight = FontSize.TEXT_LG
            )

            Spacer(
                modifier =
                    Modifier.size(Spacing.XL)
            )

            Text(
                text = stringResource(
                    id = R.string.bottom_sheet_create_alert_add_your_email
                ),
                color =
                    MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400,
                fontFamily = BLGFonts.poppins,
                lineHeight = FontSize.TEXT_SM
            )

            Spacer(
                modifier =
                    Modifier.size(Spacing.XL)
            )

            // value falls back to an empty string when the state is null. A null defaultEmail
            // therefore shows the hint rather than text.
            BorderTextInput(
                modifier = Modifier
                    .fillMaxWidth(),
                value = emailAlert.value ?: "",
                hint = stringResource(R.string.bottom_sheet_create_alert_input_email),
                onValueChange = {
                    emailAlert.value = it
                    emailChange(it)
                },
            )

            // Visibility is tested on the unfiltered list, while cards below are drawn only for
            // alert products. So a list with no matching items still shows the title and spacers.
            AnimatedVisibility(
                visible = !recommendedPushs.isNullOrEmpty()
            ) {
                Column {

                    Spacer(
                        modifier =
                            Modifier.size(Spacing.XL_3)
                    )

                    Text(
                        text = stringResource(
                            id = R.string.bottom_sheet_create_alert_recommendation_title
                        ),

                        color =
                            MaterialTheme.dsColorsV2.textPrimary,

                        fontSize = FontSize.TEXT_LG,

                        fontWeight = FontWeight.W700,
                        fontFamily = BLGFonts.poppins,
                        lineHeight = FontSize.TEXT_LG
                    )

                    Spacer(
                        modifier =
                            Modifier.size(Spacing.XL)
                    )

                    // Only RecommendedProductUi entries whose isAlertPush is true become cards.
                    // Other RecommendedPush types are skipped silently, and each card is followed
                    // by a spacer.
                    recommendedPushs
                        ?.filterIsInstance<RecommendedProductUi>()
                        ?.filter { it.isAlertPush }?.forEach { recommendedProduct ->
                            RecommendedPushItemCard(
                                recommendedProduct = recommendedProduct,
                                onAddToCart = { onAddToCart(recommendedProduct.product) },
                                onProductCardClick = {
                                    openProduct(recommendedProduct.product.id)
                                }
                            )

                            Spacer(modifier = Modifier.size(Spacing.XL))
                        }
                }
            }

            Spacer(
                modifier =
                    Modifier.size(Spacing.XL)
            )

            // The legal sentence is built from four string resources: plain, link, plain, link.
            // The two link spans are underlined and carry the tags TERMS and PRIVACY.
            val annotatedString = buildAnnotatedString {
                append(stringResource(R.string.bottom_sheet_create_alert_legal_part_1))

                withLink(
                    LinkAnnotation.Clickable(
                        tag = "TERMS",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline
                            )
                        ),
                        linkInteractionListener = remember(onTermsClick) {
                            LinkInteractionListener {
                                // The terms target is a fixed address given here, not read from
                                // resources, so it is the same for every locale.
                                onTermsClick("https://www.retailer.example/evenement/cgv")
                            }
                        }
                    )
                ) {
                    append(stringResource(R.string.bottom_sheet_create_alert_legal_part_2))
                }

                append(stringResource(R.string.bottom_sheet_create_alert_legal_part_3))

                withLink(
                    LinkAnnotation.Clickable(
                        tag = "PRIVACY",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline
                            )
                        ),
                        linkInteractionListener = remember(onPrivacyClick) {
                            LinkInteractionListener {
                                onPrivacyClick("https://www.retailer.example/evenement/infos-legales#ong-private")
                            }
                        }
                    )
                ) {
                    append(stringResource(R.string.bottom_sheet_create_alert_legal_part_4))
                }
            }

            // Link clicks are handled by the LinkAnnotation listeners inside annotatedString, so
            // Text needs no click handler of its own.
            Text(
                text = annotatedString,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400
            )
        }

        // Sticky bottom action, kept outside the scrollable content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.dsColorsV2.white)
        ) {
            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.dsColorsV2.gray.gray200
            )

            // The spinner shows only while registeringAlert is LOADING. enabled depends only on
            // the caller's emailAlertIsValid. On click, the locally held email value is converted
            // with toString and sent to onClickCreateAlert.
            ButtonPrimary(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.XL)
                        .padding(
                            top = Spacing.LG,
                            bottom = Spacing.XL_3
                        ),
                text = stringResource(R.string.confirm2),
                isLoading = registeringAlert == ApiState.LOADING,
                enabled = emailAlertIsValid
            ) { onClickCreateAlert(emailAlert.value.toString()) }
        }
    }
}

/**
 * Header row with a title and a 32dp circular close icon whose click calls onClosed. The Box holds
 * the title at TopCenter and the icon at CenterEnd, so the title is centered on the full width
 * rather than on the space left of the icon.
 */
@Composable
private fun AlertBottomSheetHeader(
    onClosed: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Spacing.XL_2,
                vertical = Spacing.LG
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // Centered text
        Text(
            text = stringResource(R.string.bottom_sheet_create_alert_title),
            modifier = Modifier
                .align(Alignment.TopCenter),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.W600,
            fontFamily = BLGFonts.poppins,
            lineHeight = FontSize.DISPLAY_XS
        )

        // Right close button
        Image(
            painter = painterResource(R.drawable.toolbar_close_button_icon),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(32.dp)
                .clip(CircleShape)
                .clickable(onClick = onClosed),
            colorFilter = ColorFilter.tint(
                MaterialTheme.dsColorsV2.textPrimary
            )
        )
    }
}

/**
 * Card for one recommended product. A click anywhere on the row calls onProductCardClick with the
 * product, while the add-to-cart button calls onAddToCart. Both callbacks receive
 * recommendedProduct.product.
 */
@Composable
private fun RecommendedPushItemCard(
    recommendedProduct: RecommendedProductUi,
    onAddToCart: (RecommendedProductsSummary) -> Unit,
    onProductCardClick: (RecommendedProductsSummary) -> Unit
) {

    // border comes before background and both use the same rounded shape, so the fill stays inside
    // the outline's corners. Because clickable comes before padding, the whole padded card area
    // reacts to touches.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = MaterialTheme.dsColorsV2.purple.purple200,
                shape = RoundedCornerShape(Radius.XL_2)
            )
            .background(
                color = MaterialTheme.dsColorsV2.white,
                shape = RoundedCornerShape(Radius.XL_2)
            )
            .clickable(onClick = { onProductCardClick(recommendedProduct.product) })
            .padding(Spacing.XL),
        verticalAlignment = Alignment.Top
    ) {

        // Only the first image is loaded, and the model is null when the product has no images.
        // ContentScale.Fit keeps the whole image visible inside the 56dp square.
        AsyncImage(
            model = recommendedProduct.product.media.images.firstOrNull(),
            contentDescription = recommendedProduct.product.commercialLabel,
            modifier = Modifier.size(56.dp),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.size(Spacing.XL))

        Column {

            Text(
                text = recommendedProduct.product.brand,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W600
            )

            Text(
                text = recommendedProduct.product.commercialLabel,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_LG
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                // weight(1f) lets the price take all the space the add-to-cart button leaves free,
                // which pushes the button to the right edge. Bottom alignment lines both up on
                // their lower edges.
                PriceItem(
                    modifier = Modifier.weight(1f),
                    price = recommendedProduct.product.price,
                    onShowPriceTypeDialog = {}
                )

                // The button receives the whole RecommendedProductUi, but its click reports only
                // recommendedProduct.product to onAddToCart.
                AddToCartButton(
                    productReco = recommendedProduct,
                    modifier = Modifier,
                    onAddToCart = { onAddToCart(recommendedProduct.product) }
                )
            }
        }
    }
}
