/*
 * Renders the store details page with Jetpack Compose, driven by a single StoreDetailsViewModel.
 * The entry composable starts the store load once, collects the view model's uiState and hands it
 * to a content composable. That composable picks a loaded layout, a skeleton or an error view from
 * the state's apiState, and draws the toast and alert dialog over it. Taps on buttons, social
 * links and offer cards are passed back to view model methods, so the UI changes only through new
 * uiState emissions. The offers carousel works out its current page from the LazyRow scroll
 * position and feeds it to a page indicator.
 */
package com.elsavia.ui.store.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBar
import com.elsavia.core.ui.compose.store.StorePicker
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import com.elsavia.core.models.Closed
import com.elsavia.core.models.Open
import com.elsavia.core.models.StoreData
import com.elsavia.core.models.TempClosed
import com.elsavia.data.models.store.socle.toDayPlusShortDate
import com.elsavia.data.models.store.socle.toStoreLabel
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.elsavia.core.ui.compose.PromisePicto
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.style.TextOverflow
import com.elsavia.core.ui.compose.PagerIndicator
import com.elsavia.data.models.rest.store.socle.StoreDestock
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.ranges.coerceAtMost
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import coil.compose.AsyncImage
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import androidx.compose.foundation.lazy.LazyListState

/**
 * Entry point for the store page. The three view models are resolved through Koin by default, and
 * callers can pass their own. storeId is used both for the first load and for the retry in the
 * error view. onBack is called only from the top bar's back button.
 */
@Composable
fun StoreDetailsScreen(
    modifier: Modifier = Modifier,
    storeId: String,
    viewModel: StoreDetailsViewModel = koinViewModel(),
    storePickerViewModel: StorePickerViewModel = koinViewModel(),
    placeSearchViewModel: PlaceBaseSearchViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Load the store once and track the screen view.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once while this composable stays in the
        // composition. A different storeId passed on a later recomposition does not reload the
        // store.
        viewModel.init(storeId, false, true)
        viewModel.trackCSQScreen("Page magasin")
    }

    // Recomposes on every new StoreUiState, and collection pauses when the lifecycle drops below
    // started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The scaffold only supplies the top bar and the content padding; everything below the bar
    // comes from StoreDetailsScreenContent.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = com.elsavia.core.R.string.store),
                navigationIcon = {
                    Back(onClick = { onBack() })
                },
            )
        },
    ) { contentPadding ->
        StoreDetailsScreenContent(
            state = uiState,
            model = viewModel,
            storePickerModel = storePickerViewModel,
            placeSearchModel = placeSearchViewModel,
            storeId = storeId,
            contentPadding = contentPadding,
        )
    }
}

// Body of the store details screen: status bar, the state-dependent content,
// the toast on top of it and the alert dialog.
@Composable
private fun StoreDetailsScreenContent(
    state: StoreUiState,
    model: StoreDetailsViewModel,
    storePickerModel: StorePickerViewModel,
    placeSearchModel: PlaceBaseSearchViewModel,
    storeId: String,
    contentPadding: PaddingValues,
) {
    // Only the top value of contentPadding is applied, so the content begins under the top bar.
    // The bottom, start and end values are not used.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.dsColorsV2.backgroundTertiary)
            .padding(top = contentPadding.calculateTopPadding()),
        contentAlignment = Alignment.TopStart
    ) {
        // Asks for light status bar icons and dark navigation bar icons while this screen is
        // shown.
        StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)

        // apiState picks exactly one of the three bodies below. The toast and dialog after this
        // block are drawn whatever the state is.
        when (state.apiState) {
            // Both callbacks only forward to the view model; the hours and additional-info screens
            // are reached through it, not through navigation in this file.
            ApiState.IDLE -> StoreContent(
                state = state,
                viewModel = model,
                storePickerViewModel = storePickerModel,
                placeSearchViewModel = placeSearchModel,
                onHours = { model.redirectHours() },
                onInfos = { model.redirectAdditionalInfo() }
            )

            // While loading, a fixed placeholder layout replaces the whole body, including any
            // alert message or store picker.
            ApiState.LOADING -> SkeletonLoader()

            // When the error view is displayed, a screen view with an error status is tracked.
            // Retry repeats the first load with the same storeId and flags, which gives the view
            // model a fresh path back to LOADING and IDLE.
            ApiState.ERROR -> ErrorView(
                onErrorViewDisplay = { model.trackScreenView(errorStatus = true) },
                onRetry = {
                    model.init(storeId, false, true)
                }
            )
        }

        // The toast is placed after the body in the same Box, so it draws on top of it, pinned to
        // the top end corner. Closing it is left to the view model, which is expected to clear
        // toastData.
        state.toastData?.let {
            DSToast(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = Spacing.XL),
                toastData = it,
                onClose = { model.closeToast() },
            )
        }
    }

    // The dialog sits outside the Box and is shown whenever alertDialogData is non-null. Dismissal
    // is forwarded to hideAlertDialog.
    state.alertDialogData?.let {
        DSAlertDialog(
            alertDialogData = it,
            onDismiss = { model.hideAlertDialog() }
        )
    }
}

