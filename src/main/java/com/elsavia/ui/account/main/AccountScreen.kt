/*
 * Builds the account tab in Compose from a single AccountUiState that the public AccountScreen
 * collects from AccountViewModel, lifecycle-aware, and hands down unchanged. The outer function
 * draws the scaffold and top bar. The private overload picks what fills the body from apiState:
 * the logged or not-logged layout plus an optional store picker when IDLE, a matching skeleton
 * when LOADING, or an error view when ERROR. Every tap is forwarded to a view model method
 * (redirects, logout, store selection, tracking), and the result comes back only through uiState.
 * The composables keep no state of their own except the saveable store-redirect flag. Totem builds
 * the list of entries, gated on isLogged and isPro, and both screens place it inside AccountCard.
 */
package com.elsavia.ui.account.main

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.store.StorePicker
import com.elsavia.data.tracking.Page
import androidx.compose.foundation.layout.PaddingValues
import com.elsavia.core.R as CommonR
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.CircularLoaderSize
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.elsavia.core.ui.compose.designsystem.ButtonSecondary
import fr.elsavia.designsystem.theme.BLGFonts
import androidx.compose.animation.AnimatedVisibility
import com.elsavia.core.ui.compose.HeaderCards
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.combo1.MarketingSlot
import com.elsavia.data.models.bff.isNoProgram
import androidx.compose.foundation.shape.RoundedCornerShape
import fr.elsavia.designsystem.size.Radius
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.elsavia.core.ui.compose.AutoResizableText
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.utils.format
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import androidx.activity.compose.LocalActivity
import androidx.fragment.app.FragmentActivity

// Account screen: resolves its view models, tracks the screen once and lays out
// the top bar (greeting, loyalty card, notifications) around the account content.
@Composable
fun AccountScreen(
    modifier: Modifier = Modifier,
    redirectStores: Boolean,
    viewModel: AccountViewModel = koinViewModel(),
    storePickerViewModel: StorePickerViewModel = koinViewModel(),
    placeSearchViewModel: PlaceBaseSearchViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    StatusBarEffect(false, true)

    // With a Unit key this block runs once each time the screen enters composition, not on
    // recomposition. trackScreen is called before init, in the same coroutine, so the screen view
    // is reported before loading starts.
    LaunchedEffect(Unit) {
        viewModel.trackScreen()
        viewModel.init()
    }

    // Reading .value here makes the whole screen recompose on any change to the state.
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // BLGScaffold hands the top bar's insets to content as paddingValues. Only the logged layout
    // consumes them, further down.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = if (uiState.isLogged) stringResource(id = com.elsavia.core.R.string.hello, uiState.title) else "",
                backgroundColor = if (uiState.isLogged) MaterialTheme.dsColorsV2.deepBlue.deepBlue800 else MaterialTheme.dsColorsV2.transparent,
                navigationIcon = {
                    Back(onClick = { onBack() })
                },
                actions = buildList {

                    if (uiState.isLogged) {
                        add {
                            // This LoyaltyCard call passes only a click lambda. The private
                            // LoyaltyCard below requires a state argument, so this call resolves
                            // to a different function. A tap asks the view model to show the
                            // loyalty barcode dialog.
                            LoyaltyCard {
                                viewModel.showLoyaltyBarcodeDialog()
                            }
                        }
                    }

                    // The notifications action is added whether or not the user is logged in. Its
                    // badge follows uiState.hasNewNotifications.
                    add {
                        Notifications(hasNewNotifications = uiState.hasNewNotifications, onClick = { viewModel.redirectToNotifications() })
                    }
                }
            )
        },
        content = { paddingValues ->
            AccountScreen(
                uiState = uiState,
                viewModel = viewModel,
                storePickerViewModel = storePickerViewModel,
                zipCodeSearchViewModel = placeSearchViewModel,
                isMyAccount = redirectStores,
                paddingValues = paddingValues
            )
        }
    )
}

