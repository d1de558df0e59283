/*
 * Shows the account screen that lists saved payment cards, driven by the view model's UI state.
 * PaymentCardsScreen collects that state, starts tracking and loading once, then picks among the
 * content, a shimmer skeleton and an error view with retry based on apiState. PaymentCardsContent
 * turns the state into an optional toast, an optional delete confirmation sheet and a lazy column
 * holding the card list, subscription sections and info banners. Deletion runs in a fixed order: a
 * card's trash icon selects that card and opens the sheet, then the sheet's confirm button asks
 * the view model to delete the selected card, showing progress from deleteCardApiState.
 */
package com.elsavia.ui.account.paymentCards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elsavia.network.models.payment.BLGPaymentCard
import com.elsavia.apollo.queries.type.PaymentCardBrand
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.SeeMore
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry composable; it owns no state itself and forwards every user action to the view model, so
 * the view model decides what the next uiState looks like.
 */
@Composable
fun PaymentCardsScreen(
    modifier: Modifier = Modifier,
    viewModel: PaymentCardsViewModel = koinViewModel(),
    onBackClick: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new uiState value recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, this effect runs once each time the screen enters composition, not on every
    // recomposition; leaving and re-entering composition runs both calls again.
    LaunchedEffect(Unit) {
        viewModel.trackScreenView()
        viewModel.initialize()
    }
    BLGScaffold(modifier = modifier, containerColor = MaterialTheme.dsColorsV2.backgroundTertiary, topBar = {
        DSTopBar.Main(title = stringResource(R.string.account_payment_cards), navigationIcon = {
            Back(onClick = onBackClick)
        }, titleColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
    }) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(top = innerPadding.calculateTopPadding()),
            contentAlignment = Alignment.TopStart,
            content = {
                when (uiState.apiState) {
                    // Order matters here: the card is stored as selected before the sheet opens,
                    // so deletePaymentCard on confirm acts on the card whose trash icon was
                    // tapped.
                    ApiState.IDLE -> PaymentCardsContent(state = uiState, onDeletePaymentCardClick = {
                        viewModel.updatesSelectedCard(it)
                        viewModel.trackPopinView()
                        viewModel.showDeleteConfirmationDialog(true)
                    }, onGoToLoyaltyClick = viewModel::goToLoyalty,
                        onGoToInfinityClick = viewModel::goToInfinity,
                        onCancelDeleteCard = { viewModel.showDeleteConfirmationDialog(false) },
                        onConfirmDeleteCard = { viewModel.deletePaymentCard() },
                        onClearToast = viewModel::clearToast
                    )

                    // While loading, only the skeleton is drawn; the toast and the delete sheet
                    // are not shown because they live inside PaymentCardsContent.
                    ApiState.LOADING -> LoadingSkeleton()

                    // The error view reports itself through trackScreenView(true), and retry
                    // re-runs the same initialize call used on first entry.
                    ApiState.ERROR -> ErrorView(
                        onErrorViewDisplay = { viewModel.trackScreenView(true) },
                        onRetry = { viewModel.initialize() }
                    )
                }
            }
        )
    }
}

/**
 * Stateless renderer of PaymentCardsUiState; every action goes back up through the lambdas, so it
 * can be previewed or tested with a hand-built state.
 */
