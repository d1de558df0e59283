/*
 * Renders a product's delivery options page: a place search field and a location button sit on
 * top, and below them either the available delivery promises or a list of place suggestions,
 * depending on the page mode held by DeliveryViewModel. DeliveryScreen reads the UI state of two
 * view models. Focusing the search input switches the page to SEARCH mode and clearing focus
 * switches it back to DELIVERY. A PlacesSuggestion produced by DeliverySearchViewModel is passed
 * on to DeliveryViewModel.onResult. DeliveryPossibility splits the promises into pick-up, home and
 * email sections. PickUpItem and HomeItem map each promise onto the shared Item card, EmailItem
 * draws its own card, and TitleItem draws each section heading.
 */
package com.elsavia.ui.article.productsheet.delivery

import android.Manifest
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elsavia.network.models.loyalty.BLGLoyaltyProgram
import elsavia.network.models.price.BLGAmount
import elsavia.network.models.promises.BLGEmailDelivery
import elsavia.network.models.promises.BLGOutOfStorePromises
import elsavia.network.models.promises.home.BLGDeliveryAdvantage
import elsavia.network.models.promises.home.BLGDeliveryAdvantageType
import elsavia.network.models.promises.home.BLGHomeDelivery
import elsavia.network.models.promises.pickup.BLGPickUpPointDelivery
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.ShimmerColumn
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.SearchInput
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.core.ui.compose.search.SearchType
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.data.network.kmm.format
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Connects the two view models to the UI and forwards navigation actions to the caller.
 * onDismissClick defaults to a no-op, so the back button does nothing unless the caller supplies a
 * handler.
 */