// Account content below the top bar: the logout confirmation, then the logged or not-logged
// screen with the store picker, the skeletons while loading, or the error view.
@Composable
private fun AccountScreen(
    uiState: AccountUiState,
    viewModel: AccountViewModel,
    storePickerViewModel: StorePickerViewModel,
    zipCodeSearchViewModel: PlaceBaseSearchViewModel,
    isMyAccount: Boolean,
    paddingValues: PaddingValues
) {
    // Saveable, so the request survives configuration changes along with the rest of the saved UI
    // state; redirectToStorePicker clears it once handled.
    val shouldRedirectToStores = rememberSaveable { mutableStateOf(isMyAccount) }
    // The MutableState itself is passed, not its value, so redirectToStorePicker can both read the
    // flag and write it back. Because of the Unit key, this runs once per entry into composition.
    LaunchedEffect(Unit) {
        redirectToStorePicker(viewModel, shouldRedirectToStores)
    }
    // Every state fills the screen. The top inset is added only when logged, so logged content
    // starts below the deep-blue bar while the not-logged image runs under the transparent one.
    var modifier = Modifier
        .fillMaxSize()
    if (uiState.isLogged)
        modifier = modifier.padding(top = paddingValues.calculateTopPadding())
    // The children stack in the order they are declared, so the store picker, emitted after the
    // screen, draws over it. The alert dialog opens in its own window and sits above everything
    // regardless of its position here.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Yes, No and dismissal all clear the dialog flag first. Only Yes then calls logout, so
        // the dialog is already hidden whatever state logout produces.
        if (uiState.showConfirmLogoutDialog) {
            AlertDialog(onDismissRequest = { viewModel.showConfirmLogoutDialog(false) },
                confirmButton = {
                    TextButton({
                        viewModel.showConfirmLogoutDialog(false)
                        viewModel.logout()
                    }
                    ) {
                        androidx.compose.material3.Text(
                            text = stringResource(id = CommonR.string.yes)
                        )
                    }
                },
                dismissButton = {
                    TextButton({
                        viewModel.showConfirmLogoutDialog(false)
                        }) {
                        androidx.compose.material3.Text(
                            text = stringResource(id = CommonR.string.no)
                        )
                    }
                },
                title = {
                    androidx.compose.material3.Text(
                        text = stringResource(id = CommonR.string.disconnection_confirmation_title)
                    )
                },
                text = {
                    androidx.compose.material3.Text(
                        text = stringResource(id = CommonR.string.disconnection_confirmation_message)
                    )
                }
            )
        }
        when (uiState.apiState) {
            // The not-logged and logged layouts are mutually exclusive. The store picker can
            // appear over either one, but only in this IDLE branch, so a true showStorePicker has
            // no visible effect while loading or on error.
            ApiState.IDLE -> {
                if (!uiState.isLogged)
                    NotLoggedScreen(model = viewModel, state = uiState)
                else
                    LoggedScreen(model = viewModel, state = uiState)
                if (uiState.showStorePicker)
                    // Closing the picker resets showStorePicker through the view model. A
                    // selection passes the chosen store to selectStore, which leaves the picker's
                    // own visibility to the view model.
                    StorePicker(
                        storePickerViewModel,
                        zipCodeSearchViewModel,
                        true,
                        page = Page.AccountHome(),
                        onClose = { viewModel.showStorePicker(false) },
                        onStoreSelected = { viewModel.selectStore(it) }
                    )
            }

            // The skeleton matches the login state, so the layout keeps roughly the same shape
            // once loading ends. For example, a logged user sees SkeletonLoaderLogged and then
            // LoggedScreen.
            ApiState.LOADING -> {
                if (uiState.isLogged)
                    SkeletonLoaderLogged()
                else
                    SkeletonLoader()
            }

            // When the error view is displayed, the view model is asked to track a screen view
            // with true. Retry calls only init again, not trackScreen, so the tracking from the
            // first launch is not repeated.
            ApiState.ERROR -> {
                ErrorView(
                    onErrorViewDisplay = {
                        viewModel.trackScreenView(true)
                    },
                    onRetry = {
                        viewModel.init()
                    }
                )
            }


        }
    }

}

