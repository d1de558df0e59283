/*
 * Shows a full-screen picker for an installation service, driven by the `uiState` of
 * `InstallationServiceViewModel`. The screen has a top bar with a close action, an optional error
 * toast, a scrollable list of clauses and priced choices, a row of related products that appears
 * once a choice is made, and a collapsible terms section. Choosing an option, adding a related
 * product and closing the toast are sent back to the view model. The confirm button passes the
 * selected choice to the caller. The lazy list in `InstallationServiceContent` keeps a fixed order
 * of items, and its auto-scroll effects target items by index, so adding, removing or reordering
 * items moves those targets.
 */
package com.elsavia.ui.article.productsheet.installationservice

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.elsavia.core.R as coreR
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.RatingBar
import com.elsavia.core.ui.compose.ScreenDivider
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.core.ui.compose.designsystem.utils.getMaxLineCount
import com.elsavia.core.utils.refAndRefurb
import com.elsavia.data.models.catalog.InstallationServiceDialogChoice
import com.elsavia.data.models.catalog.InstallationServiceDialogClause
import com.elsavia.data.models.catalog.InstallationServiceDialogContent
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.data.models.graphql.type.PopInServiceInstallationFormatSize
import com.elsavia.data.models.graphql.type.StatusTypeIcon
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.delay

/**
 * Root composable of the screen. It reads the view model state and turns clicks into view model
 * calls or caller callbacks: `onDismissClick` for the close icon and `onServiceSelected` for the
 * confirm button.
 */
@Composable
fun InstallationServiceScreen(
    viewModel: InstallationServiceViewModel,
    onDismissClick: () -> Unit,
    onServiceSelected: (InstallationServiceDialogChoice?) -> Unit,
) {
    // Collected with lifecycle awareness, so updates are only collected while the lifecycle is at
    // least started. Each new state recomposes the whole screen.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    StatusBarEffect(true, true)
    // Until the content has loaded, the top bar title falls back to an empty string.
    BLGScaffold(
        containerColor = MaterialTheme.dsColorsV2.white,
        topBar = {
            DSTopBar.Main(
                title = uiState.content?.title ?: "",
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                backgroundColor = MaterialTheme.dsColorsV2.white,
                actions =
                listOf {
                    // The close action only calls `onDismissClick`. It does not clear or reset
                    // anything in the view model.
                    Close(
                        tint = MaterialTheme.dsColorsV2.textPrimary,
                        onClick = { onDismissClick() },
                    )
                },
            )
        },
    ) { contentPadding ->
        Column(
            modifier =
            Modifier.padding(
                top = Spacing.XL + contentPadding.calculateTopPadding(),
                bottom = Spacing.XL + contentPadding.calculateBottomPadding(),
            ),
        ) {
            // The toast is shown for as long as the state holds a message id. Its close button
            // asks the view model to hide it. `zIndex(1f)` draws it above its siblings in the
            // column.
            uiState.errorMessageStringId?.let { messageId ->
                DSToast(
                    modifier =
                    Modifier
                        .padding(contentPadding)
                        .zIndex(1f),
                    toastData =
                    ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Long,
                        messageId = messageId,
                    ),
                    onClose = { viewModel.hideToastMessage() },
                )
            }
            // The body and the confirm button appear only after content is present. Before that,
            // only the top bar and a possible toast are drawn.
            uiState.content?.let {
                // `getProductLabelList()` is called again on every recomposition of this block,
                // and its result feeds the line-count calculation in each related-product card.
                // The inner `it` in the two lambdas is their own parameter and shadows the content
                // value.
                InstallationServiceContent(
                    it,
                    uiState.serviceRealatedProducts,
                    viewModel.getProductLabelList(),
                    uiState.selectedChoice,
                    onChoiceSelected = { viewModel.selectOption(it) },
                    onAddRelatedProduct = { viewModel.addRelatedProductToCart(it) },
                )
                // The list above uses `weight(1f)`, so this spacer and the button stay pinned
                // below the scrolling area instead of scrolling with it.
                Spacer(modifier = Modifier.size(Spacing.XL))
                // The button is enabled only when a choice is selected, so a click normally passes
                // a non-null choice even though the callback type allows null.
                ButtonPrimary(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.XL_4, vertical = Spacing.MD),
                    text = stringResource(id = coreR.string.confirm),
                    enabled = uiState.selectedChoice != null,
                    onClick = { onServiceSelected.invoke(uiState.selectedChoice) },
                )
            }
        }
    }
}

