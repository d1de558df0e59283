/*
 * Lets the user pick a new delivery appointment slot for a sale, then shows a confirmation once
 * the update is done. The public screen gets an activity-scoped view model, asks it to load data
 * for the sale, and switches on the collected state's apiState to show a loader, a retryable error
 * view or the content. The content keeps the chosen slot in local state, lists the slots the state
 * provides, and sends the selection to the view model on validation. When the state's
 * isDeliveryUpdate is anything but false, the same area shows a success view and a back button
 * instead.
 */
package com.elsavia.ui.account.purchases.lvb

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleScreen
import com.elsavia.core.utils.DateFormats
import com.elsavia.feature.frontservice.modelui.AppointmentSlotUi
import com.elsavia.feature.frontservice.ui.AppointmentChooser

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.format

import org.koin.compose.viewmodel.koinViewModel

/**
 * The view model's store owner is the hosting activity cast to FragmentActivity, so the hosting
 * activity must be a FragmentActivity. The view model then outlives this screen, which is why
 * clear() is called before every back navigation.
 */
@Composable
fun PurchaseUpdateLvbScreen(
    modifier: Modifier = Modifier,
    saleId: String,
    viewModel: PurchaseUpdateLvbViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as FragmentActivity
    ),
    onBackPressed: () -> Unit,
) {
    // A Unit key runs init once each time this screen enters composition, not on recomposition. A
    // different saleId passed to the same composition would not trigger a new init.
    LaunchedEffect(key1 = Unit) {
        viewModel.init(saleId = saleId)
    }
    // Collecting with lifecycle stops updates while the lifecycle is below STARTED, so the
    // branches below reflect the state at the last active moment.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.purchase_details_ask_new_rdv_title),
                navigationIcon = {
                    Back {
                        viewModel.clear()
                        onBackPressed()
                    }
                },
            )
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding()
                )
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The toast is declared before the state branches but has zIndex 1, so it draws
                // above whichever branch is shown, pinned top-end. It stays until closeToast
                // changes the state.
                uiState.toastData?.let { data ->
                    DSToast(
                        toastData = data,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .zIndex(1f)
                            .padding(top = Spacing.XL),
                        onClose = { viewModel.closeToast() }
                    )
                }
                // The IDLE, ERROR and LOADING values each get a branch. The chooser and its local
                // selection exist only while the state is IDLE.
                when (uiState.apiState) {
                    ApiState.IDLE -> {
                        PurchaseUpdateLvbScreenContent(
                            onBackPressed = {
                                viewModel.clear()
                                onBackPressed()
                            },
                            uiState = uiState,
                            model = viewModel,
                            saleId = saleId
                        )
                    }

                    ApiState.ERROR -> {
                        // Retrying calls init again with the same saleId, the same entry point as
                        // the first load.
                        ErrorView {
                            viewModel.init(saleId = saleId)
                        }
                    }

                    ApiState.LOADING -> {
                        Box(
                            Modifier
                                .background(MaterialTheme.dsColorsV2.purple.purple100)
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
}

/**
 * Receives the whole view model rather than callbacks, because it triggers both pagination and the
 * final update.
 */
@Composable
private fun PurchaseUpdateLvbScreenContent(
    onBackPressed: () -> Unit,
    uiState: PurchaseUpdateLvbState,
    model: PurchaseUpdateLvbViewModel,
    saleId: String,
) {
    // The chosen slot lives only in this composable's remembered state, not in the view model. If
    // this composable leaves composition, for example when apiState leaves IDLE, the selection
    // resets to null.
    val selectedSlot = remember { mutableStateOf<AppointmentSlotUi?>(null) }
    with(uiState) {
        Column {
            // weight(1f) gives this scrolling area all height left over after the footer, so the
            // footer column below stays pinned at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(MaterialTheme.dsColorsV2.purple.purple100)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD)
            ) {
                // Only an explicit false shows the chooser. Every other value of isDeliveryUpdate
                // falls to the success branch.
                if (isDeliveryUpdate == false) {
                    Column(
                        modifier = Modifier
                            .padding(Spacing.XL)
                    ) {
                        // nextFrom works as a pagination cursor. A non-null value enables "load
                        // more", and the same value is passed back to fetch the next page of
                        // availabilities.
                        AppointmentChooser(
                            hasMoreTimeSlots = nextFrom != null,
                            onLoadMoreClick = {
                                model.getDeliveryLvbAppointmentAvailabilities(
                                    nextFrom = nextFrom
                                )
                            }
                        ) {
                            // A null mappedDeliverySlot becomes an empty list. Wrapping it as an
                            // immutable list gives Compose a stable parameter.
                            Appointment(
                                mappedDeliverySlot.orEmpty().toImmutableList(),
                                selectedTimeSlot = selectedSlot.value,
                                onTimeSlotClick = {
                                    selectedSlot.value = it
                                }
                            )
                        }
                    }
                } else {
                    // The success view reuses the locally remembered slot, so it can only show the
                    // slot details if that state survived until the update finished.
                    SuccessScreen(appointmentSlotUi = selectedSlot.value)
                }
            }
            // This footer holds the action for the current phase, validate during selection and
            // back after success, and always ends with an XL_3 spacer.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.dsColorsV2.white)
            ) {
                // Uses the same test as the chooser above, so the footer and the body always
                // switch phases together.
                if (isDeliveryUpdate == false) {
                    ValidateAppointmentSlot(
                        appointmentSlotUi = selectedSlot.value,
                        onValidateClick = {
                            selectedSlot.value?.let {
                                // The sale id is sent together with the chosen slot's id.
                                model.updateDeliveryLvbAppointment(saleId = saleId, slotId = it.id)
                            }
                        }
                    )
                } else {
                    BackButton(onBackPressed = onBackPressed)
                }
                Spacer(modifier = Modifier.size(Spacing.XL_3))
            }
        }
    }
}