// Draws one account row: an icon, a title, and either a loading indicator or a chevron.
@Composable
private fun AccountEntry(
    icon: Int,
    title: String,
    loading: Boolean = false,
    colorFilter: ColorFilter? = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
    onClick: () -> Unit,
) {
    // One row of the account lists. The icon is tinted deep blue by default, and callers pass
    // colorFilter = null to keep an icon's own colors.
    Column(Modifier.fillMaxWidth()) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // While loading, the row stays clickable and still gives touch feedback, but the
                // callback is skipped. This blocks repeated taps during a pending action.
                if (!loading) onClick()
            }
            .padding(Spacing.XL), verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative (null description). The title Text carries the row's meaning
            // for accessibility.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(Spacing.XL_3),
                colorFilter = colorFilter
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
            Text(
                text = title,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.SMALL_3
            )
            // The weighted spacer takes all remaining width and pushes the loader or the chevron
            // to the trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            // The small gray loader replaces the chevron for as long as loading is true, as with
            // the AppleCare entry bound to isAppleCarePlusLoading.
            if (loading) {
                CircularLoader(size = CircularLoaderSize.SMALL, color = MaterialTheme.dsColorsV2.gray.gray400)
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                )
            }
        }
    }
}

/**
 * Wraps Totem in a full-width column on the tertiary background. Both NotLoggedScreen and
 * LoggedScreen use it, and the entries differ only through state.isLogged and state.isPro inside
 * Totem.
 */
@Composable
private fun AccountCard(model: AccountViewModel, state: AccountUiState) {
    Column(
        modifier =
        Modifier
            .background(MaterialTheme.dsColorsV2.backgroundTertiary)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Totem(model, state)
    }
}

@Composable
private fun NotLoggedScreen(model: AccountViewModel, state: AccountUiState) {
    // The image and the column below are emitted straight into the caller's Box as siblings, so
    // the image fills the screen behind them. zIndex(1f) keeps the column drawn above it.
    Image(
        painter = painterResource(id = R.drawable.customer_account_image),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
    // fillMaxSize comes before verticalScroll, so the column is at least the screen height.
    // Arrangement.Bottom then pushes short content down and leaves the image visible above it,
    // while taller content scrolls.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .zIndex(1f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier =
            Modifier
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // White, centered text drawn directly on the image. The title's lineHeight equals its
            // display font size, which keeps wrapped lines tight.
            Text(
                text = stringResource(R.string.account_not_logged_title),
                color = MaterialTheme.dsColorsV2.white,
                modifier = Modifier.fillMaxWidth(),
                fontSize = FontSize.DISPLAY_LG,
                fontWeight = FontWeight.W800,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_LG
            )
            Text(
                text = stringResource(R.string.account_not_logged_description),
                color = MaterialTheme.dsColorsV2.white,
                modifier = Modifier.fillMaxWidth(),
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_XS
            )
            Spacer(Modifier.height(8.dp))
            // The only sign-in path on this screen goes through redirectToLogin on the view model.
            ButtonSecondary(
                text = stringResource(R.string.onboarding_login),
                modifier = Modifier.fillMaxWidth(),
                onClick = { model.redirectToLogin() }
            )
        }
        // Below the sign-in block, Totem shows its logged-out subset: store, wishlist, app
        // settings, about and help.
        AccountCard(model, state)
    }
}

