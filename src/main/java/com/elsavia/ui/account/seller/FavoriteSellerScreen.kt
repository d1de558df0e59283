/*
 * Shows a favorite seller and lets the user ask that seller to call back or end the relationship,
 * all driven by the uiState flow of FavoriteSellerViewModel. While the state is Loading a centered
 * loader is drawn; in Success a banner and a card show the seller's name and location. Before a
 * call request is confirmed, the card offers a call-back button and an unsubscribe link;
 * afterwards it shows only a confirmation text. Every user action goes to a view model method, and
 * the updated uiState comes back through recomposition. A modal sheet is drawn while
 * bottomSheetState.show is set, and its dialog is chosen from that state's flags.
 */
package com.elsavia.ui.account.seller

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.designsystem.CTAPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.DSDatePicker
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import com.elsavia.core.ui.compose.designsystem.DropDownList
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.core.ui.compose.designsystem.TextInput
import com.elsavia.core.ui.compose.designsystem.TextInputButton
import com.elsavia.core.utils.toHourMinutes
import com.elsavia.core.utils.upperFirstChar
import com.elsavia.data.R as DataR
import com.elsavia.data.utils.isSameDay
import com.elsavia.ui.account.seller.FavoriteSellerUiState.BottomSheetState
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import java.util.Calendar
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.ZoneId

/**
 * sellerName and sellerLocation may be null. onBack is reached from the close icon and once more
 * when the Success state sets shouldBack.
 */
