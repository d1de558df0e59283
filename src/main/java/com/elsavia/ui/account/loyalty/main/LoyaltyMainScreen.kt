/*
 * Draws the loyalty account screen from the LoyaltyViewModel state. LoyaltyMainScreen starts the
 * view model, collects its LoyaltyUiState and shows a skeleton, the content or an error view
 * depending on apiState. LoyaltyContent builds a lazy list from loyaltyData. It holds a header
 * with the jackpot card, the birthday check, Infinity contracts, advantages and the next-tier
 * offer, followed by member cards for membership, payment method and unsubscription. Buttons here
 * never change state themselves; each one calls the view model, and the new state it emits
 * recomposes the screen. Leaving the program is a two-step bottom-sheet flow whose visibility
 * flags live in that state.
 */
package com.elsavia.ui.account.loyalty.main

import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import com.elsavia.ui.account.loyalty.LoyaltyViewModel
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import elsavia.network.models.account.BLGPaymentMethod
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.ui.account.loyalty.LoyaltyData
import com.elsavia.ui.account.loyalty.LoyaltyUiState
import fr.elsavia.designsystem.size.Radius
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.elsavia.data.utils.orZero
import fr.elsavia.designsystem.size.FontSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import com.elsavia.ui.account.loyalty.AdvantageItem
import com.elsavia.ui.account.loyalty.SeeConditionItem
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.ui.account.loyalty.NextTierOffer
import androidx.compose.foundation.border
import androidx.compose.material3.HorizontalDivider
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.ui.account.loyalty.DateEntryItem
import fr.elsavia.designsystem.size.Stroke
import com.elsavia.ui.account.loyalty.PaymentMethodIcon
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.ui.account.loyalty.LoyaltyBottomSheetHeader
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalResources
import com.elsavia.data.utils.Gender
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle

@Composable
fun LoyaltyMainScreen(
    modifier: Modifier = Modifier,
    isPaymentMethodDeleted: Boolean,
    viewModel: LoyaltyViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // LaunchedEffect keyed on Unit runs once, when the screen enters composition. Recompositions
    // do not repeat it, and a different isPaymentMethodDeleted passed in later does not restart
    // it. The flag therefore reaches the view model only through this single initialize call.
    LaunchedEffect(Unit) {
        viewModel.initialize(isPaymentMethodDeleted)
    }
    StatusBarEffect(false, true)

    // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least STARTED.
    // Reading value here subscribes this composable, so each new state emitted by the view model
    // recomposes the scaffold with a fresh snapshot.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // The scaffold content uses only the top part of the padding it is given, placing the body
    // under the deep blue top bar.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.account_fidelity),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                navigationIcon = {
                    Back(onClick = { onBack() })
                },
                actions = mutableListOf<@Composable DSTopBarActions.() -> Unit>().apply {
                    // actions takes composable lambdas that run with DSTopBarActions as receiver.
                    // This list holds one entry, the loyalty card action, and tapping it only
                    // calls showLoyaltyBarcodeDialog on the view model.
                    add {
                        LoyaltyCard(
                            onClick = {
                                viewModel.showLoyaltyBarcodeDialog()
                            },
                        )
                    }
                },
            )
        },
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = contentPadding.calculateTopPadding())
                .background(color = MaterialTheme.dsColorsV2.backgroundPrimary),
        ) {
            // The toast does not depend on apiState. Whenever toastData is set, the toast is
            // aligned to the top end below Spacing.XL, and its close callback calls closeToast on
            // the view model.
            uiState.toastData?.let { data ->
                DSToast(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = Spacing.XL),
                    toastData = data,
                    onClose = { viewModel.closeToast() },
                )
            }
            // apiState selects exactly one body. LOADING shows the skeleton, IDLE shows the loaded
            // content and ERROR shows the retry view.
            when (uiState.apiState) {
                ApiState.LOADING -> {
                    // The loading body fills the area with the tertiary background, the same
                    // colour as the header of the loaded content, and SkeletonLoader draws its
                    // placeholder blocks on top.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(color = MaterialTheme.dsColorsV2.backgroundTertiary),
                    ) {
                        SkeletonLoader()
                    }
                }
                ApiState.IDLE -> {
                    // LoyaltyContent receives the view model itself for most actions. Only
                    // deletion arrives as a lambda, which forwards the chosen BLGPaymentMethod to
                    // redirectDeletePaymentMethod.
                    LoyaltyContent(
                        state = uiState,
                        viewModel = viewModel,
                        onDeletePaymentMethodClick = { viewModel.redirectDeletePaymentMethod(it) },
                    )
                }
                ApiState.ERROR -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Retry calls initialize with no argument, unlike the first call, which
                        // passes isPaymentMethodDeleted. The error view spans the full width on a
                        // white background and is centred in a full-size box.
                        ErrorView(
                            modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.dsColorsV2.white),
                            image = R.drawable.ic_generic_error,
                            mainTextId = R.string.catalog_error_title,
                            secondaryTextId = R.string.catalog_error_desc,
                            mainButtonTextId = R.string.retry,
                            onRetry = {
                                viewModel.initialize()
                            },
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun LoyaltyContent(
    state: LoyaltyUiState,
    viewModel: LoyaltyViewModel,
    onDeletePaymentMethodClick: (BLGPaymentMethod) -> Unit,
) {
    // Unsubscribe sheets
    if (state.showUnsubscribeFirstStep) {
        // Each sheet is drawn whenever its own flag is true, independently of the list below. Next
        // clears the first-step flag and then sets the second-step flag, so the first sheet gives
        // way to the second. Cancel only clears the first flag. The email and profile buttons
        // leave both flags as they are and only ask the view model to navigate.
        UnsubscribeFirstStepBottomSheet(
            onUpdateEmailClick = {
                viewModel.goToEditIdentifier()
            },
            onUpdateProfileClick = {
                viewModel.goToEditProfile()
            },
            onNextClick = {
                viewModel.changeShowUnsubscribeFirstStepState(false)
                viewModel.changeShowUnsubscribeSecondStepState(true)
            },
            onCancelClick = {
                viewModel.changeShowUnsubscribeFirstStepState(
                    false
                )
            },
            info = state.profile,
            data = state.loyaltyData
        )
    }
    if (state.showUnsubscribeSecondStep) {
        // isClub is true only for the CLUB program, so a null loyaltyData selects the Club Plus
        // texts. The confirm button shows its loading state while unsubscribeApiState is LOADING.
        // Dismissing only clears the second-step flag.
        UnsubscribeSecondStepBottomSheet(
            isClub = state.loyaltyData?.program == ProgramLoyalty.CLUB,
            data = state.loyaltyData,
            isLoading = state.unsubscribeApiState == ApiState.LOADING,
            onConfirm = {
                viewModel.unsubscribe()
            },
            onDismiss = {
                viewModel.changeShowUnsubscribeSecondStepState(false)
            }
        )
    }
    // Main content
    val loyaltyData = state.loyaltyData
    // Nothing is listed when loyaltyData is null, even with apiState IDLE, though the sheets above
    // still appear if their flags are set. Spacing.XXS separates the header item from the member
    // item.
    if (loyaltyData != null) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
        ) {
            // Header
            item {
                // The header is a single lazy item. Its tertiary background is rounded at the
                // bottom corners only, and it stacks its cards in a fixed order with Spacing.MD
                // between them.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .background(
                            color = MaterialTheme.dsColorsV2.backgroundTertiary,
                            shape = RoundedCornerShape(
                                bottomStart = Radius.XL,
                                bottomEnd = Radius.XL
                            )
                        )
                        .padding(Spacing.XL),
                    verticalArrangement = Arrangement.spacedBy(Spacing.MD)
                ) {
                    // Jackpot
                    JackpotHeader(
                        data = loyaltyData
                    )
                    // Birthday check
                    val birthdayCheckAmount = loyaltyData.birthdayCheckAmount
                    // The birthday check card needs an amount that is neither null nor empty. The
                    // expiration date is optional: when it is null, the card still shows and an
                    // empty string fills the date part of its text.
                    val birthdayCheckExpirationDate = loyaltyData.birthdayCheckExpirationDate
                    if (birthdayCheckAmount != null && birthdayCheckAmount.isNotEmpty()) {
                        GiftVoucherEntry(
                            birthdayCheckAmount = birthdayCheckAmount,
                            birthdayCheckExpirationDate = birthdayCheckExpirationDate ?: ""
                        )
                    }
                    // Contracts Infinity
                    val activeInfinityContractsCount = state.activeInfinityContractsCount
                    // The Infinity contracts entry needs both the isInfinity flag and a positive
                    // count, so a null or zero count hides it. Tapping it calls
                    // goToInfinityScreen.
                    if (state.isInfinity && activeInfinityContractsCount != null && activeInfinityContractsCount > 0) {
                        InfinityContractsEntry(
                            onClick = {
                                viewModel.goToInfinityScreen()
                            }
                        )
                    }
                    // Advantages
                    AdvantagesEntry(
                        loyaltyData = loyaltyData,
                        onSeeConditionClick = {
                            onAdvantagesClick(viewModel, loyaltyData)
                        }
                    )
                    // Next tier
                    val nextTierOffer = loyaltyData.nextTierOffer
                    // The next-tier card is shown only when both the offer and its program are
                    // present. On subscribe, the program passed back decides the action: CLUB_PLUS
                    // adds Club Plus to the cart, and every other value calls addInfinity.
                    val nextTierProgram = loyaltyData.nextTierProgram
                    if (nextTierOffer != null && nextTierProgram != null) {
                        NextTierOfferEntry(
                            nextTierOffer = nextTierOffer,
                            nextTierProgram = nextTierProgram,
                            onSeeConditionClick = {
                                onNextTierOfferClick(viewModel, loyaltyData)
                            },
                            onSubscribeClick = {
                                if (it == ProgramLoyalty.CLUB_PLUS) {
                                    viewModel.addClubPlusToCart()
                                } else {
                                    viewModel.addInfinity()
                                }
                            }
                        )
                    }
                }
            }
            // Further content for loyalty program members
            if (loyaltyData.program == ProgramLoyalty.CLUB || loyaltyData.program == ProgramLoyalty.CLUB_PLUS || loyaltyData.program == ProgramLoyalty.CLUB_PLUS_RENEW || loyaltyData.program == ProgramLoyalty.INFINITY) {
                // Member cards are added only for CLUB, CLUB_PLUS, CLUB_PLUS_RENEW and INFINITY,
                // so any other or null program shows the header alone. They form one lazy item
                // whose Column composes all its cards at once rather than lazily.
                item {
                    loyaltyExtraItems(
                        data = loyaltyData,
                        state = state,
                        model = viewModel,
                        onDeletePaymentMethodClick = onDeletePaymentMethodClick
                    )
                }
            }
        }
    }
}

// The advantages' conditions link opens the terms of the member's program.
private fun onAdvantagesClick(viewModel: LoyaltyViewModel, data: LoyaltyData) {
    // With a null program the tap does nothing.
    data.program?.let { viewModel.goToSeeConditions(it) }
}