@Composable
fun PaymentCardsContent(
    state: PaymentCardsUiState,
    onDeletePaymentCardClick: (BLGPaymentCard) -> Unit,
    onGoToLoyaltyClick: () -> Unit,
    onGoToInfinityClick: () -> Unit,
    onCancelDeleteCard: () -> Unit,
    onConfirmDeleteCard: () -> Unit,
    onClearToast: () -> Unit
) {
    // The toast stays while toastData is non-null; onClearToast lets the view model null it so it
    // does not keep reappearing on later recompositions.
    state.toastData?.let {
        DSToast(Modifier.padding(top = Spacing.MD, bottom = Spacing.MD), it, onClearToast)
    }
    // The sheet is present exactly while the flag is true; cancel and dismiss clear it through
    // onCancelDeleteCard, whereas confirm does not clear it here, so closing after a delete
    // depends on the view model.
    if (state.showDeleteConfirmationDialog) {
        DeleteCardConfirmationBottomSheet(
            state = state, onClose = onCancelDeleteCard, onConfirm = onConfirmDeleteCard
        )
    }
    // spacedBy(Spacing.XL) adds the gap between lazy items, so the items themselves carry no outer
    // margins.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = Spacing.XL), verticalArrangement = Arrangement.spacedBy(Spacing.XL)
    ) {
        item {
            Text(
                stringResource(R.string.payment_title), fontWeight = FontWeight.Bold, fontSize = FontSize.TEXT_LG
            )
        }
        // A null list adds no item at all, which also hides the add-card banner inside
        // PaymentCardsList; an empty list still draws the white box with that banner.
        state.paymentCards?.let {
            item { PaymentCardsList(it, onDeletePaymentCardClick) }
        }
        // isInfinity and isClubPlus are checked independently, so both sections can show, with
        // Infinity placed first.
        if (state.isInfinity) {
            item {
                SubscriptionSection(
                    title = stringResource(R.string.payment_title_see_infinity),
                    buttonText = stringResource(R.string.payment_cta_see_infinity),
                    onClick = onGoToInfinityClick
                )
            }
        }
        if (state.isClubPlus) {
            item {
                SubscriptionSection(
                    title = stringResource(R.string.payment_title_see_club),
                    buttonText = stringResource(R.string.payment_cta_see_club),
                    onClick = onGoToLoyaltyClick
                )
            }
        }
        // This information block is added whatever the state holds, after any subscription
        // sections.
        item {
            Column {
                Text(
                    stringResource(R.string.payment_title_info), fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.SemiBold
                )
                // A fixed-height Box acts as the vertical gap, since this inner Column sets no
                // spacing of its own.
                Box(modifier = Modifier.height(Spacing.XL))
                Text(stringResource(R.string.payment_description))
                Box(modifier = Modifier.height(Spacing.XL))
                // Both banners share the same rounded light-blue styling and differ only in their
                // text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Radius.XL_2))
                        .background(color = MaterialTheme.dsColorsV2.blue.blue100)
                        .padding(all = Spacing.XL),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(Spacing.MD)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.picto_retail_info),
                        contentDescription = stringResource(R.string.payment_add_card_subtitle),
                        modifier = Modifier.size(24.dp)
                    )
                    Text(text = stringResource(R.string.payment_delete_card_title))
                }
                Box(modifier = Modifier.height(Spacing.XL))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Radius.XL_2))
                        .background(color = MaterialTheme.dsColorsV2.blue.blue100)
                        .padding(all = Spacing.XL),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(Spacing.MD)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.picto_retail_info),
                        contentDescription = stringResource(R.string.payment_add_card_subtitle),
                        modifier = Modifier.size(24.dp)
                    )
                    Text(text = stringResource(R.string.payment_add_card_title))
                }
            }
        }
    }
}

/**
 * White rounded card with a centred title and a small primary button; the caller supplies the
 * texts and the click action.
 */
@Composable
fun SubscriptionSection(
    title: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(MaterialTheme.dsColorsV2.white)
            .padding(all = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.SemiBold,
            fontSize = FontSize.TEXT_MD
        )
        ButtonPrimary(
            text = buttonText,
            size = CTASize.SM,
            textColor = MaterialTheme.dsColorsV2.white,
            backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
            onClick = onClick
        )
    }
}

/**
 * expanded is held with remember, not in the view model, so it resets to collapsed whenever this
 * item leaves composition. Example with 5 cards: cards 1 to 3 are always drawn, cards 4 and 5 sit
 * inside AnimatedVisibility, and the toggle appears because 5 > 3.
 */