@Composable
fun FavoriteSellerScreen(
    modifier: Modifier = Modifier,
    sellerName: String?,
    sellerLocation: String?,
    viewModel: FavoriteSellerViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Keyed on Unit, so load runs once when this composable enters composition, not on every
    // recomposition. A null name or location is passed on as an empty string.
    LaunchedEffect(Unit) {
        viewModel.load(sellerName.orEmpty(), sellerLocation.orEmpty())
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so emissions made in the background are seen when the screen returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Only Loading and Success draw anything; the else branch leaves the scaffold empty for any
    // other uiState subtype.
    DSScaffold(
        modifier = modifier,
    ) { paddingValues ->
        when (val state = uiState) {
            is FavoriteSellerUiState.Loading -> {
                // The loader fills the whole scaffold, ignoring paddingValues, so it stays
                // centered on screen.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularLoader()
                }
            }
            is FavoriteSellerUiState.Success -> {
                // The scope and sheet state are remembered inside the Success branch only, so they
                // are created again if uiState leaves Success and comes back.
                val scope = rememberCoroutineScope()
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

                // shouldBack is a one-shot order from the view model to leave the screen, carried
                // as state rather than as an event.
                if (state.shouldBack) {
                    // The key is constant, so onBack runs once while this branch stays composed
                    // with shouldBack true. If the branch leaves composition and returns with the
                    // flag still set, it runs again.
                    LaunchedEffect(null) {
                        onBack()
                    }
                }

                // Scaffold insets are applied here, so the banner starts below any system bars the
                // scaffold reserves.
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .background(MaterialTheme.dsColorsV2.gray.gray200),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The Box stacks the close icon on top of the banner, both anchored at the top
                    // start corner.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The empty contentDescription marks the banner as decorative for
                        // accessibility. With FillHeight scaling, the background color shows
                        // wherever the image is narrower than the full width.
                        Image(
                            painter = painterResource(R.drawable.img_vendeurs),
                            contentDescription = "",
                            contentScale = ContentScale.FillHeight,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(160.dp)
                                .background(colorResource(DataR.color.blg_seller)),
                        )
                        // The close icon is offset by Spacing.MD from the banner's corner and
                        // calls the same onBack as the shouldBack path.
                        Image(
                            painter = painterResource(R.drawable.toolbar_close_button_icon),
                            contentDescription = stringResource(R.string.close),
                            contentScale = ContentScale.Fit,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .offset(x = Spacing.MD, y = Spacing.MD)
                                .clickable { onBack() },
                        )
                    }

                    // Only the card scrolls, so the banner stays fixed while long advice text can
                    // still be reached on small screens.
                    Card(
                        modifier = Modifier
                            .padding(Spacing.XL)
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        shape = RoundedCornerShape(Radius.DP_8),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.dsColorsV2.white),
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Spacing.XL),
                        ) {
                            Text(
                                text = stringResource(R.string.favorite_seller),
                                fontSize = FontSize.LARGE_3,
                                fontWeight = FontWeight.Bold,
                                color = MaterialTheme.dsColorsV2.orange.orange800,
                            )
                            Spacer(modifier = Modifier.size(Spacing.XL))
                            // upperFirstChar is applied only here. The called-back text below
                            // formats the raw sellerName, so a name such as "paul" shows as "Paul"
                            // in the heading but as "paul" in the sentence.
                            Text(
                                text = state.sellerName.upperFirstChar(),
                                fontSize = FontSize.LARGE_3,
                                fontWeight = FontWeight.Bold,
                                color = MaterialTheme.dsColorsV2.textPrimary,
                            )
                            Spacer(modifier = Modifier.size(Spacing.XXS))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Image(
                                    painter = painterResource(R.drawable.localization_pin_icon),
                                    contentDescription = "",
                                    contentScale = ContentScale.Fit,
                                    modifier = Modifier.height(14.dp),
                                )
                                Spacer(modifier = Modifier.size(Spacing.XS))
                                Text(
                                    text = state.sellerLocation,
                                    fontSize = FontSize.MEDIUM_1,
                                    fontWeight = FontWeight.Bold,
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                )
                            }

                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = Spacing.XL),
                                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200,
                            )

                            // isCallRequestConfirmed swaps the whole action area. Before
                            // confirmation the user sees advice, the recall button and the
                            // unsubscribe link; after it, only the confirmation text and a spacer.
                            if (!state.isCallRequestConfirmed) {
                                Text(
                                    text = stringResource(R.string.favorite_seller_advice),
                                    fontSize = FontSize.SMALL_3,
                                    fontWeight = FontWeight.Bold,
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                )
                                Spacer(modifier = Modifier.size(Spacing.MD))
                                Text(
                                    text =
                                        stringResource(
                                            R.string.favorite_seller_called_back,
                                            state.sellerName,
                                        ),
                                    fontSize = FontSize.SMALL_3,
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                )
                                Spacer(modifier = Modifier.size(Spacing.XL_3))
                                // showRecall only asks the view model to open the recall dialog;
                                // the sheet appears once bottomSheetState comes back with show and
                                // showRecall set.
                                CTAPrimary(
                                    modifier = Modifier.fillMaxWidth(),
                                    size = CTASize.Small,
                                    text = stringResource(R.string.favorite_seller_recall),
                                    onClick = { viewModel.showRecall() },
                                )
                                Spacer(modifier = Modifier.size(Spacing.XL_4))
                                Text(
                                    text = stringResource(R.string.favorite_seller_unsubscribe),
                                    modifier =
                                        Modifier
                                            .align(Alignment.CenterHorizontally)
                                            .clickable {
                                                // The view model is told to show the unsubscribe
                                                // dialog first. Then hide, a suspend function, is
                                                // launched in the remembered scope because a click
                                                // handler cannot suspend.
                                                viewModel.showUnsubscribe()
                                                scope.launch { sheetState.hide() }
                                            },
                                    fontSize = FontSize.SMALL_2,
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    textDecoration = TextDecoration.Underline,
                                    textAlign = TextAlign.Center,
                                )
                            } else {
                                // Once a call request is confirmed, the recall and unsubscribe
                                // actions are no longer drawn, so neither flow can be restarted
                                // from this card.
                                Text(
                                    text = stringResource(R.string.favorite_seller_confirmation),
                                    fontSize = FontSize.SMALL_3,
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                )
                                Spacer(modifier = Modifier.size(Spacing.XL_4))
                            }
                        }
                    }
                }
                // The sheet is in composition only while show is true; when the view model clears
                // it, the sheet and its dialog are removed entirely.
                if (state.bottomSheetState.show) {
                    FavoriteSellerModalBottom(state.bottomSheetState, viewModel)
                }
            }
            else -> {}
        }
    }
}

/**
 * Chooses which dialog the sheet holds. The first true flag wins, in the order errorGeneric,
 * confirmRecall, showUnsubscribe, showRecall, and if none is set the sheet is empty. For example,
 * with both confirmRecall and showRecall set, only the confirmation is shown.
 */