// Lays out the store content (header, alert, picker, reviews, delivery, actions, offers and socials).
@Composable
private fun StoreContent(
    state: StoreUiState,
    viewModel: StoreDetailsViewModel,
    storePickerViewModel: StorePickerViewModel,
    placeSearchViewModel: PlaceBaseSearchViewModel,
    onHours: () -> Unit,
    onInfos: () -> Unit,
) {
    // A single scrolling column holds every section. Sections whose data is missing are skipped,
    // and the spacer after each one goes with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // Nothing is shown until the store is loaded
        val store = state.store ?: return@Column

        // The top gap is added only after the null check above, so an IDLE state with no store
        // shows an empty scrolling column.
        Spacer(modifier = Modifier.size(Spacing.XL))

        // The optional alert message is a rounded card. Its outer padding gives the screen margin,
        // and the inner padding comes after the background, so the text is inset inside the card.
        state.alertMessage?.let { alert ->
            Text(
                alert,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.XL)
                    .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand, RoundedCornerShape(Radius.DP_16))
                    .padding(Spacing.XL),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS
            )

            Spacer(modifier = Modifier.size(Spacing.XL_3))
        }

        // The store picker is composed inline at this point in the column, not as a separate
        // screen. Closing it and picking a store both go through the view model, which decides
        // whether showStorePicker changes.
        if (state.showStorePicker) {
            StorePicker(
                storePickerViewModel, placeSearchViewModel, canUpdateFavorite = true,
                page = viewModel.page,
                onClose = { viewModel.showStorePicker(false) },
                onStoreSelected = { viewModel.selectStore(it) })
        }

        // Store name, as the large bold heading.
        Text(
            store.modifiedDesignation,
            modifier = Modifier.padding(horizontal = Spacing.XL),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.DISPLAY_SM,
            fontWeight = FontWeight.ExtraBold
        )

        Spacer(modifier = Modifier.size(Spacing.XS))

        // Open, closed or temporarily closed line, with a coloured dot.
        StoreStatus(store)

        Spacer(modifier = Modifier.size(Spacing.LG))

        // The review row appears only when reviews are present. A missing average is drawn as a 0
        // rating and a missing count as 0 in the label.
        state.reviews?.let { review ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RatingBar(review.averageRating ?: 0f)

                Spacer(modifier = Modifier.size(Spacing.MD))

                Text(
                    stringResource(R.string.st_google_notes, review.count ?: 0),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS
                )
            }

            Spacer(modifier = Modifier.size(Spacing.XL_3))
        }

        // Shows the withdrawal and drive rows according to the two flags on the store.
        StoreDeliveryAvailability(store.store.storeWithdrawal, store.store.drive)

        Spacer(modifier = Modifier.size(Spacing.XL_3))

        // Action row. The change store button is added only for logged-in users, but the spacer is
        // always present.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL)) {
            // Logged in: both buttons have weight 0.5, so after the Spacing.MD gap they split the
            // remaining width equally. Logged out: the route button has no weight and keeps its
            // natural width, after the gap.
            if (state.isLogged) {
                ButtonPrimary(
                    Modifier.weight(0.5f), size = CTASize.MD, text = stringResource(R.string.change_store)
                ) {
                    // Only asks the view model to show the picker. The picker itself appears once
                    // state.showStorePicker turns true.
                    viewModel.showStorePicker(true)
                }
            }

            Spacer(modifier = Modifier.size(Spacing.MD))

            // weight is only available inside RowScope, so it is applied through let to keep one
            // button call for both cases.
            ButtonPrimary(
                Modifier.let { if (state.isLogged) it.weight(0.5f) else it },
                size = CTASize.MD, text = stringResource(R.string.change_route), backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue500
            ) { viewModel.navigateToStore(store) }
        }

        Spacer(modifier = Modifier.size(Spacing.XL))

        // Card with the navigation buttons and, at its bottom, the social media block.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL)
                .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand, RoundedCornerShape(Radius.XL_4))
                .padding(Spacing.XL)
        ) {
            // Each StoreButton row is full width and tappable. Hours goes through the onHours
            // callback given by the screen content.
            StoreButton(R.drawable.picto_clock, stringResource(R.string.store_details_hours_title)) { onHours() }
            // The address label has two lines: the street address, then the postal code, a space
            // and the locality. A null locality becomes an empty string, so the second line ends
            // with a trailing space. Tapping it opens the same route action as the button above.
            StoreButton(
                R.drawable.picto_geolocation,
                "${
                    store.store.address.streetAddress
                }\n${
                    store.store.address.postalCode
                } ${
                    store.store.address.addressLocality.orEmpty()
                }"
            ) { viewModel.navigateToStore(store) }
            // The call row does not read a phone number here. contactUs gets everything it needs
            // from the view model.
            StoreButton(R.drawable.picto_call, stringResource(R.string.store_details_cta_call)) { viewModel.contactUs() }
            // Opens the additional information screen, the same target as the offers title and
            // description.
            StoreButton(
                R.drawable.picto_store,
                stringResource(R.string.store_details_store_title)
            ) { onInfos() }

            Spacer(modifier = Modifier.size(Spacing.XL))

            // Each callback gets the raw Instagram handle or Facebook URL from the store media.
            StoreSocialMediasSection(
                store,
                onInstagramClick = { viewModel.redirectInstagram(it) },
                onFacebookClick = { viewModel.redirectFacebook(it) }
            )
        }

        // Large gap before the offers. It is present even when no offers follow.
        Spacer(modifier = Modifier.size(Spacing.XL_4))

        // Offers are shown only when the list exists and is not empty. Title and description may
        // still be null, and StoreOffers handles that.
        state.additionalInfo?.sectionDestockV2?.takeUnless { it.isEmpty() }?.let { offers ->
            StoreOffers(
                offers,
                state.additionalInfo.titleDestock,
                state.additionalInfo.descriptionDestock,
                onProductClick = { viewModel.openProduct(it) },
                onInfosClick = { onInfos() })
        }
    }
}

