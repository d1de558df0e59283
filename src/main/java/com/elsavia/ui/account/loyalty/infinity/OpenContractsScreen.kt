/*
 * Shows the user's open Infinity contracts, with a loading state and an error state.
 * InfinityOpenContractsScreen starts the load and tracking once, collects the view model's UI
 * state and picks content, loader or error view from its apiState. OpenContractsContent is
 * stateless: it turns that state into a lazy list and sends every user action back up as a
 * callback, which the screen routes to the view model. The only local state is the shared maximum
 * height in ContractsList, which makes its three action rows the same height.
 */
package com.elsavia.ui.account.loyalty.infinity

import com.elsavia.data.network.kmm.formatRemoveZero
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import elsavia.network.models.account.BLGInsuranceContracts
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.TextWithEndIcon
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSSegmentedControl
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

/**
 * Connects the view model to the stateless content; by default the view model comes from Koin, and
 * a caller or test can pass its own. Every navigation and tracking action below is a call on that
 * same view model.
 */
@Composable
fun InfinityOpenContractsScreen(
    modifier: Modifier = Modifier,
    viewModel: InfinityContractsViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition, so contracts are loaded and the screen view is tracked once per visit.
    LaunchedEffect(Unit) {
        viewModel.loadContracts()
        viewModel.trackingScreen()
    }
    StatusBarEffect(false, true)
    // Each new state from the view model recomposes this screen, and the flow is collected only
    // while the lifecycle is at least STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.my_infinity_title),
                navigationIcon = {
                    Back(onClick = { onBack() })
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            // IDLE shows the content and LOADING shows the loader. Every other value falls into
            // the error branch, including null if the type allows it.
            when (uiState.apiState) {
                ApiState.IDLE -> {
                    // isDisplayedContractEmpty is read from the view model on each recomposition
                    // of this branch, not from uiState. Leaving the closed-contracts screen is
                    // tracked before the navigation call.
                    OpenContractsContent(
                        state = uiState,
                        isDisplayedContractEmpty = viewModel.isDisplayedContractEmpty(),
                        goToModifyContract = { viewModel.goToModifyContract() },
                        goToManageContract = { viewModel.goToManageContract() },
                        updateSelectedContractType = { type -> viewModel.updateSelectedContractType(type) },
                        goToClosedContracts = {
                            viewModel.trackScreenClosedContracts()
                            viewModel.goToClosedContracts()
                        },
                        goToContacts = { viewModel.goToContacts() },
                        goToUnsubscribe = { viewModel.goToUnsubscribe() },
                        onQualireparClick = { reference, url ->
                            if (!url.isNullOrBlank()) {
                                // A non-blank url opens a web view, and a null or blank url starts
                                // a repair bonus claim for the reference. OpenContractsContent
                                // always passes null as the url, so taps from this screen take the
                                // claim branch. trackQualiRepar runs after either branch.
                                viewModel.openWebview(url)
                            } else {
                                viewModel.initiateInsuranceContractRepairBonusClaim(reference)
                            }
                            viewModel.trackQualiRepar()
                        }
                    )
                }

                // While loading, a centred loader replaces the whole content area, so no stale
                // list is shown.
                ApiState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .zIndex(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularLoader()
                    }
                }

                else -> {
                    // ErrorView reports its display through trackScreenView(true). Retry calls
                    // loadContracts again, without the screen tracking that the first
                    // LaunchedEffect also did.
                    ErrorView(
                        onErrorViewDisplay = { viewModel.trackScreenView(true) },
                        onRetry = { viewModel.loadContracts() }
                    )
                }
            }
        }
    }
}

/**
 * Has no state of its own and calls no view model. What it shows depends only on state and
 * isDisplayedContractEmpty, and each click calls one of the callbacks it was given.
 */
