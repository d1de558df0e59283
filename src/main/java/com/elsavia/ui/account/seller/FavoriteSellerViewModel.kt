/*
 * Drives the favorite-seller account screen. `load` replaces the initial Loading state with a
 * Success state that holds the seller name, the location and a bottom-sheet state seeded with the
 * profile phone number. Every later action casts the current state to Success, so `load` must run
 * first. Each of those actions then copies Success and its nested BottomSheetState to open, edit
 * or close the recall and unsubscribe sheets. The two confirm methods show a loader, run a request
 * through `launchApiRequest`, and write either error flags or confirmation flags back into the
 * state.
 */
package com.elsavia.ui.account.seller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.data.network.bff.BFFException
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.isPhoneNumberValid
import com.elsavia.data.utils.isSameDay
import com.elsavia.data.utils.launchApiRequest
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.format.DateTimeFormatter

class FavoriteSellerViewModel : ViewModel(), KoinComponent {

    private val userRepo: UserRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()
    /**
     * Holds Loading until `load` runs; only `load` writes a Success that is not copied from an
     * earlier one.
     */
    private val _uiState = MutableStateFlow<FavoriteSellerUiState>(FavoriteSellerUiState.Loading)
    val uiState: StateFlow<FavoriteSellerUiState> = _uiState

    /**
     * Stays null when there is no profile or the default address has no country, and in that case
     * `phoneNumberChanged` accepts any input without validating it.
     */
    private var countryModel: CountryModel? = null

    fun load(sellerName: String, sellerLocation: String) {
        trackingRepo.trackScreenView(Page.AccountFavoriteSeller())

        userRepo.profile?.let {
            // Get default country from user profile
            it.defaultAddress()?.country?.let { countryCode ->
                countryModel = countryUtils.getCountryByCountryCode(countryCode)
            }
        }

        // The phone number falls back to an empty string when the profile is missing or has no
        // contact phone number.
        _uiState.value = FavoriteSellerUiState.Success(
            sellerName,
            sellerLocation,
            FavoriteSellerUiState.BottomSheetState(
                phoneNumber = userRepo.profile?.contactPhoneNumber() ?: ""
            )
        )
    }