/**
 * Builds the scrollable body in a fixed item order: 0 subtitle, 1 image, 2 spacer, 3 clauses box,
 * 4 choice title, 5 choices, 6 related products, 7 spacer, 8 terms. Each item is always emitted,
 * even when its content is empty, which keeps these indices stable for the two scroll effects.
 */
@Composable
private fun ColumnScope.InstallationServiceContent(
    content: InstallationServiceDialogContent,
    serviceRealatedProducts: List<RelatedProduct>?,
    productLabelList: List<String>,
    selectedChoice: InstallationServiceDialogChoice?,
    onChoiceSelected: (InstallationServiceDialogChoice) -> Unit,
    onAddRelatedProduct: (RelatedProduct) -> Unit,
) {
    // Shared by the `LazyColumn` and both `LaunchedEffect`s, which scroll it programmatically.
    val listState = rememberLazyListState()
    // Mirrors the expanded flag that `InstallationServiceConditions` reports through its toggle
    // callback. It is used here only to trigger scrolling.
    val conditionExpanded = remember { mutableStateOf(false) }
    // Restarts on every change of selection. For a non-null choice it waits 300 ms, then animates
    // to index 6, the related-products item. Clearing the selection to null cancels any pending
    // scroll and does not scroll.
    LaunchedEffect(key1 = selectedChoice) {
        selectedChoice?.let {
            delay(300)
            listState.animateScrollToItem(6)
        }
    }
    // Runs when the terms are expanded or collapsed. Only expanding scrolls: after 200 ms it
    // animates to index 8, the terms item. Collapsing leaves the scroll position where it is.
    LaunchedEffect(key1 = conditionExpanded.value) {
        if (conditionExpanded.value) {
            delay(200)
            listState.animateScrollToItem(8)
        }
    }
    // `weight(1f)` inside the parent `ColumnScope` gives the list all the height left over after
    // the confirm button, which is why this function is a `ColumnScope` extension.
    LazyColumn(
        modifier =
        Modifier
            .fillMaxWidth()
            .weight(1f),
        state = listState,
    ) {
        // Index 0. With no subtitle this item is still emitted but stays empty, so later indices
        // do not shift.
        item {
            content.subtitle?.let { subtitleText ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = subtitleText,
                        modifier =
                        Modifier.padding(
                            horizontal = Spacing.XL_4,
                        ),
                        color = MaterialTheme.dsColorsV2.orange.orange900,
                        fontSize = FontSize.TEXT_LG,
                        fontWeight = FontWeight.W700,
                        lineHeight = FontSize.TEXT_LG,
                    )
                }
                Spacer(modifier = Modifier.size(Spacing.LG))
            }
        }
        item {
            // Brings `format` and `url` of the content image into scope for the branches below.
            with(content.image) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Non-banner images are capped at this height.
                    val bannerSize = 150.dp
                    AsyncImage(
                        modifier =
                        Modifier
                            .padding(horizontal = Spacing.XL)
                            .fillMaxWidth()
                            .let {
                                // Non-banner images get a fixed 150 dp height and use
                                // `ContentScale.Fit`, so the whole image fits inside that box. A
                                // banner keeps its natural height and is scaled with `FillWidth`
                                // to span the padded width.
                                if (format != PopInServiceInstallationFormatSize.BANNER) {
                                    it.height(bannerSize)
                                } else {
                                    it
                                }
                            },
                        contentScale =
                        if (format == PopInServiceInstallationFormatSize.BANNER) {
                            ContentScale.FillWidth
                        } else {
                            ContentScale.Fit
                        },
                        model = url,
                        contentDescription = null,
                    )
                }
            }
        }
        // Index 2. The spacer is drawn only when there are clauses, yet the item itself is always
        // present.
        item {
            if (content.clauses.isNotEmpty()) {
                Spacer(modifier = Modifier.size(Spacing.XL))
            }
        }
        // Index 3. The grey rounded box is drawn even with an empty clause list; in that case it
        // contains only its two `XL` spacers.
        item {
            Column(
                modifier =
                Modifier
                    .padding(horizontal = Spacing.XL)
                    .fillMaxWidth()
                    .background(MaterialTheme.dsColorsV2.gray.gray200, RoundedCornerShape(Radius.MD)),
            ) {
                Spacer(modifier = Modifier.size(Spacing.XL))
                content.clauses.forEach {
                    // Every clause with status `CROSS` gets a divider and a spacer above it, not
                    // just the first such clause.
                    if (it.status == StatusTypeIcon.CROSS) {
                        ScreenDivider(
                            color = MaterialTheme.dsColorsV2.backgroundTertiaryOnBrand,
                            horizontalPadding = Spacing.XL_4,
                            height = 1.dp,
                        )
                        Spacer(modifier = Modifier.size(Spacing.MD))
                    }
                    InstallationServiceClause(
                        it,
                    )
                    Spacer(modifier = Modifier.size(Spacing.MD))
                }
                Spacer(modifier = Modifier.size(Spacing.XL))
            }
        }
        // Index 4. The choices heading appears only when at least one choice exists.
        item {
            if (content.choices.isNotEmpty()) {
                Spacer(modifier = Modifier.size(Spacing.XL_3))
                Text(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.XL),
                    text = stringResource(coreR.string.popin_installation_service_choice_title),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W700,
                    lineHeight = FontSize.DISPLAY_XS,
                )
            }
        }

        // Index 5. All choices share a single lazy item, so index 6 stays fixed however many
        // choices there are. A choice counts as selected when it equals `selectedChoice`, using
        // the type's `equals`.
        item {
            content.choices.forEach {
                Spacer(modifier = Modifier.size(Spacing.XL))
                InstallationServiceChoice(
                    choice = it,
                    isSelected = it == selectedChoice,
                    onClick = { onChoiceSelected.invoke(it) },
                )
            }
        }

        // Index 6, the target of the selection scroll.
        item {
            // A null list hides the section entirely. A non-null but empty list still shows the
            // title once a choice is selected. The section animates in when `selectedChoice`
            // becomes non-null and out when it becomes null.
            if (serviceRealatedProducts != null) {
                AnimatedVisibility(visible = selectedChoice != null) {
                    ServiceRelatedProductsList(
                        title = content.relatedProductsTitle ?: "",
                        relatedProducts = serviceRealatedProducts,
                        productsLabelList = productLabelList,
                        onAddProductToCart = onAddRelatedProduct,
                    )
                }
            }
        }

        item {
            Spacer(modifier = Modifier.size(Spacing.XL))
        }

        // Index 8, the target of the terms scroll. With blank terms the item is empty, but it
        // still exists.
        item {
            if (content.generalTermsAndConditions.isNotBlank()) {
                // The child keeps its own expanded flag; this callback copies each new value into
                // `conditionExpanded` so the scroll effect can react.
                InstallationServiceConditions(content.generalTermsAndConditions) {
                    conditionExpanded.value = it
                }
            }
        }
    }
}