@Composable
private fun LoggedScreen(model: AccountViewModel, state: AccountUiState) {

    // Uses the same scroll and bottom-arrangement setup as NotLoggedScreen, but with no background
    // image behind it, because the parent Box already pads it below the top bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .zIndex(1f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = Spacing.MD)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Loyalty
            val loyalty = state.userProgramLoyalty
            // A pro user gets neither card. A non-pro user with a loyalty record that is not
            // isNoProgram gets the program card, and any other non-pro user gets the discover
            // card. Both cards open the loyalty screen. For example, a null loyalty with isPro
            // false shows DiscoverClubCard.
            if (loyalty != null && !loyalty.isNoProgram && !state.isPro) {
                LoyaltyCard(state) {
                    model.redirectToLoyalty()
                }
            } else if (!state.isPro) {
                DiscoverClubCard {
                    model.redirectToLoyalty()
                }
            }

            // header items
            if (state.isLogged) {
                // The header cards animate in and out as headerCarouselItems turns non-empty or
                // empty. The API state is fixed to IDLE, and the view model serves as the
                // listener, so card events go straight to AccountViewModel.
                AnimatedVisibility(visible = state.headerCarouselItems.isNotEmpty()) {
                    HeaderCards(
                        carouseApiState = ApiState.IDLE,
                        listener = model,
                        items = state.headerCarouselItems,
                        backgroundColor = MaterialTheme.dsColorsV2.backgroundPrimary
                    )
                }
            }
        }
        // account card /////////////////
        AccountCard(model, state)
        // RECOMMENDATIONS
        state.recommendations?.eMarketingSlot1?.let { recommendations ->
            LaunchedEffect(Unit) { model.trackEarlyBirdDisplay() }
            // The display is tracked by the LaunchedEffect above once each time the slot enters
            // composition, so it fires again if the slot disappears and comes back. A product tap
            // is tracked with its slot before the product is opened by id. Redirect links open in
            // a webview.
            MarketingSlot(
                slot = recommendations,
                onProductClick = { product ->
                    model.trackProductRecoClick(
                        product,
                        recommendations
                    )
                    model.openProduct(product.id)
                },
                onRedirectUrlClick = { productUrl ->
                    model.loadWebview(productUrl)
                }
            )
        }
        // The logout button only raises the confirmation dialog. The actual logout runs from the
        // dialog's Yes button in the inner AccountScreen.
        Row(
            Modifier
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_4),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            ButtonOutline(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.logout),
                onClick = {
                    model.showConfirmLogoutDialog()
                }
            )
        }
    }
}

// Discover-club card: a clickable row with the elsavia icon,
// two texts in a column and a chevron.
@Composable
private fun DiscoverClubCard(
    onRedirectLoyalty: () -> Unit,
) {
    // The first padding lies outside both the click area and the white rounded background, giving
    // a horizontal margin that does not respond to taps. The final padding(Spacing.XL) is inner
    // spacing inside the card.
    Row(
        modifier =
            Modifier
                .padding(horizontal = Spacing.XL)
                .fillMaxWidth()
                .clickable(onClick = onRedirectLoyalty)
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_2),
                )
                .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted inner row takes the width the chevron leaves free, so long texts wrap
        // inside it instead of pushing the chevron off the card.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_elsavia_icon),
                contentDescription = null,
                modifier = Modifier.size(Spacing.XL_5),
            )
            Column(
                modifier =
                    Modifier.padding(
                        start = Spacing.MD,
                        end = Spacing.MD,
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.account_discover_club),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W700,
                    lineHeight = FontSize.TEXT_XL,
                )
                Text(
                    text = stringResource(id = R.string.account_boost_advantage),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_LG,
                )
            }
        }
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.size(Spacing.XL_3),
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
        )
    }
}