/**
 * One line of store status. The dot colour comes from status.isOpen(), while the text is chosen
 * from the concrete status type.
 */
@Composable
private fun StoreStatus(data: StoreData) {
    // Vertical padding is zero, so the row takes only the height of its text.
    Row(
        modifier = Modifier.padding(horizontal = Spacing.XL, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // true gives the success colour and false the error colour, so TempClosed gets whichever
        // colour its isOpen() returns.
        val color = when (data.status.isOpen()) {
            true -> MaterialTheme.dsColorsV2.success.success600
            false -> MaterialTheme.dsColorsV2.error.error500
        }
        // An 8 dp circle used as the status indicator.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(color, CircleShape),
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        // The when covers the three status types Open, Closed and TempClosed. Open puts the
        // formatted closing time into the label, or an empty string when closingTime is null.
        // TempClosed puts in the reopening day and short date from status.until.
        val label = when (val status = data.status) {
            is Open -> stringResource(
                R.string.store_open,
                data.closingTime?.toStoreLabel().orEmpty(),
            )
            is Closed -> stringResource(R.string.store_closed)
            is TempClosed -> stringResource(R.string.store_reopen, status.until.toDayPlusShortDate())
        }
        // The line height is set from a larger font size than the text, which gives the single
        // line extra vertical room.
        Text(
            text = label,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            lineHeight = FontSize.TEXT_LG,
        )
    }
}

// Delivery availability section: store withdrawal and drive rows, each
// with a picto and an availability label.
@Composable
private fun StoreDeliveryAvailability(
    storeWithdrawal: Boolean,
    drive: Boolean,
) {
    // The rows are independent. When both flags are false the column is empty, but it keeps its
    // horizontal padding.
    Column(
        modifier = Modifier.padding(horizontal = Spacing.XL),
    ) {
        // PromisePicto always gets isAvailable true here, because a row is only drawn when its
        // mode is available.
        if (storeWithdrawal) {
            Row {
                PromisePicto(modifier = Modifier.padding(start = Spacing.XS, end = Spacing.MD, top = Spacing.XXS), isAvailable = true)
                Text(
                    text =
                        buildAnnotatedString {
                            // The mode name is semi-bold, then a plain space and the shared
                            // available wording. For example the drive row reads as the bold drive
                            // label, a space, then the available text.
                            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                append(stringResource(R.string.store_details_delivery_store))
                            }
                            append(" ")
                            append(stringResource(R.string.store_details_delivery_available))
                        },
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM
                )
            }
        }
        // Same layout as the withdrawal row, with the drive label instead.
        if (drive) {
            Row {
                PromisePicto(modifier = Modifier.padding(start = Spacing.XS, end = Spacing.MD, top = Spacing.XXS), isAvailable = true)
                Text(
                    text =
                        buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                append(stringResource(R.string.store_details_delivery_drive))
                            }
                            append(" ")
                            append(stringResource(R.string.store_details_delivery_available))
                        },
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM
                )
            }
        }
    }
}