    /**
     * Builds a fresh BottomSheetState rather than copying the current one. This clears any earlier
     * errors, selected day and time slot, and keeps only the phone number, with ASAP preselected.
     */
    fun showRecall() {
        trackingRepo.trackClickNavigation(
            Page.AccountFavoriteSeller(),
            "mon_vendeur_prefere",
            label = "rappelez_moi"
        )
        _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
            bottomSheetState = FavoriteSellerUiState.BottomSheetState(
                show = true,
                showRecall = true,
                aSAP = true,
                phoneNumber = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.phoneNumber,
            )
        )
    }

    /**
     * A fresh sheet state is built here as well, so recall-related flags such as `showRecall` and
     * `aSAP` revert to their defaults.
     */
    fun showUnsubscribe() {
        // Only the phone number is carried into the unsubscribe sheet.
        _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
            bottomSheetState = FavoriteSellerUiState.BottomSheetState(
                show = true,
                showUnsubscribe = true,
                phoneNumber = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.phoneNumber,
            )
        )
    }

    /**
     * `confirmRecall` reads `aSAP` to choose between the computed earliest slot and the day and
     * time the user picked.
     */
    fun recallStateChange(aSAP: Boolean) {
        _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
            bottomSheetState = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.copy(
                aSAP = aSAP,
            )
        )
    }

    /**
     * An invalid number only raises the error flag and returns without storing the text, so
     * `phoneNumber` keeps the last valid value. That last valid value is what `confirmRecall`
     * sends.
     */
    fun phoneNumberChanged(phoneNumber: String) {
        countryModel?.let {
            if (!phoneUtils.isPhoneNumberValid(it, phoneNumber)) {
                _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
                    bottomSheetState = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.copy(
                        phoneNumberError = true,
                    )
                )
                return
            }
        }
        _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
            bottomSheetState = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.copy(
                phoneNumber = phoneNumber,
                phoneNumberError = false,
            )
        )
    }

    fun showDatePicker(show: Boolean = true) {
        _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
            bottomSheetState = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.copy(
                showDatePicker = show,
            )
        )
    }

    /**
     * Builds an ordered map from slot labels to (hour, minute) pairs. For today at 14:20 the slots
     * run 15h00, 15h15, …, 18h45, 19h00. Any other day starts at 9h00. If today is already at
     * 19:00 or later, the start hour is 20 or more, so the range is empty and no slots are
     * offered. Hours are not zero-padded, so the label reads "9h00".
     */
    fun selectDate(date: LocalDateTime) {
        // Prepare time slots
        val timeSlots = mutableMapOf<String, Pair<Int, Int>>()
        val now = LocalDateTime.now()
        val initialTime = if (date.isSameDay(now)) now.hour + 1 else 9
        for (hour in initialTime..19) {
            if (hour == 19) {
                timeSlots["$hour" + "h00"] = hour to 0
                continue
            }
            // Yields quarter-hour minutes 0, 15, 30 and 45. Hour 19 was handled above so that the
            // last slot is 19h00.
            for (minutes in 0..45 step 15) {
                timeSlots["$hour" + "h" + minutes.toString().padStart(2, '0')] = hour to minutes
            }
        }

        // Month abbreviations follow the device's default locale. The raw date is stored next to
        // its label for `confirmRecall`.
        val simpleDateFormat = DateTimeFormatter.ofPattern("dd MMM yyyy")
        _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
            bottomSheetState = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.copy(
                showDatePicker = false,
                availableTimeSlots = timeSlots,
                scheduleDay = simpleDateFormat.format(date) to date,
            )
        )
    }

    /**
     * Stores the slot as an (hour, minute) pair, which `confirmRecall` applies to the selected day
     * when ASAP is off.
     */
    fun selectTimeSlot(timeSlot: Pair<Int, Int>) {
        _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
            bottomSheetState = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.copy(
                scheduleTime = timeSlot,
            )
        )
    }

    fun hideBottomSheet() {
        _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
            bottomSheetState = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.copy(
                show = false,
                animateClose = false,
            )
        )
    }

    /**
     * Keeps the sheet shown but flags it to animate its close. The "terminer" click is tracked
     * only after a recall confirmation in which the repository reported the call as accepted.
     */
    fun animateBottomSheetClose() {
        val currentState = _uiState.value as FavoriteSellerUiState.Success
        if (currentState.bottomSheetState.confirmRecall && currentState.isCallRequestConfirmed) {
            trackingRepo.trackClickNavigation(
                Page.AccountFavoriteSeller(),
                "mon_vendeur_prefere",
                label = "terminer"
            )
        }
        _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
            bottomSheetState = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.copy(
                show = true,
                animateClose = true,
            )
        )
    }

    /**
     * With no profile, this returns without touching the state. Otherwise the favorite seller is
     * cleared on the profile object before the update is sent.
     */
    fun confirmUnsubscribe() {
        val profileInfo = userRepo.profile ?: return
        profileInfo.favoriteSeller = ""
        _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
            bottomSheetState = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.copy(
                showLoader = true,
            )
        )

        // The first block handles failure: it closes the unsubscribe view, shows the generic error
        // and drops the loader.
        viewModelScope.launchApiRequest(
            "updateProfileFromUnsubscribe",
            {
                _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
                    bottomSheetState = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.copy(
                        showUnsubscribe = false,
                        errorGeneric = true,
                        showLoader = false,
                    )
                )
            }
        ) {
            // After the profile update, the close animation and the back navigation flag are set
            // on the main dispatcher, because both write UI state.
            userRepo.updateProfile(profileInfo)
            withContext(Dispatchers.Main) {
                animateBottomSheetClose()
                _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
                    shouldBack = true,
                )
            }
        }
    }

    /**
     * `currentState` is captured before the loader flag is set. The error and success writes copy
     * from this snapshot, so they also restore `showLoader` to its earlier value.
     */
    fun confirmRecall() {
        val currentState = _uiState.value as FavoriteSellerUiState.Success
        _uiState.value = currentState.copy(
            bottomSheetState = currentState.bottomSheetState.copy(
                showLoader = true,
            )
        )

        viewModelScope.launchApiRequest(
            "requestCallFromFavoriteSeller",
            {
                // A BFF error carrying code "429" is shown as an already-scheduled call instead of
                // a generic error. The labelled return skips the generic branch below.
                if (it is BFFException) {
                    it.errors.forEach { error ->
                        if (error.code == "429") {
                            _uiState.value = currentState.copy(
                                bottomSheetState = currentState.bottomSheetState.copy(
                                    errorGeneric = false,
                                    errorAlreadyScheduled = true,
                                    confirmRecall = true,
                                )
                            )
                            return@launchApiRequest
                        }
                    }
                }
                _uiState.value = currentState.copy(
                    bottomSheetState = currentState.bottomSheetState.copy(
                        errorGeneric = true,
                        errorAlreadyScheduled = false,
                        confirmRecall = false,
                    )
                )
            },
            {
                // This block reads the live state rather than the snapshot, and only clears the
                // loader.
                _uiState.value = (_uiState.value as FavoriteSellerUiState.Success).copy(
                    bottomSheetState = (_uiState.value as FavoriteSellerUiState.Success).bottomSheetState.copy(
                        showLoader = false,
                    )
                )
            },
            {
                // Computes the earliest callable moment, starting one minute from now. At 19:00 or
                // later it moves to 9:00 the next day. A Sunday moves to Monday 9:00. Dec 25, Jan
                // 1 and May 1 move to the next day at 9:00. Sunday is then checked again because a
                // holiday shift can land on one. For example, Saturday Jan 1 at 10:00 becomes
                // Sunday Jan 2 at 9:00, then Monday Jan 3 at 9:00. Seconds from now are kept,
                // because only the hour and minute are reset.
                val scheduledDate = if (currentState.bottomSheetState.aSAP) {
                    LocalDateTime.now().plusMinutes(1).let { minDate ->
                        // If past working hours, move to the next day
                        val lastTimeSlot = 19
                        if (minDate.hour >= lastTimeSlot)
                            minDate.plusDays(1).withHour(9).withMinute(0)
                        else
                            minDate
                    }.let { // If the day is Sunday
                        if (it.dayOfWeek == DayOfWeek.SUNDAY)
                            it.plusDays(1).withHour(9).withMinute(0)
                        else
                            it
                    }.let { // If the day is a holiday
                        if ((it.month == Month.DECEMBER && it.dayOfMonth == 25) || (it.month == Month.JANUARY && it.dayOfMonth == 1) || (it.month == Month.MAY && it.dayOfMonth == 1))
                            it.plusDays(1).withHour(9).withMinute(0)
                        else
                            it
                    }.let { minDate ->
                        if (minDate.dayOfWeek == DayOfWeek.SUNDAY)
                            minDate.plusDays(1).withHour(9).withMinute(0)
                        else
                            minDate
                    }
                } else {
                    // Both `scheduleDay` and `scheduleTime` must be set by `selectDate` and
                    // `selectTimeSlot` before confirming with ASAP off; otherwise the `!!` throws.
                    currentState.bottomSheetState.scheduleDay!!.second.withHour(currentState.bottomSheetState.scheduleTime!!.first)
                        .withMinute(
                            currentState.bottomSheetState.scheduleTime.second
                        )
                }

                // The returned Boolean becomes `isCallRequestConfirmed`, which
                // `animateBottomSheetClose` checks before tracking.
                val callRequestConfirmed = userRepo.requestCallFromFavoriteSeller(
                    scheduledDate,
                    currentState.bottomSheetState.phoneNumber
                )
                // The state is written on the main dispatcher. `confirmRecall` is set even when
                // the repository returns false, so the confirmation sheet appears either way.
                withContext(Dispatchers.Main) {
                    _uiState.value = currentState.copy(
                        bottomSheetState = currentState.bottomSheetState.copy(
                            errorGeneric = false,
                            errorAlreadyScheduled = false,
                            confirmRecall = true,
                        ),
                        isCallRequestConfirmed = callRequestConfirmed,
                    )
                }
            }
        )
    }
}