// Loyalty card showing the user's program card, jackpot amount and expiration date.
@Composable
private fun LoyaltyCard(
    state: AccountUiState,
    onRedirectLoyalty: () -> Unit,
) {
    val userProgramLoyalty = state.userProgramLoyalty
    // format() is applied to the amount here, but the date is kept raw and formatted only where it
    // goes into a string resource below.
    val jackpot = userProgramLoyalty?.jackpot?.amount?.format()
    // Only the first sub-jackpot is used for the amount and for the date, and any others are
    // ignored. An empty list gives null through firstOrNull, which selects the fallback line
    // further down.
    val subJackpot =
        userProgramLoyalty
            ?.jackpot
            ?.subJackpots
            ?.firstOrNull()
            ?.amount
            ?.format()
    val subJackpotExpirationDate =
        userProgramLoyalty
            ?.jackpot
            ?.subJackpots
            ?.firstOrNull()
            ?.expirationDate
    val programLoyalty = userProgramLoyalty?.program
    // INFINITY maps to the infinity card and CLUB to the club card. Every other program value, and
    // a null program, shows the club plus card.
    val imgProgram =
        when (programLoyalty) {
            ProgramLoyalty.INFINITY -> R.drawable.card_infinity
            ProgramLoyalty.CLUB -> R.drawable.card_club
            else -> {
                R.drawable.card_club_plus
            }
        }

    // The only inner padding is at the end, so the card image sits flush against the start of the
    // white background. The image is clipped with the same Radius.XL_2 so its corners follow the
    // card's shape.
    Row(
        modifier =
            Modifier
                .padding(horizontal = Spacing.XL)
                .fillMaxWidth()
                .clickable(onClick = onRedirectLoyalty)
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_2),
                ).padding(end = Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.fillMaxHeight()) {
            Image(
                modifier = Modifier.clip(RoundedCornerShape(Radius.XL_2)),
                painter = painterResource(id = imgProgram),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
        }

        // Text column placed between the image and the chevron. Its weight keeps the chevron at
        // the trailing edge, and AutoResizableText shrinks text rather than wrapping it
        // (singleLine).
        Row(
            modifier =
                Modifier
                    .padding(start = Spacing.MD)
                    .weight(weight = 1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .padding(start = Spacing.MD, end = Spacing.MD),
                verticalArrangement = Arrangement.Center,
            ) {
                AutoResizableText(
                    text = stringResource(id = R.string.jackpot_title_card),
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W600,
                    singleLine = true,
                    minFontSize = FontSize.TEXT_LG,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                )

                AutoResizableText(
                    text = "$jackpot",
                    fontSize = FontSize.DISPLAY_SM,
                    fontWeight = FontWeight.W800,
                    singleLine = true,
                    minFontSize = FontSize.DISPLAY_SM,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                )

                // There are three outcomes. If the first sub-jackpot has both an amount and a
                // date, the line reads prefix, the amount in semibold, then the compact expiration
                // text. Otherwise, if the main jackpot has an expiration date, only that date is
                // shown. With neither, no third line appears.
                if (subJackpot != null && subJackpotExpirationDate != null) {
                    val annotatedText =
                        buildAnnotatedString {
                            append(stringResource(id = R.string.sub_jackpot_prefix_first_item))
                            withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                // The spaces inside the bold span separate the amount from the
                                // prefix before it and the expiration text after it.
                                append(" $subJackpot ")
                            }

                            append(
                                stringResource(
                                    id = R.string.jackpot_expiration_date_compact,
                                    subJackpotExpirationDate.format(),
                                ),
                            )
                        }
                    AutoResizableText(
                        text = annotatedText,
                        fontSize = FontSize.TEXT_XXS,
                        singleLine = true,
                        minFontSize = FontSize.TEXT_SM,
                        color = MaterialTheme.dsColorsV2.textTertiary,
                        fontWeight = FontWeight.W500,
                    )
                } else if (userProgramLoyalty?.jackpot?.expirationDate != null) {
                    // The branch condition guarantees a non-null jackpot expiration date, and it
                    // is formatted into the same compact expiration resource used in the
                    // sub-jackpot line.
                    AutoResizableText(
                        text =
                            stringResource(
                                id = R.string.jackpot_expiration_date_compact,
                                userProgramLoyalty.jackpot
                                    ?.expirationDate
                                    ?.format()
                                    .toString(),
                            ),
                        fontSize = FontSize.TEXT_XXS,
                        singleLine = true,
                        minFontSize = FontSize.TEXT_SM,
                        color = MaterialTheme.dsColorsV2.textTertiary,
                        fontWeight = FontWeight.W500,
                    )
                }
            }
        }

        // The same trailing chevron as DiscoverClubCard, so both loyalty entry points look alike
        // at the edge.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.size(Spacing.XL_3),
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
        )
    }
}

// Loading placeholder of the account screen for a logged-in user: a header skeleton row,
// then a tinted block of wording/rectangle skeletons separated by spacers, in a scrollable column.
@Composable
private fun SkeletonLoaderLogged() {
    // Scrolls like the logged layout so the placeholder behaves the same on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // A single medium rectangle stands in for the header area where the loyalty or discover
        // card appears.
        Row(modifier = Modifier.padding(Spacing.LG)) {
            SkeletonRectangle(SkeletonHeight.MEDIUM)
        }
        Column(
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .padding(Spacing.LG),
        ) {
            // Three groups, each a short wording bar followed by a large block, separated by the
            // larger LG spacers, on the same tertiary background that AccountCard uses.
            SkeletonWording(SkeletonWidth.SMALL)
            Spacer(Modifier.size(Spacing.MD))
            SkeletonRectangle(SkeletonHeight.LARGE)
            Spacer(Modifier.size(Spacing.LG))
            SkeletonWording(SkeletonWidth.SMALL)
            Spacer(Modifier.size(Spacing.MD))
            SkeletonRectangle(SkeletonHeight.LARGE)
            Spacer(Modifier.size(Spacing.LG))
            SkeletonWording(SkeletonWidth.SMALL)
            Spacer(Modifier.size(Spacing.MD))
            SkeletonRectangle(SkeletonHeight.LARGE)
        }
    }
}