// A single store button: a row with an icon, a label and a chevron,
// which runs the given click action when tapped.

@Composable
private fun StoreButton(iconId: Int, text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row, not just the icon and text, is the
    // touch target.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icons are decorative (contentDescription null), so accessibility services read only
        // the label.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter =
                ColorFilter.tint(
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                ),
        )
        Spacer(modifier = Modifier.size(Spacing.LG))
        // weight 1 makes the label fill the free width, which pushes the chevron to the end of the
        // row whatever the label length.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        Image(
            painter = painterResource(R.drawable.picto_chevron),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter =
                ColorFilter.tint(
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                ),
        )
    }
}

/**
 * Social links block. Each platform row is independent and appears only when its value is present.
 */
@Composable
private fun StoreSocialMediasSection(
    data: StoreData,
    onInstagramClick: (String) -> Unit,
    onFacebookClick: (String) -> Unit,
) {
    // media may be null, and then both values are null.
    val instagram = data.store.media?.instagram
    val facebookUrl = data.store.media?.facebookUrl
    // The whole section is left out when the store has no social media link.
    if (facebookUrl != null || instagram != null) {
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .background(
                        MaterialTheme.dsColorsV2.backgroundTertiary,
                        shape = RoundedCornerShape(Radius.XL_2),
                    )
                    .padding(Spacing.XL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Instagram row shows the handle prefixed with @, but the click callback gets the
            // handle without the prefix.
            if (instagram != null) {
                // The clip comes before clickable, so the press ripple is confined to the rounded
                // shape.
                Row(
                    modifier =
                        Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(Radius.DP_8))
                            .clickable(onClick = { onInstagramClick(instagram) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.picto_instagram),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    Spacer(Modifier.size(Spacing.LG))
                    Text(
                        "@$instagram",
                        modifier = Modifier.padding(horizontal = Spacing.MD),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                    )
                }
                // The gap after Instagram is only added when an Instagram row exists, so a lone
                // Facebook row has no extra top space.
                Spacer(Modifier.size(Spacing.XL))
            }
            // The click passes facebookUrl, while the visible text is a fixed label and never
            // shows the URL.
            if (facebookUrl != null) {
                Row(
                    modifier =
                        Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(Radius.DP_8))
                            .clickable(onClick = { onFacebookClick(facebookUrl) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.picto_facebook),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    Spacer(Modifier.size(Spacing.LG))
                    // With a locality the label uses the format string that includes it; without
                    // one it uses the generic Facebook label.
                    val facebookText =
                        if (data.store.address.addressLocality != null) {
                            stringResource(
                                R.string.store_details_facebook_link_full,
                                data.store.address.addressLocality ?: "",
                            )
                        } else {
                            stringResource(R.string.store_details_facebook_link)
                        }

                    Text(
                        text = facebookText,
                        modifier = Modifier.padding(horizontal = Spacing.MD),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                    )
                }
            }
        }
    }
}