// The next tier's conditions link opens the terms of that program.
private fun onNextTierOfferClick(viewModel: LoyaltyViewModel, data: LoyaltyData) {
    // With a null nextTierProgram the tap does nothing. LoyaltyContent only shows the next-tier
    // card when that program is non-null.
    data.nextTierProgram?.let { viewModel.goToSeeConditions(it) }
}

// Member items under the header: membership, the payment card (Club Plus programs only) and the
// unsubscribe card (every program but INFINITY).
@Composable
private fun loyaltyExtraItems(
    data: LoyaltyData,
    state: LoyaltyUiState,
    model: LoyaltyViewModel,
    onDeletePaymentMethodClick: (BLGPaymentMethod) -> Unit,
) {
    // Spacing.XL padding and Spacing.MD gaps match the header column, so these cards line up with
    // the ones above.
    Column(
        modifier = Modifier.fillMaxWidth().padding(Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD)
    ) {
        // The membership card is composed for every member program reaching this function. Its
        // renewal button calls addClubPlusToCart, the same action as subscribing to Club Plus from
        // the next-tier card.
        MembershipEntry(
            loyaltyData = data,
            hasSuggestRenew = state.hasSuggestRenew,
            onAddToClubPlusToCartClick = { model.addClubPlusToCart() }
        )
        // CLUB_PLUS_RENEW counts as Club Plus here. Deletion is forwarded up to LoyaltyMainScreen,
        // and the add or update button opens the page from openLoyaltyManagementPage.
        if (data.program == ProgramLoyalty.CLUB_PLUS || data.program == ProgramLoyalty.CLUB_PLUS_RENEW) {
            PaymentMethodEntry(
                paymentMethods = state.paymentMethodList,
                onDeletePaymentMethodClick = onDeletePaymentMethodClick,
                onChangePaymentMethodClik = { model.openLoyaltyManagementPage() }
            )
        }
        // The conditions link calls goToSeeConditions with the member's program and does nothing
        // when program is null. The unsubscribe link only raises the first-step flag, and
        // LoyaltyContent then draws the first bottom sheet from that flag.
        if (data.program != ProgramLoyalty.INFINITY) {
            UnsubcribeEntry(
                loyaltyData = data,
                onSeeConditionClick = { data.program?.let { model.goToSeeConditions(it) } },
                onUnsubscribeClick = { model.changeShowUnsubscribeFirstStepState(true) }
            )
        }
    }
}

@Composable
fun JackpotHeader(
    data: LoyaltyData
) {
    // The Box stacks the program pictogram over the white jackpot card. The card starts
    // Spacing.XL_4 lower, zIndex(1f) keeps the icon drawn above it, and the title's extra top
    // padding keeps the text below the overlapping icon.
    Box (
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Only CLUB, INFINITY and CLUB_PLUS have their own pictogram. Any other value, including
        // CLUB_PLUS_RENEW and null, gets the placeholder drawable. Color.Unspecified keeps the
        // drawable's own colours instead of applying the default tint.
        Icon(
            painter = painterResource(
                id = when (data.program) {
                    ProgramLoyalty.CLUB -> R.drawable.ic_picto_loyalty_club
                    ProgramLoyalty.INFINITY -> R.drawable.ic_picto_loyalty_infinity
                    ProgramLoyalty.CLUB_PLUS -> R.drawable.ic_picto_loyalty_club_plus
                    else -> R.drawable.club_no_program_placeholder
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .width(98.dp)
                .zIndex(1f)
                .align(Alignment.TopCenter)
                .padding(Spacing.SM),
            tint = Color.Unspecified
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.XL_4)
                .background(
                    MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_4)
                )
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_2),
            verticalArrangement = Arrangement.spacedBy(Spacing.SM),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(top = Spacing.XL_2),
                text = stringResource(R.string.loyalty_jackpot_title),
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The amount and the unit are separate texts in a top-aligned Row. Spacing.MD of
                // top padding lowers the smaller unit beside the large amount. A missing jackpot
                // or field shows as an empty string.
                Text(
                    text = data.jackpotData?.mainJackpot?.jackpotAmount.orEmpty(),
                    fontSize = FontSize.DISPLAY_2XL,
                    fontWeight = FontWeight.ExtraBold,
                )
                Text(
                    modifier = Modifier.padding(top = Spacing.MD),
                    text = data.jackpotData?.mainJackpot?.jackpotUnit.orEmpty(),
                    fontSize = FontSize.DISPLAY_XS,
                    fontWeight = FontWeight.ExtraBold
                )
            }

            // points picks the plural form and also fills the format placeholder. The nullable
            // count goes through orZero first because pluralStringResource takes an Int.
            val points = data.jackpotData?.mainJackpot?.jackpotPoints.orZero()
            Text(
                text = pluralStringResource(R.plurals.jackpot_points, points, points),
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.SemiBold
            )

            val subJackpotList = data.jackpotData?.subJackpots
            // When sub-jackpots exist, a single paragraph describing them takes the place of the
            // main jackpot expiration line in the else branch.
            if (!subJackpotList.isNullOrEmpty()) {
                val annotatedString = buildAnnotatedString {
                    // Each sub-jackpot adds a prefix, a space, its semibold amount and unit
                    // followed by a space, and then its formatted expiration text. The first item
                    // uses the first-item prefix and every later item the other-items prefix. For
                    // amounts "5" and "3" with unit "€", the bold parts read "5€ " and "3€ ", and
                    // nothing separates the items except what the strings contain. stringResource
                    // can be called here because buildAnnotatedString, forEachIndexed and
                    // withStyle are inline.
                    subJackpotList.forEachIndexed { index, subJackpot ->
                        if (index == 0) {
                            append(stringResource(R.string.sub_jackpot_prefix_first_item))
                        } else {
                            append(stringResource(R.string.sub_jackpot_prefix_other_items))
                        }
                        append(" ")
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.SemiBold
                            )
                        ) {
                            // Amount and unit are joined with no space between them, unlike the
                            // main jackpot row, which shows them as two texts. A null part is
                            // appended as an empty string.
                            append(subJackpot.jackpotAmount.orEmpty())
                            append(subJackpot.jackpotUnit.orEmpty())
                            append(" ")
                        }
                        append(
                            stringResource(
                                R.string.jackpot_expiration_date,
                                subJackpot.jackpotExpirationDate.orEmpty()
                            )
                        )
                    }
                }
                Text(
                    text = annotatedString,
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_SM
                )
            } else {
                // Without sub-jackpots, only the main jackpot expiration date is shown.
                data.jackpotData?.mainJackpot?.jackpotExpirationDate
                    ?.let { date ->
                        Text(
                            text = stringResource(R.string.jackpot_expiration_date, date),
                            color = MaterialTheme.dsColorsV2.textSecondary,
                            fontSize = FontSize.TEXT_SM
                        )
                    }
            }

            // The card condition note is shown whatever the jackpot data holds.
            Text(
                text = stringResource(R.string.jackpot_condition_card),
                color = MaterialTheme.dsColorsV2.gray.gray900,
                fontSize = FontSize.TEXT_XXS
            )
        }
    }
}