/**
 * Shows a title over a horizontal row of related-product cards. Each card forwards its add-to-cart
 * tap through `onAddProductToCart`.
 */
@Composable
fun ServiceRelatedProductsList(
    title: String,
    relatedProducts: List<RelatedProduct>,
    productsLabelList: List<String>,
    onAddProductToCart: (RelatedProduct) -> Unit,
) {
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.white)
            .padding(vertical = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = Spacing.XL_4),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.SMALL_3,
            fontWeight = FontWeight.Bold,
        )
        // `LazyRow` composes only the cards that are visible.
        LazyRow {
            // Every card gets `XL` start padding. Only the last one, where `index ==
            // relatedProducts.lastIndex`, also gets `XL` end padding, so the row ends with the
            // same gap it starts with.
            itemsIndexed(relatedProducts) { index, relatedProduct ->
                ServiceRelatedProductItem(
                    relatedProduct = relatedProduct,
                    productsLabelList = productsLabelList,
                    modifier =
                    Modifier.padding(
                        start = Spacing.XL,
                        end = if (index == relatedProducts.lastIndex) Spacing.XL else 0.dp,
                    ),
                    onAddProductToCart = onAddProductToCart,
                )
            }
        }
    }
}

/**
 * One related-product card: thumbnail with an optional energy arrow, a descriptive text, rating,
 * price, and a trailing control that reflects the add-to-cart state.
 */