@Composable
private fun FavoriteSellerModalBottom(
    state: BottomSheetState,
    model: FavoriteSellerViewModel,
) {
    // There are two ways to close the sheet. A system dismiss, such as a swipe or a tap outside,
    // calls hideBottomSheet. The dialogs' own close controls call animateBottomSheetClose, which
    // is expected to come back through animateClose.
    DSBottomSheet(
        animateClose = state.animateClose,
        onDismissRequest = {
            model.hideBottomSheet()
        },
        content = {
            if (state.errorGeneric) {
                // The generic error takes priority over every other dialog, so a failure replaces
                // whatever form was open.
                ErrorDialog { model.animateBottomSheetClose() }
            } else if (state.confirmRecall) {
                // The confirmation dialog receives the whole sheet state, because it repeats the
                // chosen day, time and phone number.
                ConfirmDialog(state) { model.animateBottomSheetClose() }
            } else if (state.showUnsubscribe) {
                // The view model gets the confirm action, while close only animates the sheet
                // away.
                UnsubscribeDialog(
                    state,
                    { model.animateBottomSheetClose() },
                    { model.confirmUnsubscribe() },
                )
            } else if (state.showRecall) {
                // The recall dialog gets the model itself rather than callbacks, because it
                // forwards many separate edits such as phone, date, slot and mode.
                RecallDialog(state, model) { model.animateBottomSheetClose() }
            }
        },
    )
}

/**
 * Both the close icon and the cancel link call onClose. Only the primary button confirms, and it
 * shows a loader while showLoader is set in the sheet state.
 */