@Composable
fun GiftVoucherEntry(
    birthdayCheckAmount: String,
    birthdayCheckExpirationDate: String,
) {
    // clip comes before background, so the purple fill follows the rounded corners. The gift icon
    // gets a white circle behind it, with Spacing.SM of padding inside the 36dp size.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(MaterialTheme.dsColorsV2.purple.purple500)
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = com.elsavia.core.R.drawable.gift),
            contentDescription = "",
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(MaterialTheme.dsColorsV2.white)
                .padding(Spacing.SM),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.XS),
        ) {
            Text(
                text = stringResource(id = com.elsavia.core.R.string.my_club_birthday_check_amount_account),
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = buildAnnotatedString {
                    // The text reads the amount in semibold, then a space, then the active-check
                    // description with the expiration date as its format argument. For an amount
                    // of "10 €" it starts with "10 € " and the description follows. An empty date
                    // still formats and leaves that part of the sentence blank.
                    withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        append(birthdayCheckAmount)
                    }
                    append(" ")
                    append(stringResource(id = com.elsavia.core.R.string.loyalty_check_active_description, birthdayCheckExpirationDate))
                },
                fontSize = FontSize.TEXT_XS,
            )
        }
    }
}

@Composable
fun InfinityContractsEntry(onClick: () -> Unit) {
    // The rounded background is drawn first, then clip limits the click ripple to the same corners
    // before clickable. Padding comes last, so the whole card, padding included, reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.XL_4))
            .clip(RoundedCornerShape(Radius.XL_4))
            .clickable { onClick() }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(com.elsavia.core.R.string.club_infinity_contracts_access_plural), fontSize = FontSize.TEXT_LG, fontWeight = FontWeight.Bold)
        // The weighted spacer takes all free width and pushes the chevron to the end, whatever the
        // length of the title.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(id = com.elsavia.core.R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}

// Lays out the advantages entry: its title, the list of current advantages and the conditions link.
@Composable
fun AdvantagesEntry(
    loyaltyData: LoyaltyData,
    onSeeConditionClick: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.dsColorsV2.white,
                    RoundedCornerShape(Radius.XL_4),
                ).padding(horizontal = Spacing.XL, vertical = Spacing.XL_2),
        verticalArrangement = Arrangement.spacedBy(Spacing.SM),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.loyalty_club_advantages),
            fontWeight = FontWeight.Bold,
            fontSize = FontSize.TEXT_LG,
            modifier = Modifier.padding(bottom = Spacing.MD),
        )
        // Each current advantage becomes one AdvantageItem, in list order. An empty list leaves
        // only the title and the conditions link.
        loyaltyData.currentAdvantages.forEach { AdvantageItem(it) }
        SeeConditionItem(
            stringResource(R.string.loyalty_club_advantages_conditions),
            onSeeConditionClick,
        )
    }
}