/**
 * Skeleton placeholder drawn over the account background image.
 */
@Composable
private fun SkeletonLoader() {
    // Repeats the NotLoggedScreen pattern: a cropped full-screen image plus a zIndex(1f),
    // bottom-arranged scroll column. The background therefore stays in place when loading turns
    // into the not-logged screen.
    Image(
        modifier = Modifier
            .fillMaxSize(),
        contentScale = ContentScale.Crop,
        painter = painterResource(R.drawable.customer_account_image),
        contentDescription = null
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .zIndex(1f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Bottom
    ) {
        // Three stacked rectangles on the tertiary background hold the place of the bottom content
        // while loading.
        Column(
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SkeletonRectangle(height = SkeletonHeight.MEDIUM)
            Spacer(modifier = Modifier.size(Spacing.LG))
            SkeletonRectangle(height = SkeletonHeight.MEDIUM)
            Spacer(modifier = Modifier.size(Spacing.LG))
            SkeletonRectangle(height = SkeletonHeight.SMALL)
        }
    }
}

/**
 * Builds the entry groups. A logged user gets three titled groups (purchases, account management,
 * my app) and then a help row. A logged-out user gets no titles, no purchases group, a management
 * group with only store and wishlist, and a my-app group without the rating entry.
 */
@Composable
private fun Totem(model: AccountViewModel, state: AccountUiState) {
    val logged = state.isLogged
    Column(
        modifier = Modifier
            .padding(Spacing.XL)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // The purchases group exists only for a logged user. Its closing XL spacer is inside the
        // same condition, so a logged-out user has no empty gap above the next group.
        if (logged) {
            Text(
                text = stringResource(R.string.account_my_purchase),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400
            )
            Spacer(modifier = Modifier.size(Spacing.MD))
            Column(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.dsColorsV2.white,
                        shape = RoundedCornerShape(Radius.XL_2)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                AccountEntry(
                    icon = R.drawable.ic_purchase,
                    title = stringResource(R.string.account_my_purchase),
                    onClick = {
                        model.redirectToPurchases()
                    }
                )

                AccountEntry(
                    icon = R.drawable.assistance_sav,
                    title = stringResource(R.string.account_assistance),
                    onClick = {
                        model.redirectToDurablife()
                    }
                )

                AccountEntry(
                    icon = R.drawable.ic_return_product,
                    title = stringResource(R.string.account_make_return),
                    onClick = {
                        model.redirectReturn()
                    }
                )

                // Only this entry receives a loading flag. While isAppleCarePlusLoading is true,
                // it shows a loader and ignores taps.
                AccountEntry(
                    icon = R.drawable.apple_outline,
                    title = stringResource(R.string.account_applecare),
                    loading = state.isAppleCarePlusLoading,
                    onClick = {
                        model.redirectToAppleCarePlus()
                    }
                )
            }
            Spacer(modifier = Modifier.size(Spacing.XL))
        }

        if (logged) {
            Text(
                text = stringResource(R.string.account_management_title),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400
            )
        }

        // This spacer and the white group are drawn whether or not the user is logged in. For a
        // logged-out user the group holds only the store and wishlist entries.
        Spacer(modifier = Modifier.size(Spacing.MD))
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_2)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            if (logged) {
                // Credentials, personal data, delivery addresses and payment cards need an
                // account, so they are added only when logged.
                AccountEntry(
                    icon = R.drawable.ic_user_lock,
                    title = stringResource(R.string.account_my_credentials),
                    onClick = {
                        model.redirectToIdentifier()
                    }
                )
                AccountEntry(
                    icon = R.drawable.ic_user_data,
                    title = stringResource(R.string.account_my_personnal_data),
                    onClick = {
                        model.redirectToProfile()
                    }
                )

                AccountEntry(
                    icon = R.drawable.ic_map_location,
                    title = stringResource(R.string.account_delivery_address),
                    onClick = {
                        model.redirectDeliveryAddresses()
                    }
                )

                AccountEntry(
                    icon = R.drawable.ic_credit_card,
                    title = stringResource(R.string.account_payment_cards),
                    onClick = {
                        model.redirectToPaymentCards()
                    }
                )
            }

            AccountEntry(
                icon = R.drawable.ic_store_favorite,
                title = stringResource(R.string.account_my_store),
                onClick = {
                    model.redirectStore()
                }
            )

            AccountEntry(
                icon = R.drawable.ic_heart_outline,
                title = stringResource(R.string.account_wishlist),
                onClick = {
                    model.goToWishlist()
                }
            )

            // Only non-pro logged users see this entry, titled from the program: null gives the
            // no-program title, INFINITY gives the infinity title, and any other program gives the
            // generic fidelity title. Every case opens the loyalty screen.
            if (logged && !state.isPro) {
                AccountEntry(
                    icon = R.drawable.ic_elsavia,
                    title = stringResource(
                        when (state.userProgramLoyalty?.program) {
                            null -> R.string.account_no_program
                            ProgramLoyalty.INFINITY -> R.string.account_infinity_program
                            else -> R.string.account_fidelity
                        }
                    ),
                    onClick = {
                        model.redirectToLoyalty()
                    }
                )
            }

            // Pro logged users get a separate entry instead, which opens the infinity screen. The
            // title is the infinity program title when the program is INFINITY, and the
            // discover-infinity title otherwise. A logged user therefore always sees exactly one
            // of these two entries.
            if (logged && state.isPro) {
                AccountEntry(
                    icon = R.drawable.ic_elsavia,
                    title = if (state.userProgramLoyalty?.program == ProgramLoyalty.INFINITY) {
                        stringResource(R.string.account_infinity_program)
                    } else {
                        stringResource(R.string.account_discover_club_infinity)
                    },
                    onClick = {
                        model.redirectToInfinity()
                    }
                )
            }

        }

        Spacer(modifier = Modifier.size(Spacing.XL))

        // The my-app title and its spacer are shown only when logged. The group below is always
        // drawn.
        if (logged) {
            Text(
                text = stringResource(R.string.account_entry_my_app),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400
            )
            Spacer(modifier = Modifier.size(Spacing.MD))
        }

        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_2)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The activity is read during composition, because a composition local cannot be read
            // inside the onClick lambda. The click does nothing when the activity is null or is
            // not a FragmentActivity.
            val activity = LocalActivity.current
            AccountEntry(
                icon = R.drawable.picto_preferences,
                title = stringResource(R.string.notification_info_entry),
                onClick = {
                    if (activity is FragmentActivity) {
                        model.redirectToParameters(activity)
                    }
                }
            )

            AccountEntry(
                icon = R.drawable.cookie,
                title = stringResource(R.string.manage_data_info_entry),
                onClick = {
                    model.redirectToPreferences()
                }
            )
            if (logged) {
                // The rating entry is shown only when logged. It passes colorFilter = null, so the
                // star icon keeps its own colors instead of the default deep-blue tint.
                AccountEntry(
                    icon = R.drawable.star_outline,
                    title = stringResource(R.string.account_rating_application),
                    colorFilter = null,
                    onClick = {
                        model.displayAppStorePage()
                    }
                )
            }

            AccountEntry(
                icon = R.drawable.information_circle,
                title = stringResource(R.string.about_entry),
                onClick = {
                    model.redirectToAbout()
                }
            )
        }


        Spacer(modifier = Modifier.size(Spacing.MD))

        // The help entry sits alone in its own white rounded row, spaced MD below the my-app
        // group, and it is shown in both logged and logged-out states.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_2)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            AccountEntry(
                icon = R.drawable.customer_support,
                title = stringResource(R.string.account_need_help_information),
                onClick = {
                    model.redirectToContact()
                }
            )
        }
    }
}