@Composable
fun DeliveryScreen(
    viewModel: DeliveryViewModel,
    searchViewModel: DeliverySearchViewModel,
    onClickSubscription: () -> Unit,
    onDismissClick: () -> Unit = {},
    onErrorViewDisplay: () -> Unit
) {
    // Both states are read as plain values during composition, so every new emission from either
    // view model recomposes the whole screen.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val searchUiState = searchViewModel.uiState.collectAsStateWithLifecycle().value
    // Taken from outside the scaffold and used by both effects and by the suggestion taps;
    // clearing focus through it fires the search input's onFocusClear callback.
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    // Focus is cleared first, because focusing the search input switches the page to SEARCH
    // mode.
    LaunchedEffect(Unit) {
        focusManager.clearFocus()
        viewModel.initFirstPromise()
    }

    // What happens on Suggestion Selection
    LaunchedEffect(searchUiState.result) {
        // The effect also runs on first composition and on every change of result, including a
        // change back to null, so null is skipped here.
        if (searchUiState.result == null) return@LaunchedEffect
        // Only PlacesSuggestion results are acted on; any other result type is ignored.
        when(val newResult = searchUiState.result) {
            is PlacesSuggestion -> {
                // Focus is cleared before the result is applied, so onFocusClear puts the page
                // back in DELIVERY mode and hides the keyboard flag while the new promises are
                // loading.
                focusManager.clearFocus()
                viewModel.onResult(newResult)
                // The search state is reset only after the chosen place has been handed to the
                // delivery view model.
                searchViewModel.clearSearch()
            }
            else -> {}
        }
    }

    // The content lambda receives the scaffold padding as `it`; only its top value is used below.
    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.delivery_title),
                navigationIcon = {
                    Back {
                        onDismissClick()
                    }
                }
            )
        },
    ) {
        // Read inside the scaffold content and passed with the keyboard controller to
        // dismissKeyboardOnTap on the outer column.
        val contentFocusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .dismissKeyboardOnTap(contentFocusManager, keyboardController)
                .padding(top = it.calculateTopPadding())
                .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Spacing.XL_4)
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(Spacing.XL)
            ) {
                // Weight 1f gives the search input all the row width left after the spacer and the
                // 56dp location button.
                Box(
                    Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // focusOnStart is false, so the page opens in DELIVERY mode. Every query
                    // change asks for suggestions, whatever its length, while the search action
                    // has its own length check.
                    SearchInput(
                        Modifier.clip(RoundedCornerShape(Radius.FULL)),
                        searchUiState.query,
                        stringResource(id = R.string.delivery_hint),
                        onQueryChanged = {
                            searchViewModel.fetchSuggestions(it)
                        },
                        focusOnStart = false,
                        onFocusSet = {
                            viewModel.changePageMode(mode = Mode.SEARCH)
                        },
                        onFocusClear = {
                            viewModel.changePageMode(mode = Mode.DELIVERY)
                            searchViewModel.updateIsKeyboardShown(false)
                        },
                        onSearch = {
                            val searchValue = searchUiState.query ?: ""
                            if (searchValue.length > 2) {
                                // Reached only when the query is longer than two characters: "ab"
                                // is ignored and "abc" is searched. A null query counts as empty
                                // and is ignored.
                                searchViewModel.search(
                                    searchValue,
                                    SearchType.MANUAL
                                )
                            }
                        }
                    )
                }

                Spacer(modifier = Modifier.size(Spacing.MD))

                // May be null; the permission callback checks for this before it asks about a
                // rationale, because that call needs an Activity.
                val activity = LocalActivity.current
                val context = LocalContext.current
                // The launcher is registered during composition. Its callback tries the cases in
                // order: any permission granted fetches the location; with no activity nothing
                // happens; if the rationale should not be shown the user is sent to the app
                // settings; otherwise nothing happens and the user can tap again.
                val locationPermissionLauncher =
                    rememberLauncherForActivityResult(
                        contract =
                        ActivityResultContracts.RequestMultiplePermissions()
                    ) { permissions ->
                        when {
                            // An empty result map also passes this check, as does fine or
                            // approximate location granted alone.
                            permissions.isEmpty() || permissions.values.any { it } -> {
                                // Uses the composition's Context, not the Activity, so the
                                // location is fetched even when the activity is null.
                                searchViewModel.getUserLocation(context)
                            }

                            // The checks below need an Activity, so a null one ends the handling
                            // here.
                            activity == null -> {
                                // Do nothing
                            }

                            // Only fine location is checked. Android returns false here after a
                            // denial when the system will not show the dialog again, which is the
                            // case treated as a permanent refusal.
                            !ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) -> {
                                // If the user has declined the permission request
                                // and the rationale should not be shown,
                                // redirect them to the app's settings page.
                                searchViewModel.redirectToAppGeolocationPage(
                                    activity
                                )
                            }

                            else -> {
                                // Do nothing
                            }
                        }
                    }

                // The circle clip comes before clickable, so the tap area and its feedback stay
                // round. The border comes before the inner padding, so the icon sits inset from
                // the ring.
                Image(
                    painter = painterResource(id = R.drawable.picto_map_pin),
                    contentDescription = "",
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Requests fine and coarse location together; granting either one
                            // counts as success in the callback.
                            locationPermissionLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            )
                        }
                        .border(
                            Stroke.SMALL,
                            MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            CircleShape,
                        )
                        .padding(Spacing.XL)
                )

            }
            // The mode changes only through the search input's focus callbacks.
            when (uiState.mode) {
                Mode.DELIVERY -> {
                    // The when covers every ApiState value, so any new value added to ApiState
                    // must be handled here.
                    when (uiState.apiState) {
                        ApiState.LOADING -> {
                            // Three shimmer placeholders, each 240dp tall, fill the area while the
                            // promises load.
                            ShimmerColumn(3, 240.dp)
                        }

                        ApiState.IDLE -> {
                            // promises and program can both be null; DeliveryPossibility then
                            // shows its empty message.
                            DeliveryPossibility(
                                uiState.promises,
                                uiState.program,
                                onClickSubscription
                            )
                        }

                        ApiState.ERROR -> {
                            // Retry calls fetchOutOfStorePromises, not initFirstPromise, which the
                            // screen calls on entry.
                            ErrorView(onRetry = {
                                viewModel.fetchOutOfStorePromises()
                            }, onErrorViewDisplay = onErrorViewDisplay)
                        }
                    }
                }

                Mode.SEARCH -> {
                    // Live suggestions are shown when there are any; otherwise the stored past
                    // searches appear. For example, with an empty field and no suggestions, the
                    // user's earlier searches are listed.
                    var lastSearch = searchUiState.suggestions
                    if (lastSearch.isEmpty()) lastSearch = searchUiState.lastSearches

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth(),
                    ) {
                        // Items are built by index, and getOrNull guards the lookup, so an index
                        // outside the list draws nothing.
                        items(lastSearch.size) { item ->
                            val lastSearchItem = lastSearch.getOrNull(item)
                            if (lastSearchItem != null) {
                                Text(
                                    text = lastSearchItem,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(Spacing.XL)
                                        .clickable {
                                            // A tapped entry is searched as a SUGGESTION, with no
                                            // length check. Clearing focus afterwards sends the
                                            // page back to DELIVERY mode through onFocusClear.
                                            searchViewModel.search(
                                                lastSearchItem,
                                                SearchType.SUGGESTION
                                            )
                                            focusManager.clearFocus()
                                        },
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                // A divider follows every entry except the last: with 3 entries,
                                // dividers follow items 0 and 1.
                                if (item != lastSearch.size - 1)
                                    HorizontalDivider(
                                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200
                                    )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stacks up to three sections in a fixed order (pick-up, home, email) inside a scrolling column,
 * and shows an empty message when none of them has data.
 */
@Composable
fun DeliveryPossibility(
    blgOutOfStorePromises: BLGOutOfStorePromises?,
    program: BLGLoyaltyProgram?,
    onClickSubscription: () -> Unit
) {
    val horizontalPadding = Spacing.XL
    // All three values are null when the promises object itself is null.
    val displayedPromiseHome = blgOutOfStorePromises?.home
    val displayedPromiseRelayPoint = blgOutOfStorePromises?.pickUpPoints
    val promiseEmail = blgOutOfStorePromises?.email

    Column(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // isNullOrEmpty lets the compiler treat the list as non-null inside this block, so forEach
        // can run on it directly.
        if (!displayedPromiseRelayPoint.isNullOrEmpty()) {
            TitleItem(R.drawable.localization_pin_icon, R.string.delivery_pick_up_title)
            Spacer(modifier = Modifier.size(Spacing.XL))
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.MD)) {
                displayedPromiseRelayPoint.forEach {
                    PickUpItem(it, program, onClickSubscription)
                }
            }
        }

        if (!displayedPromiseHome.isNullOrEmpty()) {
            // The extra gap is added only when a pick-up section sits above. The email section
            // gets no such gap before its title.
            if (!displayedPromiseRelayPoint.isNullOrEmpty())
                Spacer(modifier = Modifier.height(Spacing.XL_4))
            TitleItem(R.drawable.ic_delivery_sent, R.string.delivery_home_title)
            Spacer(modifier = Modifier.size(Spacing.XL))
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.MD)) {
                displayedPromiseHome.forEach {
                    HomeItem(it, program, onClickSubscription)
                }
            }
            // The first legal note appears when at least one home promise shows the shortest time
            // slot.
            if (displayedPromiseHome.any { it.shortestTimeSlotDisplayed }) {
                Text(
                    text = stringResource(id = R.string.delivery_legals),
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.SMALL_2,
                    fontWeight = FontWeight.Normal
                )
            }
            // The second legal note needs at least one home promise delivered by BLG whose
            // advantage type is set and is not FREE. A null advantage or a null type never
            // triggers it.
            if (displayedPromiseHome.any {
                    it.isDeliveredByBLG &&
                        it.advantage?.type != null &&
                        it.advantage?.type != BLGDeliveryAdvantageType.FREE
                }
            ) {
                Text(
                    text = stringResource(id = R.string.delivery_legals_2),
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.SMALL_2
                )
            }
        }

        // Email is a single promise rather than a list, so it has its own presence check and one
        // card.
        if (promiseEmail != null) {
            TitleItem(R.drawable.ic_e_mail_posa_esd, R.string.delivery_email_title)
            Spacer(modifier = Modifier.size(Spacing.XL))
            EmailItem(promiseEmail)
        }

        // Empty lists count as missing here, so a response with empty pick-up and home lists and
        // no email shows the empty texts.
        if (displayedPromiseHome.isNullOrEmpty()
            && displayedPromiseRelayPoint.isNullOrEmpty()
            && promiseEmail == null
        ) {
            Text(
                text = stringResource(id = R.string.delivery_delivery_list_empty),
                fontSize = FontSize.SMALL_2,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(id = R.string.delivery_delivery_list_empty_text),
                fontSize = FontSize.SMALL_2,
                fontWeight = FontWeight.Normal,
            )
        }

    }
}

/**
 * Adapts a pick-up point promise to Item using the default flags: not a delivery, not delivered by
 * BLG, and no extra info.
 */
@Composable
fun PickUpItem(
    pickUpPointPromise: BLGPickUpPointDelivery,
    program: BLGLoyaltyProgram?,
    onClickSubscription: () -> Unit
) {
    val itemTitle = pickUpPointPromise.deliveryMethodDescription()
    val itemShippingCost = pickUpPointPromise.shippingCost
    // A missing date becomes an empty string, so the card then shows a blank date line.
    val itemDeliveryDate = pickUpPointPromise.detailedPromiseDeliveryDate(
        BLGPickUpPointDelivery.Context.OUT_OF_STORE_DELIVERY_POPIN
    )

    Item(
        titleText = itemTitle,
        amount = itemShippingCost,
        dateFormated = itemDeliveryDate ?: "",
        advantage = pickUpPointPromise.advantage,
        program = program,
        onClickSubscription = onClickSubscription
    )
}

/**
 * Adapts a home delivery promise to Item, marking it as a delivery and passing the BLG flag and
 * the extra info.
 */
@Composable
fun HomeItem(
    blgHomeDelivery: BLGHomeDelivery,
    program: BLGLoyaltyProgram?,
    onClickSubscription: () -> Unit
) {
    val itemTitle = blgHomeDelivery.deliveryMethodName()
    val itemShippingCost = blgHomeDelivery.shippingCost
    val itemDeliveryDate = blgHomeDelivery.detailedPromiseDeliveryDate(
        BLGHomeDelivery.Context.OUT_OF_STORE_DELIVERY_POPIN
    )
    // When this is non-null, Item draws it as a third column at the right of the card.
    val itemExtraInfos = blgHomeDelivery.deliveryMethodExtraInfo()

    Item(
        titleText = itemTitle,
        amount = itemShippingCost,
        dateFormated = itemDeliveryDate ?: "",
        advantage = blgHomeDelivery.advantage,
        program = program,
        extraInfos = itemExtraInfos,
        isDelivery = true,
        isDeliveredByBLG = blgHomeDelivery.isDeliveredByBLG,
        onClickSubscription = onClickSubscription
    )
}

/**
 * Draws the email delivery card with a fixed title and message, plus the price or a free label.
 */
@Composable
fun EmailItem(
    blgEmailDelivery: BLGEmailDelivery
) {
    val shippingCost = blgEmailDelivery.shippingCost
    // Free only when the cost is exactly 0.0. A null cost counts as not free and goes to the
    // formatted price branch.
    val isFree = shippingCost?.value == 0.0
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                Stroke.SMALL,
                MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                RoundedCornerShape(Radius.MD),
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.delivery_email_item_title),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Bold
            )
            // This flexible spacer pushes the price to the right end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = if (isFree) {
                    stringResource(id = R.string.delivery_pick_up_free)
                } else {
                    blgEmailDelivery.shippingCost.format()
                },
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.SemiBold
            )
        }
        Text(
            text = stringResource(id = R.string.delivery_email_item_message),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
        )
    }
}