@Composable
fun ServiceRelatedProductItem(
    relatedProduct: RelatedProduct,
    productsLabelList: List<String>,
    modifier: Modifier,
    onAddProductToCart: (RelatedProduct) -> Unit,
) {
    val summary = relatedProduct.product
    // The line count comes from the whole `productsLabelList`, not from this card's own text, and
    // is capped at 2 by `coerceAtMost`. It is used as both `maxLines` and `minLines` below, so
    // every card gets the same text height.
    val maxLines =
        getMaxLineCount(
            LocalDensity.current,
            LocalFontFamilyResolver.current,
            LocalConfiguration.current,
            LocalContext.current,
            productsLabelList,
            1.25f,
        ).coerceAtMost(2)
    Row(
        modifier =
        modifier
            .clip(RoundedCornerShape(Spacing.MD))
            .border(Stroke.SMALL, MaterialTheme.dsColorsV2.deepBlue.deepBlue800, RoundedCornerShape(Spacing.MD))
            .background(MaterialTheme.dsColorsV2.white)
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 68 dp box holds the thumbnail. An optional energy arrow sits on top of it at the start
        // edge.
        Box(
            modifier =
            Modifier
                .size(68.dp),
        ) {
            // With a non-null arrow, `zIndex(1f)` draws the 16 dp arrow over the thumbnail that is
            // declared after it.
            summary.media.energeticArrow?.let {
                AsyncImage(
                    modifier =
                    Modifier
                        .size(16.dp)
                        .zIndex(1f)
                        .align(Alignment.CenterStart),
                    model = it,
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                )
            }
            AsyncImage(
                modifier =
                Modifier
                    .size(68.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit,
                model = summary.thumbnail,
                contentDescription = "",
            )
        }
        Column(
            modifier =
            Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.XS),
        ) {
            // Builds "pseudoCategory brand reference". A blank or null pseudoCategory is skipped
            // together with its space. The brand is bold, and a space follows it only when it is
            // not blank. Example: "Washer", "Acme", "X100" gives "Washer **Acme** X100".
            val text =
                buildAnnotatedString {
                    summary.pseudoCategory?.let {
                        if (it.isNotBlank()) {
                            append(it)
                            append(" ")
                        }
                    }
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(summary.brand)
                    }
                    if (summary.brand.isNotBlank()) {
                        append(" ")
                    }
                    // The last part is produced by `refAndRefurb`, which takes the current
                    // context.
                    append(summary.refAndRefurb(LocalContext.current))
                }
            Text(
                text = text,
                fontSize = FontSize.SMALL_2,
                color = MaterialTheme.dsColorsV2.textPrimary,
                maxLines = maxLines,
                minLines = maxLines,
                overflow = TextOverflow.Ellipsis,
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null rating is drawn as 0 stars. The review count follows in parentheses, e.g.
                // "(12)".
                RatingBar(rating = (summary.rating ?: 0f).toDouble(), starSize = Spacing.LG)
                Text(text = "(${summary.reviews})", fontSize = FontSize.TEXT_XXS)
            }
            Spacer(modifier = Modifier.height(Spacing.LG))
            // With no price, the price text is left out and the column ends after the spacer.
            summary.price?.let {
                Text(
                    text = it.current.format(),
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    fontSize = FontSize.MEDIUM_1,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // Three states for the trailing control, checked in this order. While the cart call is
        // loading, a spinner shows even if the item was already added. After that, `addedToCart`
        // shows a check icon. Otherwise a clickable cart button is shown.
        if (relatedProduct.cartApiState == ApiState.LOADING) {
            CircularLoader()
        } else if (relatedProduct.addedToCart) {
            Icon(
                painter = painterResource(id = coreR.drawable.picto_check_valid),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.Unspecified,
            )
        } else {
            // The modifier order matters: the background is drawn, then `clip` makes the click
            // ripple circular. The inner padding shrinks the icon inside the 40 dp circle without
            // shrinking the touch target.
            Icon(
                painter = painterResource(id = coreR.drawable.picto_nav_cart),
                contentDescription = null,
                modifier =
                Modifier
                    .size(40.dp)
                    .background(MaterialTheme.dsColorsV2.deepBlue.deepBlue800, CircleShape)
                    .clip(CircleShape)
                    .clickable(onClick = {
                        onAddProductToCart.invoke(relatedProduct)
                    })
                    .padding(Spacing.MD),
                tint = MaterialTheme.dsColorsV2.white,
            )
        }
    }
}

/**
 * One line of the clause list: a status icon, then the clause text, with an optional part of it
 * shown in bold.
 */
@Composable
private fun InstallationServiceClause(
    clause: InstallationServiceDialogClause,
) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // `CHECK` and `CROSS` use 16 dp images. Any other status gets a small dot. That dot is 10
        // dp after a 3 dp top offset, and its inner 3 dp padding leaves a 4 dp circle.
        when (clause.status) {
            StatusTypeIcon.CHECK -> {
                Image(
                    painter = painterResource(id = coreR.drawable.check_validation),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
            }
            StatusTypeIcon.CROSS -> {
                Image(
                    painter = painterResource(id = coreR.drawable.check_plus),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
            }
            else -> {
                Box(
                    modifier =
                    Modifier
                        .padding(top = 3.dp)
                        .size(10.dp)
                        .padding(3.dp)
                        .background(MaterialTheme.dsColorsV2.deepBlue.deepBlue800, CircleShape),
                )
            }
        }
        Spacer(
            modifier = Modifier.size(Spacing.MD),
        )
        val display =
            buildAnnotatedString {
                val text = clause.text
                val focus = clause.focus
                // The bold part is used only when `focus` actually occurs in the text. Otherwise
                // the text is shown as is.
                if (focus != null && text.contains(focus)) {
                    // `substringBefore` and `substringAfter` split around the first occurrence of
                    // `focus`. A space is added after a non-empty before part and before a
                    // non-empty after part. Example: text "A+B" with focus "+" renders as "A " +
                    // bold "+" + " B".
                    val before = text.substringBefore(focus)
                    val after = text.substringAfter(focus)
                    if (before.isNotEmpty()) {
                        append(before)
                        append(" ")
                    }
                    withStyle(
                        style =
                        SpanStyle(
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_XS,
                            fontWeight = FontWeight.W700,
                        ),
                    ) {
                        append(focus)
                    }
                    if (after.isNotEmpty()) {
                        append(" ")
                        append(after)
                    }
                } else {
                    append(text)
                }
            }
        // The base style applies to the whole string. The span above overrides colour, size and
        // weight for the focus part only.
        Text(
            text = display,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.SMALL_3,
        )
    }
}

/**
 * A selectable card for one installation choice: a radio, the label, and an optional current price
 * with an optional struck-through price beside it.
 */
@Composable
private fun InstallationServiceChoice(
    choice: InstallationServiceDialogChoice,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Selection changes only the look: a selected card gets a 2 dp `deepBlue500` border and a
    // tertiary background, and an unselected card gets a 1 dp `deepBlue100` border on white.
    // Clipping comes before `clickable`, so the ripple keeps the rounded corners.
    Row(
        modifier =
        Modifier
            .padding(horizontal = Spacing.XL)
            .fillMaxWidth()
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color =
                if (isSelected) {
                    MaterialTheme.dsColorsV2.deepBlue.deepBlue500
                } else {
                    MaterialTheme.dsColorsV2.deepBlue.deepBlue100
                },
                shape = RoundedCornerShape(Radius.DP_8),
            )
            .background(
                color =
                if (isSelected) {
                    MaterialTheme.dsColorsV2.backgroundTertiary
                } else {
                    MaterialTheme.dsColorsV2.white
                },
                shape = RoundedCornerShape(Radius.DP_8),
            )
            .clip(RoundedCornerShape(Radius.DP_8))
            .clickable { onClick.invoke() }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The radio receives the same `onClick` as the row, so tapping either one selects the
        // choice.
        RadioOption(
            Modifier,
            isSelected,
            "",
            false,
            true,
            0.dp,
            onClick,
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier =
                Modifier
                    .padding(top = Spacing.XXS),
                text = choice.label,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.TEXT_XL,
            )
            // The whole price row depends on a VAT-inclusive selling price. Without one, no
            // struck-through price is shown either, even if it exists.
            choice.sellingPrice?.withVAT?.let {
                Spacer(
                    modifier = Modifier.size(Spacing.MD),
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When present, the struck-through price comes first. A value of exactly 0.0
                    // shows the "free" label in bold orange instead of a formatted amount, and it
                    // is still struck through.
                    choice.sellingPriceStrikout?.withVAT?.let { strikethroughPrice ->
                        val isStrikethroughPriceFree = strikethroughPrice.value == 0.0
                        Text(
                            text =
                            if (isStrikethroughPriceFree) {
                                stringResource(id = coreR.string.popin_installation_service_free)
                            } else {
                                strikethroughPrice.format()
                            },
                            color =
                            if (isStrikethroughPriceFree) {
                                MaterialTheme.dsColorsV2.orange.orange800
                            } else {
                                MaterialTheme.dsColorsV2.deepBlue.deepBlue600
                            },
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = if (isStrikethroughPriceFree) FontWeight.Bold else FontWeight.Normal,
                            textDecoration = TextDecoration.LineThrough,
                        )
                    }
                    // The current price follows the same zero rule: exactly 0.0 shows the "free"
                    // label, and any other value is formatted.
                    val isFree = it.value == 0.0
                    Text(
                        text =
                        if (isFree) {
                            stringResource(id = coreR.string.popin_installation_service_free)
                        } else {
                            it.format()
                        },
                        color =
                        if (isFree) {
                            MaterialTheme.dsColorsV2.orange.orange800
                        } else {
                            MaterialTheme.dsColorsV2.deepBlue.deepBlue600
                        },
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = if (isFree) FontWeight.Bold else FontWeight.Normal,
                        lineHeight = FontSize.TEXT_SM,
                    )
                }
            }
        }
    }
}