@Composable
fun NextTierOfferEntry(
    nextTierOffer: NextTierOffer,
    nextTierProgram: ProgramLoyalty,
    onSeeConditionClick : () -> Unit,
    onSubscribeClick : (ProgramLoyalty) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.white,
                shape = RoundedCornerShape(Radius.XL_4)
            )
            .padding(horizontal = Spacing.XL, vertical = Spacing.XL_2),
        verticalArrangement = Arrangement.spacedBy(Spacing.SM),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title the width left over by the 64dp icon, so a long offer
            // title wraps instead of pushing the icon out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = nextTierOffer.offerTitle,
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold,
            )
            Icon(
                modifier = Modifier.width(64.dp),
                painter = painterResource(id = nextTierOffer.iconRes),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }

        // The prices come from string resources, not from nextTierOffer. INFINITY shows a
        // starting-price label above its price. Every other program gets the Club Plus layout: an
        // initial price and a two-part follow-up price on one bottom-aligned row.
        if (nextTierProgram == ProgramLoyalty.INFINITY) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.loyalty_club_infinity_price_starting),
                    fontSize = FontSize.TEXT_MD

                )
                Text(
                    text = stringResource(R.string.loyalty_club_infinity_price),
                    fontSize = FontSize.DISPLAY_MD,
                    fontWeight = FontWeight.ExtraBold,
                )
            }
        } else {
            // Club +
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(R.string.loyalty_club_plus_initial_price),
                    fontSize = FontSize.DISPLAY_MD,
                    fontWeight = FontWeight.ExtraBold,
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                            append(stringResource(R.string.loyalty_club_plus_follow_up_price_1))
                        }
                        append(" ")
                        append(stringResource(R.string.loyalty_club_plus_follow_up_price_2))
                    }
                )
            }

        }
        // The offer's advantages follow the prices, one AdvantageItem each, and then the same
        // conditions label that the advantages card uses.
        nextTierOffer.advantages.forEach { AdvantageItem(it) }

        SeeConditionItem(
            text = stringResource(R.string.loyalty_club_advantages_conditions),
            onClick = onSeeConditionClick
        )

        // The button label follows the same INFINITY-or-not split as the prices. The click passes
        // nextTierProgram back, and LoyaltyContent uses it to choose between adding Club Plus to
        // the cart and addInfinity.
        ButtonOutline(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Spacing.MD
                ),
            text = if (nextTierProgram == ProgramLoyalty.INFINITY) stringResource(
                R.string.loyalty_subscribe_to_club_infinity
            )
            else stringResource(
                R.string.loyalty_subscribe_to_club_plus
            ),
            size = CTASize.MD,
            onClick = {
                onSubscribeClick(nextTierProgram)
            },
        )
    }
}

// Membership section: club subscription status, earned total, end or renewal
// dates and the renewal call to action.
@Composable
fun MembershipEntry(
    loyaltyData: LoyaltyData,
    hasSuggestRenew: Boolean,
    onAddToClubPlusToCartClick: () -> Unit
) {
    val isClub = loyaltyData.program == ProgramLoyalty.CLUB
    // CLUB_PLUS_RENEW counts as Club Plus. INFINITY is neither Club nor Club Plus, so below it
    // gets the else texts and no end date.
    val isClubPlus =
        loyaltyData.program == ProgramLoyalty.CLUB_PLUS ||
        loyaltyData.program == ProgramLoyalty.CLUB_PLUS_RENEW
    val isUnsubscribed = loyaltyData.isUnsubscribed

    val title =
        stringResource(R.string.loyalty_club_manage_title)

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.dsColorsV2.white, shape = RoundedCornerShape(Radius.XL_4))
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_2),
        verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold
        )

        // The unsubscribed banner uses success colours with a matching border. CLUB gets the Club
        // headline and end line, and every other program gets the Club Plus ones.
        if (isUnsubscribed) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Radius.XL_2))
                        .background(
                            MaterialTheme.dsColorsV2.success.success050,
                            shape = RoundedCornerShape(Radius.XL_2)
                        )
                        .border(
                            Stroke.SMALL,
                            color = MaterialTheme.dsColorsV2.success.success600,
                            shape = RoundedCornerShape(Radius.XL_2)
                        ).padding(Spacing.XL),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.picto_check_valid),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )

                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    val textTitle =
                        when {
                            isClub ->
                                stringResource(R.string.loyalty_club_manage_subscription_end_requested_club)

                            else ->
                                stringResource(R.string.loyalty_club_manage_subscription_end_requested_club_plus)
                        }
                    Text(
                        text = textTitle,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.Bold
                    )

                    val textSubTitle =
                        when {
                            isClub ->
                                stringResource(R.string.loyalty_club_manage_subscription_end_requested_club_end)

                            else ->
                                stringResource(R.string.loyalty_club_manage_subscription_end_requested_club_plus_end)
                        }
                    Text(
                        text = textSubTitle,
                        fontSize = FontSize.TEXT_SM
                    )
                }
            }
        }

        // The earned total and the start date appear only while the member is still subscribed.
        // The total is bold between its prefix and suffix strings, and a null startDate skips its
        // row.
        if (!isUnsubscribed) {
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.loyalty_manage_total_earned_prefix))
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(loyaltyData.totalEarnedCurrent)
                    }
                    append(" ")
                    append(stringResource(R.string.loyalty_manage_total_earned_suffix))
                },
                fontSize = FontSize.TEXT_MD
            )

            loyaltyData.startDate?.let {
                DateEntryItem(
                    dateTitle = stringResource(R.string.loyalty_club_manage_date_start),
                    dateValue = it
                )
            }
        }

        // CLUB_PLUS and CLUB_PLUS_RENEW always take subscriptionEndDate. CLUB takes it only after
        // unsubscribing. A subscribed CLUB member, INFINITY and any other program get null, so no
        // end date row appears. A null subscriptionEndDate also hides the row.
        val endDate =
            when {
                isClubPlus -> loyaltyData.subscriptionEndDate
                isClub && isUnsubscribed -> loyaltyData.subscriptionEndDate
                else -> null
            }

        // While subscribed, a divider separates the end date from the earned total. After
        // unsubscribing, the end date follows the banner directly and uses the unsubscribe label.
        endDate?.let { date ->
            if (!isUnsubscribed) {
                HorizontalDivider(
                    thickness = Stroke.SMALL,
                    color =
                        MaterialTheme.dsColorsV2.purple.purple200
                )
            }

            val label =
                if (isUnsubscribed) {
                    stringResource(R.string.loyalty_club_manage_date_end_unsubscribe)
                } else {
                    stringResource(R.string.loyalty_club_manage_date_end)
                }

            DateEntryItem(dateTitle = label, dateValue = date)
        }

        // After unsubscribing, a divider and the jackpot availability note close the card. This
        // block never appears together with the renewal block below, which requires the member not
        // to be unsubscribed.
        if (isUnsubscribed) {
            HorizontalDivider(
                thickness = Stroke.SMALL,
                color =
                    MaterialTheme.dsColorsV2.purple.purple200
            )

            Text(
                text = stringResource(R.string.loyalty_club_manage_unsubscribe_jackpot_availability),
                fontSize = FontSize.TEXT_SM
            )
        }

        // The renewal offer needs the hasSuggestRenew flag from the ui state and an active
        // subscription. Its price is a fixed string in bold after the suggestion text.
        if (hasSuggestRenew && !isUnsubscribed) {
            HorizontalDivider(
                thickness = Stroke.SMALL,
                color =
                    MaterialTheme.dsColorsV2.purple.purple200
            )

            Text(
                text = stringResource(R.string.loyalty_club_manage__renewal_title),
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold
            )

            Text(
                text =
                    buildAnnotatedString {
                        append(stringResource(R.string.loyalty_club_plus_renew_suggestion))
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.loyalty_club_plus_renew_suggestion_price))
                        }
                    },
                fontSize = FontSize.TEXT_SM
            )

            ButtonPrimary(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                size = CTASize.MD,
                text = stringResource(R.string.loyalty_club_manage_renewal_button),
                onClick = { onAddToClubPlusToCartClick() }
            )
        }
    }
}