/**
 * Shows the selected slot summary above a validate button. With no selection the summary is
 * omitted and the button is disabled.
 */
@Composable
private fun ValidateAppointmentSlot(
    appointmentSlotUi: AppointmentSlotUi?,
    onValidateClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = Stroke.SMALL,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
        )
        // The summary appears only after a slot is tapped. Before that, the column holds just the
        // divider and the disabled button.
        appointmentSlotUi?.let {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.purchase_details_ask_new_appointment_new_slot),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.DISPLAY_XS
                )
                // The format string receives three arguments: the start date, the start time and
                // the end time. For a slot starting one afternoon and ending that evening, the
                // end's date is never passed, so only the start day is shown.
                Text(
                    text = stringResource(
                        id = R.string.purchase_details_ask_new_appointment_day_of_slot_selected,
                        appointmentSlotUi.startDateTime.date.format(DateFormats.LOCAL_DATE_MONTH_LOWERCASE),
                        appointmentSlotUi.startDateTime.time.format(DateFormats.LOCAL_HOUR_DEFAULT),
                        appointmentSlotUi.endDateTime.time.format(DateFormats.LOCAL_HOUR_DEFAULT)
                    ),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W700,
                    lineHeight = FontSize.DISPLAY_XS
                )
            }
        }
        // enabled mirrors the null check. onValidateClick also checks the slot again before
        // calling the view model, so a null slot never reaches the update.
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL),
            text = stringResource(id = R.string.chatbot_slot_validate_button),
            enabled = appointmentSlotUi != null,
            onClick = {
                onValidateClick()
            }
        )
    }
}

/**
 * Replaces the validate button once the update has succeeded. It calls the same handler as the top
 * bar's back icon, which clears the view model first.
 */
@Composable
private fun BackButton(onBackPressed: () -> Unit) {
    Column {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = Stroke.SMALL,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100
        )
        Spacer(modifier = Modifier.size(Spacing.LG))
        ButtonOutline(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL),
            text = stringResource(id = R.string.purchase_details_ask_new_appointment_back_button),
            onClick = {
                onBackPressed()
            }
        )
    }
}

@Composable
private fun SuccessScreen(appointmentSlotUi: AppointmentSlotUi?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The check icon is drawn at 80 dp inside the circle background. The texts and slot card
        // below are passed as that component's content.
        BackgroundCircleScreen(
            iconId = R.drawable.ic_alert_check,
            iconSize = 80.dp
        ) {
            Text(
                text = stringResource(id = R.string.purchase_details_ask_new_appointment_success_title),
                textAlign = TextAlign.Center,
                fontSize = FontSize.DISPLAY_MD,
                fontWeight = FontWeight.W800
            )
            Text(
                text = stringResource(id = R.string.purchase_details_ask_new_appointment_success_description),
                textAlign = TextAlign.Center,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400
            )
            Spacer(modifier = Modifier.size(Spacing.XL_3))
            // Receives the same nullable slot, so a missing selection still renders the title and
            // calendar icon without dates.
            AppointmentValidated(appointmentSlotUi)
        }
    }
}

/**
 * Emits two rows and a spacer straight into the caller's layout instead of wrapping them, so their
 * stacking follows the BackgroundCircleScreen content arrangement.
 */
@Composable
private fun AppointmentValidated(appointmentSlotUi: AppointmentSlotUi?) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.purchase_details_ask_new_appointment_button_validated_title),
            textAlign = TextAlign.Start,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.W700
        )
    }
    Spacer(modifier = Modifier.size(Spacing.MD))
    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.dsColorsV2.white,
                shape = RoundedCornerShape(Radius.MD)
            )
            .fillMaxWidth()
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services skip it and announce only
        // the slot text.
        Icon(
            painter = painterResource(id = R.drawable.calendar),
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        // Uses the same string resource and three formatted arguments as the validation summary,
        // so the confirmed slot reads the same as it did before validation.
        appointmentSlotUi?.let {
            Text(
                text = stringResource(
                    id = R.string.purchase_details_ask_new_appointment_day_of_slot_selected,
                    appointmentSlotUi.startDateTime.date.format(DateFormats.LOCAL_DATE_MONTH_LOWERCASE),
                    appointmentSlotUi.startDateTime.time.format(DateFormats.LOCAL_HOUR_DEFAULT),
                    appointmentSlotUi.endDateTime.time.format(DateFormats.LOCAL_HOUR_DEFAULT)
                ),
                lineHeight = FontSize.TEXT_XL,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400
            )
        }
    }
}