@Composable
fun OpenContractsContent(
    state: InfinityContractsUiState,
    isDisplayedContractEmpty: Boolean,
    goToModifyContract: () -> Unit,
    goToManageContract: () -> Unit,
    updateSelectedContractType: (ContractType) -> Unit,
    goToClosedContracts: () -> Unit,
    goToContacts: () -> Unit,
    goToUnsubscribe: () -> Unit,
    onQualireparClick: (String, String?) -> Unit
) {
    // True only when terminatedContracts is non-null and has at least one entry. Both the empty
    // state and the contracts card use it to decide whether to offer the closed-contracts link.
    val haveTerminatedContracts = !state.terminatedContracts.isNullOrEmpty()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The toast is declared before the list inside the Box, and zIndex draws it above the list. It is only shown while toastData is
        // non-null.
        state.toastData?.let { toastData ->
            DSToast(
                modifier = Modifier
                    .zIndex(1f)
                    .align(Alignment.TopEnd)
                    .padding(top = Spacing.XL),
                toastData = toastData,
                onClose = {}
            )
        }

        // Items appear in this order: repair bonus cards, the contract type selector, then either
        // the empty state or the contracts card followed by the unsubscribe block.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .padding(horizontal = Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            contentPadding = PaddingValues(vertical = Spacing.XL)
        ) {
            // A null list adds no cards. Otherwise there is one card per bonus, and each card gets
            // the screen-wide apiState for its button's loading flag and its own referenceId for
            // the click.
            state.repairBonuses?.let {
                items(it) { repairBonus ->
                    QualiReparCard(
                        price = repairBonus.amount.formatRemoveZero(),
                        brand = repairBonus.product.brand,
                        productName = repairBonus.product.name,
                        isLoading = state.apiState,
                        onClick = {
                            onQualireparClick(repairBonus.referenceId, null)
                        }
                    )
                }
            }

            // The selector is added in every case, even when the selected type has no contract, so
            // the user can still switch types.
            item {
                ContractTypeSelector(
                    selectedContractType = state.selectedContractType,
                    updateSelectedContractType = updateSelectedContractType
                )
            }
            // When the displayed contract is empty, only the empty state follows, and the
            // unsubscribe block is hidden. When it is not empty but displayedContract is null, the
            // contracts card is skipped and only the unsubscribe block appears.
            if (isDisplayedContractEmpty) {
                item {
                    EmptyStateView(haveTerminatedContracts, goToClosedContracts)
                }
            } else {
                state.displayedContract?.let { displayedContract ->
                    item {
                        // Only displayedContract is passed here; which type's contracts it holds
                        // is decided outside this composable.
                        ContractsList(
                            contracts = displayedContract,
                            haveTerminatedContracts = haveTerminatedContracts,
                            goToModifyContract = goToModifyContract,
                            goToManageContract = goToManageContract,
                            goToClosedContracts = goToClosedContracts,
                            goToContacts = goToContacts
                        )
                    }
                }

                // Gets the selected type so it can show wording for the current type.
                item {
                    UnsubscribeEntry(
                        selectedContractType = state.selectedContractType,
                        goToUnsubscribe = goToUnsubscribe
                    )
                }
            }
        }
    }
}

/**
 * Maps a ContractType to a segment index and back. SMARTPHONE is index 1 and every other type is
 * index 0. Going the other way, index 0 gives HOME and any other index gives SMARTPHONE.
 */
@Composable
fun ContractTypeSelector(
    selectedContractType: ContractType,
    updateSelectedContractType: (ContractType) -> Unit
) {
    val segmentedControlModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Spacing.XL_4)
    // The order must match the index mapping below: home at 0, mobile at 1. Swapping these strings
    // would show one label while selecting the other type.
    val segments = listOf(
        stringResource(com.elsavia.core.R.string.infinity_contracts_home_section),
        stringResource(com.elsavia.core.R.string.infinity_contracts_mobile_section)
    )
    // The selected index comes from the caller's state, so the highlight moves only after
    // updateSelectedContractType changes that state.
    DSSegmentedControl(
        modifier = segmentedControlModifier,
        options = segments,
        backgroundColor = MaterialTheme.dsColorsV2.white,
        selectedOptionIndex = if (selectedContractType == ContractType.SMARTPHONE) 1 else 0,
        onSelectionChange = {
            updateSelectedContractType(
                if (it == 0) ContractType.HOME else ContractType.SMARTPHONE,
            )
        },
    )
}

/**
 * A rounded white card with centred text and one button that asks the user to unsubscribe. The
 * description depends on the selected type.
 */
@Composable
fun UnsubscribeEntry(
    selectedContractType: ContractType,
    goToUnsubscribe: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_4))
            .background(MaterialTheme.dsColorsV2.white)
            .padding(
                horizontal = Spacing.XL,
                vertical = Spacing.XL_3
            ),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.my_infinity_unsubscribe_title),
            fontWeight = FontWeight.Bold,
            fontSize = FontSize.TEXT_SM,
            textAlign = TextAlign.Center
        )
        // SMARTPHONE gets the mobile description, and any other type gets the default one.
        Text(
            text = stringResource(
                if (selectedContractType == ContractType.SMARTPHONE) R.string.my_infinity_unsubscribe_description_mobile
                else R.string.my_infinity_unsubscribe_description
            ),
            fontSize = FontSize.TEXT_SM,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.my_infinity_unsubscribe_info),
            fontSize = FontSize.TEXT_XS,
            color = MaterialTheme.dsColorsV2.gray.gray900,
            textAlign = TextAlign.Center
        )

        // The button runs goToUnsubscribe directly; this block has no confirmation step of its
        // own.
        ButtonPrimary(
            text = stringResource(R.string.my_infinity_unsubscribe_link),
            size = CTASize.SM,
            textColor = MaterialTheme.dsColorsV2.white,
            backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
            onClick = goToUnsubscribe
        )
    }
}