@Composable
fun PaymentCardsList(
    list: List<BLGPaymentCard>,
    onDeletePaymentCardClick: (BLGPaymentCard) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    // animateContentSize smooths the change in height of the white box when the hidden cards
    // expand or collapse.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(MaterialTheme.dsColorsV2.white)
            .padding(all = Spacing.XL)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start,
    ) {
        // The first three cards are always shown, the rest only once expanded
        list.take(3).forEach { card ->
            PaymentCardItem(item = card, onDeletePaymentCardClick = onDeletePaymentCardClick)
        }
        // Enter grows and fades in, exit shrinks and fades out, so the hidden cards never appear
        // abruptly.
        AnimatedVisibility(visible = expanded, enter = expandVertically() + fadeIn(), exit = shrinkVertically() + fadeOut()) {
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.XL), horizontalAlignment = Alignment.Start) {
                // With 3 cards or fewer, drop(3) is empty, so this column draws nothing even when
                // expanded.
                list.drop(3).forEach { card ->
                    PaymentCardItem(item = card, onDeletePaymentCardClick = onDeletePaymentCardClick)
                }
            }
        }
        // The toggle is only offered when something is hidden; with 3 cards or fewer, expanded
        // stays false and every card is already visible.
        if (list.size > 3) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // SeeMore takes its label from expanded, and each click flips the local flag.
                SeeMore(isTextExpanded = expanded, expandedText = stringResource(R.string.payement_see_less_cards),
                    collapsedText = stringResource(R.string.payment_see_more_cards),
                    onTextExpandClick = { expanded = !expanded })
            }
        }
        // The add-card banner always closes the list box, after the toggle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Radius.XL_2))
                .background(color = MaterialTheme.dsColorsV2.blue.blue100)
                .padding(all = Spacing.XL),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Spacing.MD)
        ) {
            Icon(
                painter = painterResource(R.drawable.picto_retail_info),
                contentDescription = stringResource(R.string.payment_add_card_subtitle),
                modifier = Modifier.size(24.dp)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.XS),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.payment_add_card_title),
                    fontWeight = FontWeight.Bold,
                    fontSize = FontSize.TEXT_XS
                )
                Text(
                    text = stringResource(R.string.payment_add_card_subtitle),
                    fontSize = FontSize.TEXT_XS
                )
            }
        }
    }
}

/**
 * One bordered row per card: brand image, text details in the middle and a delete button on the
 * right that passes this card back to the caller.
 */
@Composable
fun PaymentCardItem(item: BLGPaymentCard, onDeletePaymentCardClick: (BLGPaymentCard) -> Unit) {
    // IntrinsicSize.Min sets the row height to its tallest child's minimum height, which gives
    // fillMaxHeight in the trash column a bounded height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                shape = RoundedCornerShape(Radius.XL_2)
            )
            .padding(all = Spacing.XL),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL)
    ) {
        // Any brand outside these five, including values added to the schema later, falls back to
        // the generic card image.
        val cardIcon = when (item.brand) {
            PaymentCardBrand.VISA -> R.drawable.card_visa
            PaymentCardBrand.MASTERCARD -> R.drawable.card_mastercard
            PaymentCardBrand.BANCONTACT -> R.drawable.card_bancontact
            PaymentCardBrand.CB -> R.drawable.card_cb
            PaymentCardBrand.AMERICAN_EXPRESS -> R.drawable.card_amex
            else -> R.drawable.card_generic
        }
        // The description joins the holder name and masked number, so screen readers announce
        // which card the image shows.
        Image(
            painter = painterResource(cardIcon),
            contentDescription = "${item.holderName} ${item.maskedNumber}",
            modifier = Modifier
                .width(36.dp)
                .height(25.dp)
        )
        // weight(1f) gives the text column all the remaining width, which pushes the delete button
        // to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.XS),
            horizontalAlignment = Alignment.Start
        ) {
            // This mapping mirrors the image mapping above, so a new brand needs a case in both
            // whens to get both its own image and its own label.
            val cardLabel = when (item.brand) {
                PaymentCardBrand.VISA -> R.string.payment_card_visa
                PaymentCardBrand.MASTERCARD -> R.string.payment_card_mastercard
                PaymentCardBrand.BANCONTACT -> R.string.payment_card_bancontact
                PaymentCardBrand.CB -> R.string.payment_card_cb
                PaymentCardBrand.AMERICAN_EXPRESS -> R.string.payment_card_american_express
                else -> R.string.payment_card_generic
            }
            Text(
                text = stringResource(cardLabel),
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = item.maskedNumber,
                fontSize = FontSize.TEXT_XS
            )
            Text(
                text = item.expiry,
                fontSize = FontSize.TEXT_XS
            )
            Text(
                text = item.holderName,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.Medium
            )
        }
        // Filling the intrinsic row height and arranging to the bottom aligns the delete button
        // with the last text line instead of the top.
        Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
            // Modifier order matters: the border is drawn first, the clip then limits the click
            // ripple to the circle, and the trailing padding shrinks the painted icon inside the
            // 32dp circle.
            Icon(
                painter = painterResource(R.drawable.trash_delete), contentDescription = stringResource(R.string.payment_card_delete),
                modifier = Modifier
                    .size(32.dp)
                    .border(
                        width = Stroke.SMALL,
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .clickable { onDeletePaymentCardClick(item) }
                    .padding(all = Spacing.MD)
            )
        }
    }
}