// region Payment method content

@Composable
fun PaymentMethodEntry(
    paymentMethods: List<BLGPaymentMethod>?,
    onDeletePaymentMethodClick: (BLGPaymentMethod) -> Unit,
    onChangePaymentMethodClik: () -> Unit
) {
    // The title and the add-card description are always shown. Below them comes either the card
    // for the first payment method or a single add-card button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.white,
                shape = RoundedCornerShape(
                    Radius.XL_4
                )
            )
            .padding(
                horizontal = Spacing.XL,
                vertical = Spacing.XL_2
            ),
        verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.loyalty_club_manage_payment_title),
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(
                id = R.string.loyalty_club_manage_payment_add_card_description
            ),
            fontSize = FontSize.TEXT_SM
        )

        if (!paymentMethods.isNullOrEmpty()) {
            // Only the first entry is shown, and further methods do not appear on this card. A
            // null or empty list falls through to the add-card button in the else branch.
            val paymentMethod = paymentMethods.first()

            // check if credit card is expired
            val isCreditCard =
                paymentMethod is BLGPaymentMethod.CreditCardPaymentMethod
            // Expiry is checked only for credit cards. Because of the == true comparison, a
            // missing expireInformation or isExpired counts as not expired, and every other method
            // type is treated as not expired.
            val isCreditCardExpired =
                if (isCreditCard) paymentMethod.expireInformation?.isExpired == true else false

            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.SM),
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = Stroke.SMALL,
                            color = if (isCreditCardExpired) {
                                // An expired card turns the border to the error colour; any other
                                // case keeps the purple outline.
                                MaterialTheme.dsColorsV2.error.error600
                            } else {
                                MaterialTheme.dsColorsV2.purple.purple200
                            },
                            shape = RoundedCornerShape(Radius.XL_2)
                        )
                        .padding(Spacing.XL),
                    verticalArrangement = Arrangement.spacedBy(Spacing.LG),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Payment method row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                        verticalAlignment = if (isCreditCard) {
                            // Credit cards centre their row content vertically, while other
                            // methods align it to the top.
                            Alignment.CenterVertically
                        } else {
                            Alignment.Top
                        }
                    ) {
                        // Payment method icon
                        PaymentMethodIcon(
                            isCreditCard = isCreditCard
                        )

                        // Payment method & expiration date
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = if (isCreditCard) {
                                    // A credit card shows its number through a format string, or
                                    // an unknown-number label when the number is null or empty.
                                    // Every method that is not a credit card gets the PayPal
                                    // label.
                                    val cardNumber =
                                        (paymentMethod as? BLGPaymentMethod.CreditCardPaymentMethod)?.number

                                    if (cardNumber.isNullOrEmpty()) {
                                        stringResource(
                                            id = R.string.loyalty_club_manage_payment_unknown_number
                                        )
                                    } else {
                                        stringResource(
                                            id = R.string.loyalty_club_manage_payment_number,
                                            cardNumber.toString()
                                        )
                                    }
                                } else {
                                    stringResource(
                                        id = R.string.loyalty_club_manage_payment_paypal
                                    )
                                },
                                fontSize = FontSize.TEXT_MD
                            )
                            Text(
                                text = buildAnnotatedString {
                                    // The second line has four cases. An expired card shows the
                                    // expired label. A valid card with an expirationDate shows
                                    // that formatted date. A valid card without one shows an empty
                                    // line. Any other method shows the two PayPal manage strings
                                    // joined by a space.
                                    if (isCreditCard) {
                                        if (isCreditCardExpired) {
                                            append(
                                                stringResource(
                                                    id = R.string.loyalty_club_manage_payment_expired
                                                )
                                            )
                                        } else {
                                            (paymentMethod as? BLGPaymentMethod.CreditCardPaymentMethod)?.expireInformation?.expirationDate?.let {
                                                append(
                                                    stringResource(
                                                        id = R.string.loyalty_club_manage_payment_expiration_date,
                                                        it
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        append(
                                            stringResource(
                                                id = R.string.loyalty_club_manage_payment_paypal_manage1
                                            )
                                        )
                                        append(" ")
                                        append(
                                            stringResource(
                                                id = R.string.loyalty_club_manage_payment_paypal_manage2
                                            )
                                        )
                                    }
                                },
                                fontSize = FontSize.TEXT_XXS,
                                color = if (isCreditCard) {
                                    // The colour follows the same split: the error text colour for
                                    // an expired card, the success colour for a valid card, and
                                    // deep blue for other methods.
                                    if (isCreditCardExpired) {
                                        MaterialTheme.dsColorsV2.textErrorPrimary
                                    } else {
                                        MaterialTheme.dsColorsV2.textSuccessPrimary
                                    }
                                } else {
                                    MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                                }
                            )
                        }
                        // Warning alert icon si carte expirée
                        if (isCreditCardExpired) {
                            // The alert icon appears only for an expired card and carries a
                            // content description, so accessibility services can announce the
                            // expired state.
                            Icon(
                                painter = painterResource(id = com.elsavia.core.R.drawable.picto_alert),
                                contentDescription = stringResource(id = com.elsavia.core.R.string.icon_desc_alert),
                                modifier = Modifier.size(24.dp),
                                tint = Color.Unspecified
                            )
                        }
                    }

                    // Actions
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Delete passes the method on display, the first in the list, up to
                        // LoyaltyMainScreen, which forwards it to redirectDeletePaymentMethod.
                        // Update calls the same change callback as the add-card button.
                        ButtonOutline(
                            modifier = Modifier.weight(1f),
                            size = CTASize.SM,
                            text = stringResource(
                                id = R.string.loyalty_club_manage_payment_delete
                            ),
                            onClick = { onDeletePaymentMethodClick(paymentMethod) }
                        )

                        ButtonPrimary(
                            modifier = Modifier.weight(1f),
                            size = CTASize.SM,
                            text = stringResource(
                                id = R.string.loyalty_club_manage_payment_update
                            ),
                            onClick = { onChangePaymentMethodClik() }
                        )
                    }

                    // For an expired card, the extra message sits below the action buttons, inside
                    // the bordered card.
                    if (isCreditCardExpired) {
                        Text(
                            text = stringResource(R.string.loyalty_club_manage_payment_expired_additional_message),
                            fontSize = FontSize.TEXT_XS,
                            color = MaterialTheme.dsColorsV2.error.error600
                        )
                    }
                }
            }
        } else {
            // With no stored method, the add-card button calls the same change callback as update,
            // which loyaltyExtraItems wires to openLoyaltyManagementPage.
            ButtonOutline(
                modifier = Modifier.fillMaxWidth(),
                size = CTASize.MD,
                text = stringResource(
                    id = R.string.loyalty_club_manage_payment_add_card_btn
                ),
                onClick = { onChangePaymentMethodClik() }
            )
        }
    }
}