// Store offers section: a column with an optional title and description, and a row of
// offers with a page indicator.
@Composable
private fun StoreOffers(
  content: List<StoreDestock>,
  title: String?,
  description: String?,
  onProductClick: (String) -> Unit,
  onInfosClick: () -> Unit,
) {
  // Offers carousel: optional heading texts, a horizontally scrolling row of cards and, for more
  // than one card, a page indicator.
  Column(modifier = Modifier.fillMaxWidth()) {
    // The title is limited to two lines with an ellipsis. Like the description, tapping it calls
    // onInfosClick.
    if (title != null) {
      Text(
        text = title,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_LG,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        modifier =
          Modifier.clickable { onInfosClick.invoke() }.padding(horizontal = Spacing.XL),
        maxLines = 2,
      )
    }
    // This spacer and the one after the description stay even when the text above them is null, so
    // the gap before the row never collapses.
    Spacer(modifier = Modifier.size(Spacing.XL))
    if (description != null) {
      Text(
        text = description,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.SMALL_3,
        modifier =
          Modifier.clickable { onInfosClick.invoke() }.padding(horizontal = Spacing.XL),
      )
    }
    Spacer(modifier = Modifier.size(Spacing.XL))
    // The state is shared by the LazyRow, the page calculation and the indicator's scroll action.
    val listState = rememberLazyListState()
    // Index of the page shown: the last one once the row can't scroll further, otherwise the
    // first visible item, or the next one when it is scrolled more than halfway out.
    val pageState by remember {
      // derivedStateOf reads the scroll state but only notifies readers when the computed index
      // changes, so scrolling inside one page does not recompose the indicator.
      derivedStateOf {
        val firstItem = listState.layoutInfo.visibleItemsInfo.firstOrNull()
        // Once the row can no longer scroll forward, the last page is shown even if the first
        // visible item is earlier. Without this, the last card could never become the active page
        // when several cards fit on screen.
        if (!listState.canScrollForward) {
          content.lastIndex
        } else if (firstItem != null) {
          // Worked example: with a first visible item of size 300 px, an offset of -100 has abs
          // 100, which is less than 150, so its own index is used. At -200 the next index is used.
          val sizeShift =
            if (abs(firstItem.offset) < (firstItem.size / 2)) firstItem.index else firstItem.index + 1
          // Caps the page at the last valid index, for when index + 1 runs past the end of the
          // list.
          sizeShift.coerceAtMost(content.size - 1)
        } else {
          // No visible items, such as before the first layout, falls back to page 0.
          0
        }
      }
    }

    // The horizontal content padding insets the first and last cards from the screen edges while
    // cards still scroll under that area.
    LazyRow(
      state = listState,
      contentPadding = PaddingValues(horizontal = Spacing.XL),
      horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
    ) {
      // Items are created by position, without keys, so each card is looked up in content by its
      // index.
      items(content.size) { item ->
        val element = content[item]
        StoreOfferItem(destock = element, onProductClick = { onProductClick(it) })
      }
    }

    // A single offer gets no indicator and no extra spacer.
    if (content.size > 1) {
      Spacer(modifier = Modifier.size(Spacing.LG))
      // The coroutine scope is tied to this composition, so a scroll launched from the indicator
      // is cancelled if the carousel leaves the screen.
      val scope = rememberCoroutineScope()
      val currentIndex = pageState

      // At most 4 dots are shown whatever the item count. Tapping a dot jumps to that index with
      // LazyListState.scrollToItem, without animation, and the page calculation then updates the
      // active dot.
      PagerIndicator(
        currentPage = currentIndex,
        itemCount = content.size,
        space = Spacing.MD,
        indicatorSize = Spacing.MD,
        maxVisibleIndicators = 4,
        activeColor = MaterialTheme.dsColorsV2.orange.orange800,
        inactiveColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        onClick = { index -> scope.launch { listState.scrollToItem(index) } },
      )
    }
    Spacer(modifier = Modifier.size(Spacing.XL_4))
  }
}