/**
 * A clickable header that shows and hides the general terms. Every toggle is reported through
 * `onToggle` so the parent can scroll.
 */
@Composable
private fun ColumnScope.InstallationServiceConditions(
    text: String,
    onToggle: (Boolean) -> Unit,
) {
    // This expanded flag lives only inside this composable. The parent sees it only through
    // `onToggle`.
    val isExpanded = remember { mutableStateOf(false) }
    Row(
        modifier =
        Modifier
            .padding(horizontal = Spacing.XL_4)
            .fillMaxWidth()
            .clickable {
                // The flag is flipped first, and the new value is passed to `onToggle`.
                isExpanded.value = !isExpanded.value
                onToggle.invoke(isExpanded.value)
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = coreR.string.popin_installation_service_conditions),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.SMALL_2,
        )
        Spacer(modifier = Modifier.size(Spacing.XS))
        // The arrow rotates 90 degrees when expanded and 270 degrees when collapsed.
        Image(
            painter = painterResource(id = coreR.drawable.ic_arrow),
            contentDescription = null,
            modifier =
            Modifier
                .padding(top = 3.dp)
                .size(10.dp)
                .rotate(if (isExpanded.value) 90f else 270f),
        )
    }
    Spacer(modifier = Modifier.size(Spacing.MD))
    // The terms text animates in and out with the local flag. The spacer above it is always
    // present.
    AnimatedVisibility(visible = isExpanded.value) {
        Text(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL_4),
            text = text,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.SMALL_2,
        )
    }
}