// endregion

// Part of the loyalty main screen: the unsubscribe entry that shows the program
// message, the link to the conditions and the unsubscribe action.
@Composable
fun UnsubcribeEntry(loyaltyData: LoyaltyData, onSeeConditionClick: () -> Unit, onUnsubscribeClick: () -> Unit) {
    // Only CLUB counts as Club here; every other program gets the Club Plus title and description.
    val isClub = loyaltyData.program == ProgramLoyalty.CLUB

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.white,
                shape = RoundedCornerShape(Radius.XL_4),
            )
            .padding(
                horizontal = Spacing.XL,
                vertical = Spacing.XL_2,
            ),
        verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(
                if (isClub) {
                    R.string.loyalty_club_unsubscribe_title_club
                } else {
                    R.string.loyalty_club_unsubscribe_title_club_plus
                },
            ),
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold,
        )

        // Club Plus members get the end date in semibold, with a full stop right after it,
        // following their description and a space. CLUB shows its description alone.
        val annotated = buildAnnotatedString {
            if (isClub) {
                append(stringResource(R.string.loyalty_club_manage_unsubscribe_club_description))
            } else {
                append(stringResource(R.string.loyalty_club_manage_unsubscribe_club_plus_description))
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(loyaltyData.subscriptionEndDate + ".")
                }
            }
        }
        Text(
            text = annotated,
            fontSize = FontSize.TEXT_MD,
        )

        // The conditions link uses the terms-of-use label and its own callback, which
        // loyaltyExtraItems points at the member program's conditions.
        SeeConditionItem(stringResource(R.string.loyalty_club_advantages_cgu), onSeeConditionClick)

        // The remembered interaction source and the null indication let the unsubscribe row react
        // to taps without a ripple. remember keeps the same source across recompositions.
        val source = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = { onUnsubscribeClick() },
                )
                .padding(
                    top = Spacing.MD,
                    bottom = Spacing.LG,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val painter = painterResource(R.drawable.ic_unsubscribe)
            // The icon and the label share the error colour, read once into dangerColor.
            val dangerColor = MaterialTheme.dsColorsV2.error.error600
            Icon(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = dangerColor,
            )
            Spacer(modifier = Modifier.width(Spacing.XS))
            Text(
                text = stringResource(R.string.loyalty_club_manage_unsubscribe_link),
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Medium,
                color = dangerColor,
            )
        }
    }
}