/**
 * Shows every current contract in one rounded card, then three action rows of equal height, then
 * the closed-contracts link when there are terminated contracts.
 */
@Composable
private fun ContractsList(
    contracts: BLGInsuranceContracts,
    haveTerminatedContracts: Boolean,
    goToModifyContract: () -> Unit,
    goToManageContract: () -> Unit,
    goToClosedContracts: () -> Unit,
    goToContacts: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_4))
            .background(MaterialTheme.dsColorsV2.white)
            .padding(
                start = Spacing.XL,
                end = Spacing.XL,
                top = Spacing.XL_3,
                bottom = Spacing.XL,
            ),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD)
    ) {
        Text(
            text = stringResource(R.string.infinity_contracts_current_contract_section),
            fontWeight = FontWeight.Bold,
            fontSize = FontSize.TEXT_LG
        )
        Spacer(modifier = Modifier.height(Spacing.MD))
        // Contracts are listed in a fixed order: pending first, then active, then those being
        // terminated, each group in its own list order.
        contracts.pending.forEach { contract ->
            InfinityContractItem(item = contract)
        }
        contracts.active.forEach { contract ->
            InfinityContractItem(item = contract)
        }
        contracts.beingTerminated.forEach { contract ->
            InfinityContractItem(item = contract)
        }
        Spacer(modifier = Modifier.height(Spacing.MD))
        // Tallest measured section height, applied to all sections so they line up
        var maxHeightPx by remember { mutableIntStateOf(0) }
        // Each row reports its measured height, and maxHeightPx only ever grows to the largest
        // value reported. Before any report it is 0, so takeIf gives null and each row takes its
        // natural height. Example: rows measuring 130, 100 and 100 px set maxHeightPx to 130, and
        // every row is then forced to 130 px. A forced row then reports 130, which does not change
        // the maximum, so this settles and does not loop.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD)
        ) {
            // This is the only row with a subtitle, so it may set the shared height for the other
            // two.
            ClickableSection(
                iconRes = R.drawable.customer_support,
                title = stringResource(R.string.contact_us),
                subtitle = stringResource(R.string.infinity_contract_contact_us_section_subtitle),
                onClick = goToContacts,
                forcedHeight = maxHeightPx.takeIf { it > 0 },
                onMeasuredHeight = { if (it > maxHeightPx) maxHeightPx = it }
            )
            ClickableSection(
                iconRes = R.drawable.ic_document,
                title = stringResource(R.string.infinity_contracts_manage_contract),
                onClick = goToManageContract,
                forcedHeight = maxHeightPx.takeIf { it > 0 },
                onMeasuredHeight = { if (it > maxHeightPx) maxHeightPx = it }
            )
            ClickableSection(
                iconRes = R.drawable.picto_edit,
                title = stringResource(R.string.infinity_contracts_modify_contract),
                onClick = goToModifyContract,
                forcedHeight = maxHeightPx.takeIf { it > 0 },
                onMeasuredHeight = { if (it > maxHeightPx) maxHeightPx = it }
            )
        }
        // Without terminated contracts the link is left out, so the card ends with the action
        // rows.
        if (haveTerminatedContracts) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Radius.XL_2))
                    .clickable(onClick = goToClosedContracts)
                    .padding(Spacing.XL),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.infinity_see_closed_contracts),
                    fontSize = FontSize.TEXT_SM,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.size(Spacing.XS))
                // The back arrow is rotated 180 degrees so it points forward, next to the link
                // text. Its description repeats the link text.
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.infinity_see_closed_contracts),
                    modifier = Modifier
                        .size(16.dp)
                        .rotate(180f),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                )
            }
        }
    }
}

/**
 * A clickable row with an icon, a title, an optional subtitle and an end arrow. When forcedHeight
 * is given, the row is fixed to that many pixels, converted to dp with the current density.
 * onMeasuredHeight receives the row's height in pixels after every layout pass.
 */