/**
 * Draws one delivery option card: title and date on the left, and the price, advantage label and
 * optional club badge on the right. Callers choose the label wording with isDelivery and
 * isDeliveredByBLG.
 */
@Composable
fun Item(
    titleText: String,
    amount: BLGAmount?,
    dateFormated: String,
    advantage: BLGDeliveryAdvantage?,
    program: BLGLoyaltyProgram?,
    extraInfos: String? = null,
    isDelivery: Boolean = false,
    isDeliveredByBLG: Boolean = false,
    onClickSubscription: () -> Unit,
) {
    // A null amount is not free: 0.0 shows the free label, and 4.99 or null show the formatted
    // price.
    val isFree = amount?.value == 0.0
    // True only for advantage type FREE; this flag switches the free labels to white text on
    // orange pills and keeps the club badge off.
    val isClubPlus = advantage?.type == BLGDeliveryAdvantageType.FREE
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    Stroke.SMALL,
                    MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                    RoundedCornerShape(Radius.MD),
                )
                .padding(Spacing.XL),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With fill = false the left column may take up to three quarters of the row width but
            // shrinks to fit shorter text.
            Column(
                modifier = Modifier.weight(0.75f, fill = false),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = titleText,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.size(Spacing.SM))
                Text(
                    text = dateFormated,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                )
            }
            Spacer(modifier = Modifier.width(Spacing.MD))
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                // The price is struck through only when an advantage exists and does not require a
                // subscription. With no advantage, isSubscriptionRequired compares as null, so
                // there is no strike-through.
                if (isFree.not()) {
                    Text(
                        text = amount.format(),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_XS,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration =
                        if (advantage?.isSubscriptionRequired == false)
                            TextDecoration.LineThrough
                        else null
                    )
                } else {
                    // This free label appears as a pill only for the FREE type; otherwise it is
                    // plain text.
                    Text(
                        text = stringResource(id = R.string.delivery_pick_up_free),
                        color = if (isClubPlus) MaterialTheme.dsColorsV2.textWhite else MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_XS,
                        fontWeight = FontWeight.SemiBold,
                        modifier =
                        if (isClubPlus) Modifier
                            .background(
                                color = MaterialTheme.dsColorsV2.orange.orange900,
                                shape = RoundedCornerShape(Radius.FULL)
                            )
                            .padding(horizontal = Spacing.SM, vertical = Spacing.XS)
                        else Modifier
                    )
                }
                Spacer(modifier = Modifier.size(Spacing.SM))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // This label is drawn for every card, even one with no advantage. It shows the
                    // home-free wording for deliveries by BLG that are not FREE, and the pick-up
                    // wording otherwise.
                    Text(
                        text = when (advantage?.type) {
                            // These four club types add the "with" wording. For example, a
                            // FREE_CLUB_PLUS home delivery by BLG reads as home-free, then a
                            // space, the with text and a space, and the club badge follows.
                            BLGDeliveryAdvantageType.FREE_CLUB_PLUS,
                            BLGDeliveryAdvantageType.FREE_CLUB_INFINITY,
                            BLGDeliveryAdvantageType.FREE_WITH_CLUB_PLUS_SUBSCRIPTION,
                            BLGDeliveryAdvantageType.FREE_WITH_CLUB_PLUS_RENEWAL ->
                                stringResource(id = R.string.delivery_with)

                            else -> ""
                        }.let { withText ->
                            buildAnnotatedString {
                                append(
                                    if (isDelivery && !isClubPlus && isDeliveredByBLG)
                                        stringResource(id = R.string.delivery_home_free)
                                    else
                                        stringResource(id = R.string.delivery_pick_up_free)
                                )
                                // The spaces on both sides separate the with text from the label
                                // before it and from the badge drawn after it.
                                if (withText.isNotEmpty()) {
                                    append(" ")
                                    append(withText)
                                    append(" ")
                                }
                            }
                        },
                        color = if (isClubPlus) MaterialTheme.dsColorsV2.textWhite else MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_XS,
                        fontWeight = FontWeight.SemiBold,
                        modifier =
                        if (isClubPlus) Modifier
                            .background(
                                color = MaterialTheme.dsColorsV2.orange.orange800,
                                shape = RoundedCornerShape(Radius.FULL)
                            )
                            .padding(horizontal = Spacing.SM, vertical = Spacing.XS)
                        else Modifier
                    )
                    // The badge needs an advantage type other than FREE and a price that is not
                    // zero. A free card, or one with no advantage, shows no badge.
                    if (advantage?.type != null &&
                        advantage.type != BLGDeliveryAdvantageType.FREE &&
                        isFree.not()
                    ) {
                        // Compared with CLUB_PLUS only; any other program, including null, counts
                        // as not a Club Plus shopper.
                        val isShopperClubPlus = program == BLGLoyaltyProgram.CLUB_PLUS
                        // The text is underlined when a subscription is required and the shopper
                        // is not Club Plus. Either way a tap calls onClickSubscription, and
                        // clipping before clickable keeps the touch feedback inside the rounded
                        // pill.
                        Text(
                            text = when (advantage.type) {
                                // Three Club Plus types share one label and Infinity has its own.
                                // Any other type gets empty text on the orange pill.
                                BLGDeliveryAdvantageType.FREE_CLUB_PLUS,
                                BLGDeliveryAdvantageType.FREE_WITH_CLUB_PLUS_SUBSCRIPTION,
                                BLGDeliveryAdvantageType.FREE_WITH_CLUB_PLUS_RENEWAL ->
                                    stringResource(id = R.string.delivery_club_plus)

                                BLGDeliveryAdvantageType.FREE_CLUB_INFINITY ->
                                    stringResource(id = R.string.delivery_infinity)

                                else -> ""
                            },
                            color = MaterialTheme.dsColorsV2.textWhite,
                            fontSize = FontSize.TEXT_XS,
                            fontWeight = FontWeight.SemiBold,
                            textDecoration = if (advantage.isSubscriptionRequired && isShopperClubPlus.not())
                                TextDecoration.Underline else null,
                            modifier = Modifier
                                .clip(RoundedCornerShape(Radius.FULL))
                                .clickable { onClickSubscription() }
                                .background(
                                    color = MaterialTheme.dsColorsV2.orange.orange800,
                                    shape = RoundedCornerShape(Radius.FULL)
                                )
                                .padding(horizontal = Spacing.SM, vertical = Spacing.XS)
                        )
                    }
                }
            }
            // Drawn as a third child of the card row, after the price column; only HomeItem passes
            // a value.
            if (extraInfos != null) {
                Text(
                    text = extraInfos,
                    fontSize = FontSize.SMALL_2,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Draws a section heading from resource ids: a 24dp icon followed by a bold large title.
 */
@Composable
fun TitleItem(iconId: Int, titleId: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The empty content description leaves the icon unlabelled for screen readers, so only the
        // title text is announced.
        Image(
            painterResource(iconId), contentDescription = "",
            Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(Spacing.LG))
        Text(
            text = stringResource(id = titleId),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold
        )
    }
}