// Bottom sheet that asks the user to go on with or cancel leaving the loyalty program.
@Composable
fun UnsubscribeFirstStepBottomSheet(
    info: UserAccountInfo?,
    data: LoyaltyData?,
    onUpdateEmailClick: () -> Unit,
    onUpdateProfileClick: () -> Unit,
    onNextClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // A null data makes isClub false, so the Club Plus title is used. Dismissing the sheet, the
    // header close and the cancel button all call onCancelClick.
    val isClub = data?.program == ProgramLoyalty.CLUB

    DSBottomSheet(
        skipPartiallyExpanded = true,
        onDismissRequest = { onCancelClick() },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        ) {
            val title =
                if (isClub) R.string.loyalty_club_manage_unsubscribe_club_title
                else R.string.loyalty_club_manage_unsubscribe_club_plus_title

            LoyaltyBottomSheetHeader(title = stringResource(title), onClick = onCancelClick)

            Text(
                text = stringResource(R.string.loyalty_club_unsubscribe_description),
                fontSize = FontSize.TEXT_SM,
                textAlign = TextAlign.Center,
            )

            // The profile block sits between the description and the buttons. Its edit icons call
            // the navigation callbacks without touching the first-step flag.
            ProfileInfoEntry(info, onUpdateEmailClick, onUpdateProfileClick)

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            ) {
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.loyalty_club_unsubscribe_next),
                    onClick = { onNextClick() }
                )

                ButtonOutline(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.loyalty_club_unsubscribe_cancel),
                    onClick = { onCancelClick() }
                )
            }
        }
    }
}

@Composable
fun ProfileInfoEntry(
    info: UserAccountInfo?,
    onUpdateEmailClick: () -> Unit,
    onUpdateProfileClick: () -> Unit,
) {
    // LocalResources provides the current Resources, which getLabel uses to resolve the civility
    // label.
    val context = LocalResources.current
    // Falls back to MALE when the civility is missing or not recognised
    val gender = info?.civility?.let { Gender.fromRCU(it) } ?: Gender.MALE

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.purple.purple200,
                shape = RoundedCornerShape(Radius.XL_2),
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the email row uses onUpdateEmailClick; civility, first name and last name all open
        // profile editing. A null info shows empty values, while the civility row still shows a
        // gender label.
        ProfileInfoItem(stringResource(R.string.email_update), info?.contactEmail().orEmpty(), onUpdateEmailClick)

        ProfileInfoItem(stringResource(R.string.user_title), gender.getLabel(context), onUpdateProfileClick)

        ProfileInfoItem(stringResource(R.string.user_firstname), info?.firstName.orEmpty(), onUpdateProfileClick)

        ProfileInfoItem(stringResource(R.string.user_lastname), info?.lastName.orEmpty(), onUpdateProfileClick)
    }
}

@Composable
fun ProfileInfoItem(label: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL_2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            fontSize = FontSize.TEXT_MD,
        )
        // The value takes the remaining width and is end-aligned over at most two lines, so a long
        // value wraps instead of pushing the edit icon out of the row.
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
            fontSize = FontSize.TEXT_MD,
            textAlign = TextAlign.End,
            maxLines = 2,
        )
        // Only the 20dp edit icon is clickable, not the label or the value.
        Icon(
            painter = painterResource(R.drawable.picto_edit),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .clickable { onClick() },
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
        )
    }
}

@Composable
fun UnsubscribeSecondStepBottomSheet(
    isClub: Boolean,
    data: LoyaltyData?,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The confirm button stays disabled until the user ticks the confirmation box
    var isChecked by remember { mutableStateOf(false) }
    // isChecked lives in this composable, so it starts unchecked each time the sheet comes back
    // through showUnsubscribeSecondStep. onDismiss handles dismissing the sheet, the header close
    // and the cancel button.
    DSBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL)
        ) {
            LoyaltyBottomSheetHeader(
                stringResource(
                    if (isClub) R.string.loyalty_club_manage_unsubscribe_club_title
                    else R.string.loyalty_club_manage_unsubscribe_club_plus_title
                ),
                onDismiss
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.MD)
            ) {
                // The checkbox has an empty text. Its title and description sit in the
                // neighbouring Column, so only the box itself toggles isChecked.
                DSCheckBox(
                    isChecked = isChecked,
                    text = "",
                    onCheckedChange = { isChecked = it }
                )
                Column {
                    Text(
                        text = stringResource(
                            if (isClub) R.string.loyalty_club_manage_unsubscribe_confirmation_check_title
                            else R.string.loyalty_club_plus_manage_unsubscribe_confirmation_check_title
                        ),
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // A null subscriptionEndDate becomes an empty format argument.
                    Text(
                        text = stringResource(
                            R.string.loyalty_club_manage_unsubscribe_confirmation_check_description,
                            data?.subscriptionEndDate ?: ""
                        ),
                        fontSize = FontSize.TEXT_SM,
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD)
            ) {
                // Confirm requires isChecked, uses the error colour and shows isLoading while
                // unsubscribeApiState is LOADING.
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isChecked,
                    text = stringResource(R.string.loyalty_club_unsubscribe_confirm),
                    backgroundColor = MaterialTheme.dsColorsV2.error.error600,
                    isLoading = isLoading,
                    onClick = { onConfirm() },
                )
                ButtonOutline(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.loyalty_club_unsubscribe_cancel),
                    onClick = { onDismiss() },
                )
            }
        }
    }
}

// Placeholder shown while the loyalty data is loading.
@Composable
private fun SkeletonLoader() {
    // Four skeleton blocks alternate large and medium heights, with XL gaps and a wider XL_5 gap
    // before the last. verticalScroll lets the column scroll when the blocks are taller than the
    // available space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.XL)
            .verticalScroll(rememberScrollState())
    ) {
        SkeletonRectangle(height = SkeletonHeight.LARGE)
        Spacer(Modifier.height(Spacing.XL))
        SkeletonRectangle(height = SkeletonHeight.MEDIUM)
        Spacer(Modifier.height(Spacing.XL))
        SkeletonRectangle(height = SkeletonHeight.LARGE)
        Spacer(Modifier.height(Spacing.XL_5))
        SkeletonRectangle(height = SkeletonHeight.MEDIUM)
    }
}