/**
 * Placeholder shown while apiState is LOADING: three 148dp shimmer blocks, a fixed count that does
 * not depend on how many cards exist.
 */
@Composable
fun LoadingSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start
    ) {
        // The count of 3 is fixed and does not come from the state.
        repeat(3) {
            ShimmerView(modifier = Modifier
                .fillMaxWidth()
                .height(148.dp))
        }
    }
}

/**
 * Reads only deleteCardApiState from the state; which card gets deleted was already stored in the
 * view model before the sheet opened.
 */
@Composable
fun DeleteCardConfirmationBottomSheet(
    state: PaymentCardsUiState,
    onClose: () -> Unit, onConfirm: () -> Unit
) {
    // Passing onClose as the dismiss request makes a swipe or an outside tap behave exactly like
    // Cancel.
    DSBottomSheet(onDismissRequest = onClose, content = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.dsColorsV2.white)
                .padding(horizontal = Spacing.XL_2, vertical = Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(vertical = Spacing.LG),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This 24dp spacer matches the 24dp close icon, so the weighted title is centred
                // across the whole row.
                Spacer(modifier = Modifier.size(24.dp))
                Text(
                    text = stringResource(R.string.payment_delete_card_title),
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Spacing.XL_4),
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // Tapping the cross calls the same onClose as Cancel and dismiss.
                Icon(painter = painterResource(R.drawable.cross_grey), contentDescription = stringResource(R.string.close), modifier = Modifier
                    .size(24.dp)
                    .clickable { onClose() },
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
            }
            Text(stringResource(R.string.payment_delete_card_subtitle), fontWeight = FontWeight.SemiBold, fontSize = FontSize.TEXT_SM)
            Text(stringResource(R.string.payment_delete_card_text), fontSize = FontSize.TEXT_SM)
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.MD), horizontalArrangement = Arrangement.spacedBy(Spacing.XL), verticalAlignment = Alignment.Top) {
                // Both buttons use weight(1f), so they split the row width evenly.
                ButtonOutline(modifier = Modifier.weight(1f), size = CTASize.LG, text = stringResource(R.string.cancel), onClick = onClose)
                // The confirm button shows a loading state while deleteCardApiState is LOADING and
                // returns to normal for any other value.
                ButtonPrimary(
                    modifier = Modifier.weight(1f), size = CTASize.LG, text = stringResource(R.string.payment_delete_card_validation),
                    onClick = onConfirm,
                    isLoading = state.deleteCardApiState == ApiState.LOADING
                )
            }
        }
    })
}