@Composable
fun ClickableSection(
    iconRes: Int,
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit,
    forcedHeight: Int? = null,
    onMeasuredHeight: (Int) -> Unit = {}
) {
    // Modifier order matters here. onGloballyPositioned comes after the forced height, so it
    // reports the forced size once one is set, which is what makes the height matching in
    // ContractsList settle. Padding comes last, so it sits inside the measured size.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (forcedHeight != null) Modifier.height(with(LocalDensity.current) { forcedHeight.toDp() })
                else Modifier
            )
            .onGloballyPositioned { coordinates ->
                onMeasuredHeight(coordinates.size.height)
            }
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(MaterialTheme.dsColorsV2.backgroundTertiary)
            .clickable(onClick = onClick)
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is the content description of both this icon and the end arrow.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = title,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
        )
        // The weight lets the text column take all remaining width, which keeps the arrow at the
        // end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(title, fontSize = FontSize.TEXT_SM, fontWeight = FontWeight.SemiBold)
            // When the subtitle is null only the title is shown, and the row is shorter.
            subtitle?.let {
                Text(
                    text = it,
                    fontSize = FontSize.TEXT_SM
                )
            }
        }
        Icon(
            painter = painterResource(R.drawable.right_arrow),
            contentDescription = title,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
        )
    }
}

/**
 * A bordered card that offers a repair bonus for one product. It shows a bold bonus line with the
 * price, the product's brand and name, a detail line with an end icon, and a button that shows a
 * loader while isLoading is LOADING.
 */
@Composable
fun QualiReparCard(
    price: String, brand: String, productName: String,
    isLoading: ApiState?,
    onClick: () -> Unit
) {
    val borderStroke = BorderStroke(
        Stroke.SMALL, MaterialTheme.dsColorsV2.deepBlue.deepBlue400
    )
    // The disabled colours are the same as the enabled ones, so the card looks the same in both
    // states.
    Card(
        colors = CardColors(
            contentColor = MaterialTheme.dsColorsV2.textPrimary,
            containerColor = MaterialTheme.dsColorsV2.white,
            disabledContentColor = MaterialTheme.dsColorsV2.textPrimary,
            disabledContainerColor = MaterialTheme.dsColorsV2.white
        ),
        border = borderStroke
    ) {
        Row(
            modifier = Modifier.padding(Spacing.XL),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
            verticalAlignment = Alignment.Top
        ) {
            // Unspecified tint keeps the drawable's own colours, and the empty content description
            // leaves the icon without a spoken label.
            Icon(
                painter = painterResource(R.drawable.picto_info_qualirepar),
                contentDescription = "",
                tint = Color.Unspecified
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.Start
            ) {
                // The first text has two spans of the same colour and size: the bonus string with
                // price in weight 700, then the product string with brand and productName in
                // weight 400.
                val qualiRepar = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            fontWeight = FontWeight.W700,
                            fontSize = FontSize.TEXT_SM
                        )
                    ) {
                        append(
                            stringResource(
                                id = R.string.club_infinity_qualirepar_bonus,
                                price
                            )
                        )
                    }
                    // A plain space between the two spans, so the bonus and product phrases do not
                    // run together.
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            fontWeight = FontWeight.W400,
                            fontSize = FontSize.TEXT_SM
                        )
                    ) {
                        append(
                            stringResource(
                                id = R.string.club_infinity_qualirepar_product,
                                brand, productName
                            )
                        )
                    }
                }
                Text(text = qualiRepar)
                // The detail line is built as a single-span annotated string so it matches the
                // style above and can be passed to TextWithEndIcon.
                val qualiReparDetail = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            fontWeight = FontWeight.W400,
                            fontSize = FontSize.TEXT_SM
                        )
                    ) {
                        append(
                            stringResource(
                                id = R.string.club_infinity_qualirepar_detail
                            )
                        )
                    }
                }
                // The end icon is drawn in its own colours because of Unspecified. Its size is
                // given in sp, so it scales with the text.
                TextWithEndIcon(
                    qualiReparDetail,
                    true,
                    R.drawable.fintecture_icon,
                    Color.Unspecified,
                    iconWidth = 84.sp,
                    iconHeight = 18.sp,
                    onIconClick = {}
                )
                // Only exactly LOADING shows the button loader; null and every other state leave
                // it off.
                val loading = isLoading == ApiState.LOADING
                ButtonPrimary(
                    text = stringResource(R.string.club_infinity_qualirepar_btn),
                    size = CTASize.SM,
                    isLoading = loading,
                    onClick = onClick
                )
            }
        }
    }
}