// Draws a single store offer card: a clickable column with a product
// image, title, previous and current prices, and a discount badge.
@Composable
private fun StoreOfferItem(
    destock: StoreDestock,
    onProductClick: (String) -> Unit,
) {
    // Each card has a fixed width of 175 dp, so the number of cards visible at once depends on
    // screen width. The click is routed through offerItemClick, which ignores cards without a
    // product URL.
    Column(
        modifier = Modifier
            .clickable { offerItemClick(onProductClick, destock) }
            .width(175.dp)
            .background(
                color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                shape = RoundedCornerShape(Radius.MD),
            )
            .padding(Spacing.LG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A card without an image gets a blank 135 dp square instead, so the text below starts at
        // the same height on every card.
        if (destock.image != null) {
            // The same placeholder drawable is shown while the image loads and when loading fails.
            // The image is cropped to fill the square.
            AsyncImage(
                modifier = Modifier.align(Alignment.CenterHorizontally).size(135.dp),
                placeholder = painterResource(R.drawable.ic_placeholder_home),
                error = painterResource(R.drawable.ic_placeholder_home),
                model = destock.image!!.url,
                contentScale = ContentScale.Crop,
                contentDescription = destock.image!!.alternateText,
            )
        } else {
            Spacer(modifier = Modifier.size(135.dp))
        }
        Spacer(modifier = Modifier.size(Spacing.XL_4))
        // minLines and maxLines are both 3, so every title takes exactly three lines and the
        // prices line up across cards. A null title shows as empty.
        Text(
            text = destock.title ?: "",
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3
        )
        Spacer(modifier = Modifier.size(Spacing.LG))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Previous price, struck through. It takes half the row, with the discount badge in
            // the other half.
            Text(
                modifier = Modifier.weight(0.5f),
                text = destock.previousPriceString ?: "",
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                textDecoration = TextDecoration.LineThrough,
                maxLines = 1
            )
            Spacer(modifier = Modifier.size(Spacing.MD))
            Box(
                modifier = Modifier.weight(0.5f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Keeps the text before the first euro sign, or the whole string when there is
                // none, then rebuilds the badge. Examples: a value of 5€ and a value of 5 both
                // become -5€. A null value gives an empty string and an empty badge label.
                val previousPercentage =
                    destock.previousPercentageString?.substringBefore("€") ?: ""
                Text(
                    text = if (previousPercentage.isNotEmpty()) "-${previousPercentage}€" else "",
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.dsColorsV2.orange.orange800,
                            shape = RoundedCornerShape(Radius.FULL)
                        )
                        .padding(
                            horizontal = 6.dp,
                            vertical = Spacing.XS
                        ),
                    color = MaterialTheme.dsColorsV2.white,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
        // Current price, on its own line below the previous price and the badge.
        Text(
            text = destock.currentPriceString ?: "",
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XL,
            fontWeight = FontWeight.Bold
        )
    }
}

// Placeholder layout shown while the store details are loading.
@Composable
private fun SkeletonLoader() {
    // A fixed sequence of placeholder text bars and rectangles. It does not depend on the state
    // and scrolls like the real content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.XL)
            .verticalScroll(rememberScrollState())
    ) {
        SkeletonWording(SkeletonWidth.LARGE)
        Spacer(Modifier.size(Spacing.SM))
        SkeletonWording(SkeletonWidth.SMALL)
        Spacer(Modifier.size(Spacing.SM))
        SkeletonWording(SkeletonWidth.SMALL)
        Spacer(Modifier.size(Spacing.XL))
        SkeletonRectangle(SkeletonHeight.LARGE)
        Spacer(Modifier.size(Spacing.MD))
        SkeletonWording(SkeletonWidth.LARGE)
        Spacer(Modifier.size(Spacing.MD))
        SkeletonRectangle(SkeletonHeight.LARGE)
        Spacer(Modifier.size(Spacing.MD))
    }
}

// Animates the store offers list to the selected item.
private suspend fun scrollToItem(
    state: LazyListState,
    index: Int
) {
    // Animates the scroll to the index, unlike the direct jump used by the page indicator.
    state.animateScrollToItem(index)
}

/**
 * Turns a card tap into a product action. It calls onProductClick with productUrl only when that
 * URL is non-null, so a card without one does nothing when tapped.
 */
private fun offerItemClick(onProductClick: (String) -> Unit, destock: StoreDestock) {
    destock.productUrl?.let(onProductClick)
}