@Composable
private fun UnsubscribeDialog(
    state: BottomSheetState,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(Spacing.XL_3),
    ) {
        Image(
            painter = painterResource(R.drawable.toolbar_close_button_icon),
            contentDescription = stringResource(R.string.close),
            contentScale = ContentScale.Fit,
            modifier = Modifier.clickable { onClose() },
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        Text(
            text = stringResource(R.string.favorite_seller_unsubscribe_title),
            modifier =
                Modifier
                    .fillMaxWidth(),
            fontSize = FontSize.LARGE_3,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.dsColorsV2.orange.orange800,
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        Text(
            text = stringResource(R.string.favorite_seller_unsubscribe_confirm),
            fontSize = FontSize.SMALL_3,
            color = MaterialTheme.dsColorsV2.textPrimary,
        )
        Spacer(modifier = Modifier.size(Spacing.XL_3))
        // isLoading follows showLoader, so the button shows progress while the view model
        // processes the unsubscribe request.
        CTAPrimary(
            modifier = Modifier.fillMaxWidth(),
            size = CTASize.Small,
            text = stringResource(R.string.confirm2),
            onClick = onConfirm,
            isLoading = state.showLoader,
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        Text(
            text = stringResource(R.string.cancel),
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable { onClose() },
            fontSize = FontSize.SMALL_2,
            color = MaterialTheme.dsColorsV2.textPrimary,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Collects the data for a call-back request: the mode (immediate or scheduled), a phone number
 * and, when scheduled, a day and a time slot. Every edit goes to the view model and comes back
 * through state, so nothing is kept locally except the picker's SelectableDates.
 */
@Suppress("LongMethod")
@Composable
private fun RecallDialog(
    state: BottomSheetState,
    model: FavoriteSellerViewModel,
    onClose: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(Spacing.XL_3)
                .verticalScroll(rememberScrollState()),
    ) {
        Image(
            painter = painterResource(R.drawable.toolbar_close_button_icon),
            contentDescription = stringResource(R.string.close),
            contentScale = ContentScale.Fit,
            modifier = Modifier.clickable { onClose() },
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        Text(
            text = stringResource(R.string.favorite_seller_recall),
            modifier =
                Modifier
                    .fillMaxWidth(),
            fontSize = FontSize.LARGE_3,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.dsColorsV2.orange.orange800,
        )
        Spacer(modifier = Modifier.size(Spacing.XL_3))
        // Both radio options read the single aSAP flag, so exactly one of them is selected at any
        // time.
        RadioOption(
            selected = state.aSAP,
            text = stringResource(R.string.favorite_seller_asap),
            textPadding = Spacing.MD,
            onClick = { model.recallStateChange(true) },
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        RadioOption(
            selected = !state.aSAP,
            text = stringResource(R.string.favorite_seller_to_plan),
            textPadding = Spacing.MD,
            onClick = { model.recallStateChange(false) },
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        // The field is controlled: it shows state.phoneNumber, and each keystroke goes to
        // phoneNumberChanged. The error text appears only while phoneNumberError is true.
        TextInput(
            modifier = Modifier.fillMaxWidth(),
            text = state.phoneNumber,
            hint = stringResource(R.string.new_phone_number),
            error = if (state.phoneNumberError) stringResource(R.string.phone_number_error) else null,
            keyboardType = KeyboardType.Phone,
            onValueChanged = { model.phoneNumberChanged(it) },
        )
        // Immediate mode shows only a notice. Scheduled mode adds the day picker, the time-slot
        // list and the slot explanation.
        if (state.aSAP) {
            Spacer(modifier = Modifier.size(Spacing.XL_3))
            Text(
                text = stringResource(R.string.favorite_seller_notif),
                fontSize = FontSize.SMALL_3,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )
        } else {
            Spacer(modifier = Modifier.size(Spacing.XL))
            Text(
                text = stringResource(R.string.favorite_seller_select),
                fontSize = FontSize.MEDIUM_1,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )
            Spacer(modifier = Modifier.size(Spacing.MD))
            // The field shows the first component of scheduleDay, or the hint while no day is
            // chosen. Tapping it asks the view model to open the picker.
            TextInputButton(
                modifier = Modifier.fillMaxWidth(),
                hint = stringResource(R.string.favorite_seller_date_picker_hint),
                text = state.scheduleDay?.first,
            ) {
                model.showDatePicker(true)
            }
            // The picker is composed only while showDatePicker is set, so opening and closing it
            // both go through the view model.
            if (state.showDatePicker) {
                // The rules object is rebuilt on each recomposition of this branch. It refuses
                // past days, today from 18:00 on, Sundays, and 25 December, 1 January and 1 May of
                // any year.
                val selectableDates =
                    object : SelectableDates {
                        // Only years from the current calendar year onward can be selected, judged
                        // by the device's default time zone.
                        override fun isSelectableYear(year: Int): Boolean =
                            year >= Calendar.getInstance().get(Calendar.YEAR)

                        // The picker passes the start of a day in UTC milliseconds. Example: if
                        // now is Tuesday at 10:00, today's date is Tuesday 00:00, which is not
                        // after now but is the same day before 18:00, so the first branch does not
                        // apply and the day stays selectable. At 19:00 it is refused, any earlier
                        // day is always refused, and Wednesday 00:00 is after now, so it moves on
                        // to the later checks.
                        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                            // now() reads the device's default zone, while the candidate day is
                            // read in UTC, so the comparisons mix the two.
                            val todayDate = LocalDateTime.now()
                            // Reading the milliseconds in UTC keeps the calendar day the user
                            // tapped, because the picker encodes the day as UTC midnight.
                            val date =
                                Instant
                                    .ofEpochMilli(utcTimeMillis)
                                    .atZone(ZoneId.of("UTC"))
                                    .toLocalDateTime()

                            return when {
                                // Past days, and today from 18:00 on
                                !date.isAfter(todayDate) &&
                                    (!date.isSameDay(todayDate) || todayDate.hour >= 18) -> {
                                    false
                                }

                                // No Sunday (-_-)zZ
                                date.dayOfWeek == DayOfWeek.SUNDAY -> {
                                    false
                                }

                                // The fixed-date closures are checked month and day only, so they
                                // repeat every year. Because each of these branches returns false,
                                // their order does not change the result.
                                date.month == Month.DECEMBER && date.dayOfMonth == 25 -> {
                                    false
                                }

                                date.month == Month.JANUARY && date.dayOfMonth == 1 -> {
                                    false
                                }

                                date.month == Month.MAY && date.dayOfMonth == 1 -> {
                                    false
                                }

                                else -> {
                                    true
                                }
                            }
                        }
                    }
                // The chosen millis are converted in UTC, as in isSelectableDate, so selectDate
                // receives the tapped day at midnight. Dismissing the picker only clears the flag
                // and leaves any earlier day in place.
                DSDatePicker(
                    selectableDates = selectableDates,
                    onDateSelected = {
                        val date =
                            Instant
                                .ofEpochMilli(it)
                                .atZone(ZoneId.of("UTC"))
                                .toLocalDateTime()
                        model.selectDate(date)
                    },
                    onDismiss = {
                        model.showDatePicker(false)
                    },
                )
            }
            Spacer(modifier = Modifier.size(Spacing.XL))
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.favorite_seller_from),
                    fontSize = FontSize.MEDIUM_1,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                )
                Spacer(modifier = Modifier.size(Spacing.MD))
                // availableTimeSlots maps display labels to slot values. Example: with {"9:00" to
                // a, "10:00" to b} and scheduleTime b, the list shows "10:00". A null map or an
                // unmatched scheduleTime shows an empty selection, and picking a label not in the
                // map does nothing.
                DropDownList(
                    modifier = Modifier.weight(1f),
                    selectedItem =
                        state.availableTimeSlots
                            ?.filterValues { it == state.scheduleTime }
                            ?.keys
                            ?.firstOrNull() ?: "",
                    itemsList = state.availableTimeSlots?.keys?.toList() ?: emptyList(),
                    onItemSelected = {
                        state.availableTimeSlots
                            ?.get(it)
                            ?.let { selectedTime -> model.selectTimeSlot(selectedTime) }
                    },
                )
            }
            Spacer(modifier = Modifier.size(Spacing.XL))
            Text(
                text = stringResource(R.string.favorite_seller_slots),
                fontSize = FontSize.SMALL_3,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )
        }
        Spacer(modifier = Modifier.size(Spacing.XL_3))
        // The button is enabled only when the phone number is non-empty and error-free, and when
        // the mode is immediate or both a day and a time are set. Example: scheduled mode with a
        // valid number and a day but no slot stays disabled until a slot is picked.
        CTAPrimary(
            modifier = Modifier.fillMaxWidth(),
            size = CTASize.Small,
            text =
                stringResource(
                    if (state.aSAP) R.string.favorite_seller_recall else R.string.confirm,
                ),
            onClick = {
                model.confirmRecall()
            },
            enabled =
                !state.phoneNumberError &&
                    state.phoneNumber.isNotEmpty() &&
                    (state.aSAP || (state.scheduleDay != null && state.scheduleTime != null)),
            isLoading = state.showLoader,
        )
        // Cancel only animates the sheet closed; edits already sent to the view model stay in its
        // state.
        Spacer(modifier = Modifier.size(Spacing.XL))
        Text(
            text = stringResource(R.string.cancel),
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable { onClose() },
            fontSize = FontSize.SMALL_2,
            color = MaterialTheme.dsColorsV2.textPrimary,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shows the result of a recall request. errorAlreadyScheduled switches the icon, the heading, an
 * extra description and the button label between the already-scheduled case and the accepted case.
 * The button only closes the sheet.
 */
@Suppress("LongMethod")
@Composable
private fun ConfirmDialog(
    state: BottomSheetState,
    onClose: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(Spacing.XL_3)
                .verticalScroll(rememberScrollState()),
    ) {
        Image(
            painter = painterResource(R.drawable.toolbar_close_button_icon),
            contentDescription = stringResource(R.string.close),
            contentScale = ContentScale.Fit,
            modifier = Modifier.clickable { onClose() },
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        Text(
            text = stringResource(R.string.favorite_seller_recall),
            fontSize = FontSize.LARGE_3,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.dsColorsV2.orange.orange800,
        )
        Spacer(modifier = Modifier.size(Spacing.XL_3))
        // Both pictures get the same success tint, so the hourglass for an existing request is
        // drawn in the same color as the check mark.
        Image(
            painter =
                painterResource(
                    if (state.errorAlreadyScheduled) {
                        R.drawable.picto_hourglass
                    } else {
                        R.drawable.check_in_circle_icon
                    },
                ),
            contentDescription = "",
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.success.success500),
            modifier = Modifier.size(38.dp).align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        Text(
            text =
                stringResource(
                    if (state.errorAlreadyScheduled) {
                        R.string.favorite_seller_already_scheduled
                    } else {
                        R.string.favorite_seller_taken
                    },
                ),
            modifier =
                Modifier
                    .fillMaxWidth(),
            fontSize = FontSize.MEDIUM_2,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.dsColorsV2.textPrimary,
            textAlign = TextAlign.Center,
        )
        // The extra explanation appears only when a request was already scheduled.
        if (state.errorAlreadyScheduled) {
            Spacer(modifier = Modifier.size(Spacing.XL_4))
            Text(
                text = stringResource(R.string.favorite_seller_already_scheduled_desc),
                fontSize = FontSize.MEDIUM_2,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )
        }
        Spacer(modifier = Modifier.size(Spacing.XL))
        // The summary is built piece by piece so that only the values are bold. Scheduled mode
        // gives the intro line, then the bold day plus the connector text and the time when
        // scheduleTime is set, then the phone label and the bold number. Immediate mode gives only
        // the number label and the bold number.
        val recallDetail =
            buildAnnotatedString {
                if (!state.aSAP) {
                    append(stringResource(R.string.favorite_seller_recall_asap_1))
                    append("\n")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The day is inserted through a string template of scheduleDay's first
                        // component. The time is formatted by toHourMinutes, and only when
                        // scheduleTime is not null.
                        append("${state.scheduleDay?.first}")
                        if (state.scheduleTime != null) {
                            append(" ")
                            append(stringResource(R.string.favorite_seller_recall_asap_2))
                            append(" ")
                            append(state.scheduleTime.toHourMinutes())
                        }
                    }
                    append("\n")
                    append(stringResource(R.string.favorite_seller_recall_asap_3))
                    append(" ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(state.phoneNumber)
                    }
                } else {
                    append(stringResource(R.string.favorite_seller_recall_number))
                    append(" ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(state.phoneNumber)
                    }
                }
            }
        Text(
            text = recallDetail,
            fontSize = FontSize.MEDIUM_2,
            color = MaterialTheme.dsColorsV2.textPrimary,
        )
        Spacer(modifier = Modifier.size(Spacing.XL_4))
        // Both labels lead to the same action: the button closes the sheet and starts nothing
        // further.
        CTAPrimary(
            modifier = Modifier.fillMaxWidth(),
            size = CTASize.Small,
            text =
                stringResource(
                    if (state.errorAlreadyScheduled) {
                        R.string.favorite_seller_wait
                    } else {
                        R.string.favorite_seller_ready
                    },
                ),
            onClick = {
                onClose()
            },
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
    }
}

/**
 * Shown when errorGeneric is set. It explains the failure, offers to open the phone dialer, and
 * closes the sheet from the icon, the call button and the dismiss link alike.
 */
@Suppress("LongMethod")
@Composable
private fun ErrorDialog(onClose: () -> Unit) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(Spacing.XL_3)
                .verticalScroll(rememberScrollState()),
    ) {
        Image(
            painter = painterResource(R.drawable.toolbar_close_button_icon),
            contentDescription = stringResource(R.string.close),
            contentScale = ContentScale.Fit,
            modifier = Modifier.clickable { onClose() },
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        Text(
            text = stringResource(R.string.favorite_seller_recall),
            fontSize = FontSize.LARGE_3,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.dsColorsV2.orange.orange800,
        )
        Spacer(modifier = Modifier.size(Spacing.XL_3))
        Image(
            painter = painterResource(R.drawable.picto_error),
            contentDescription = "",
            modifier = Modifier.size(38.dp).align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        Text(
            text = stringResource(R.string.favorite_seller_error_title),
            modifier =
                Modifier
                    .fillMaxWidth(),
            fontSize = FontSize.MEDIUM_2,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.dsColorsV2.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        Text(
            text = stringResource(R.string.favorite_seller_error_description),
            fontSize = FontSize.MEDIUM_2,
            color = MaterialTheme.dsColorsV2.textPrimary,
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        // Only the middle contact part is bold, and the last part is set in a smaller size within
        // the same Text.
        val errorDetail =
            buildAnnotatedString {
                append(stringResource(R.string.favorite_seller_error_contact_1))
                append(" ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.favorite_seller_error_contact_2))
                }
                append(" ")
                withStyle(style = SpanStyle(fontSize = FontSize.SMALL_2)) {
                    append(stringResource(R.string.favorite_seller_error_contact_3))
                }
            }
        Text(
            text = errorDetail,
            fontSize = FontSize.MEDIUM_2,
            color = MaterialTheme.dsColorsV2.textPrimary,
        )
        Spacer(modifier = Modifier.size(Spacing.XL_4))
        // LocalActivity.current can be null outside an activity, and the safe call below then
        // skips the dialer but still closes the sheet.
        val context = LocalActivity.current
        // The sheet close is requested before the dialer opens. ACTION_DIAL only opens the dialer
        // with the number filled in and places no call, so no call permission is needed.
        CTAPrimary(
            modifier = Modifier.fillMaxWidth(),
            size = CTASize.Small,
            text = stringResource(R.string.favorite_seller_error_btn_call),
            onClick = {
                onClose()
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:0100")
                context?.startActivity(intent)
            },
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        // This link only closes the sheet; the error flag is left to the view model when the sheet
        // closes.
        Text(
            text = stringResource(R.string.favorite_seller_error_btn_ok),
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable { onClose() },
            fontSize = FontSize.SMALL_2,
            color = MaterialTheme.dsColorsV2.textPrimary,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        )
    }
}
