/*
 * Renders the contact-details part of the profile form: a heading, a phone number field with a
 * country-code picker, and an email input. Values are read from ProfileDetailsUiState, and every
 * edit goes back through ProfileDetailsViewModel. When mfaUiState.allowUpdate is false the fields
 * are disabled, and touching them calls editProfile(activity) instead of editing. The picker is
 * driven by state: onShowCountryCodePicker stores a CountryPickerState in the view model, the
 * picker shows while state.countryPickerState is non-null, and passing null closes it.
 */
package com.elsavia.ui.account.details.profiledetails.form

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.CountryPicker
import com.elsavia.core.ui.compose.designsystem.utils.mfaLocked
import com.elsavia.core.utils.isEmailValid
import com.elsavia.ui.account.details.profiledetails.CountryPickerState
import com.elsavia.ui.account.details.profiledetails.ProfileDetailsUiState
import com.elsavia.ui.account.details.profiledetails.ProfileDetailsViewModel
import com.elsavia.ui.account.login.form.fields.FieldPhoneNumber
import com.elsavia.ui.account.mfa.MfaViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Used as the phone country code whenever the state holds none yet.
 */
private const val DEFAULT_COUNTRY_CODE = "FRA"

@Composable
fun ParticularBlocInformation(
    state: ProfileDetailsUiState,
    mfaUiState: MfaViewModel.MfaUiState,
    viewModel: ProfileDetailsViewModel,
) {
    // Passed to every editProfile call below.
    val activity = LocalActivity.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL_3, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(space = Spacing.MD),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.user_contact_details_title),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.TEXT_XL,
            )
        }

        //phone number
        val phoneNumberTitle = stringResource(id = R.string.country_picker_title)
        // A null phone number shows as empty, and the error text appears only when
        // contactPhoneValid is exactly false, so an unchecked (null) number shows no error.
        FieldPhoneNumber(
            countryList = state.countryList,
            phoneCountryCode = state.contactPhoneCountryCode ?: DEFAULT_COUNTRY_CODE,
            phoneNumber = state.contactPhoneNumber ?: "",
            isMandatory = true,
            error = if (state.contactPhoneValid == false) stringResource(id = R.string.invalid_number) else null,
            onShowCountryCodePicker = {
                viewModel.showCountryPicker(
                    CountryPickerState(
                        true,
                        phoneNumberTitle,
                        true,
                        onCountrySelected = {
                            if (!mfaUiState.allowUpdate && mfaUiState.requireMFA) {
                                // A selection made while updates are locked and MFA is required
                                // starts editProfile instead of changing anything; if updates are
                                // locked but requireMFA is false, the else branch still applies
                                // the country.
                                viewModel.editProfile(activity)
                            } else {
                                // One selection sets both the phone country code and the country
                                // name.
                                viewModel.updateContactPhoneCountry(it.countryCode)
                                viewModel.updateCountry(it.name)
                            }
                        }
                    )
                )
            },
            onUpdate = {
                viewModel.updateContactPhoneNumber(it)
            },
            modifier = Modifier.clickable {
                // The field is disabled while locked, so this click handler is how the user starts
                // editProfile; unlike the picker it does not check requireMFA.
                if (mfaUiState.allowUpdate.not()) {
                    viewModel.editProfile(activity)
                }
            },
            isEnabled = mfaUiState.allowUpdate
        )

        if (state.countryPickerState != null) {

            // A null country list gives the picker an empty list.
            CountryPicker(
                title = "${state.countryPickerState.title}",
                displayPhoneCode = state.countryPickerState.displayPhoneCode,
                countryList = state.countryList ?: listOf(),
                onClose = { viewModel.showCountryPicker(null) },
                onCountrySelected = {
                    if (!mfaUiState.allowUpdate && mfaUiState.requireMFA) {
                        viewModel.editProfile(activity)
                    } else {
                        // Order is close picker, set country name, then run the stored callback;
                        // for the phone picker that callback repeats the same lock check and again
                        // calls updateCountry with the same name, plus updateContactPhoneCountry.
                        viewModel.showCountryPicker(null)
                        viewModel.updateCountry(it.name)
                        state.countryPickerState.onCountrySelected.invoke(it)
                    }
                }
            )

        }

        // The error text, isSuccess and isError all follow the same isEmailValid result, so
        // exactly one of the two flags is true; mfaLocked sends a touch on the locked field to
        // editProfile.
        BorderTextInput(
            value = "${state.contactEmail}",
            onValueChange = {
                viewModel.updateContactEmail(it)
            },
            hint = stringResource(id = R.string.identifier_hint_email),
            error = if (isEmailValid(state.contactEmail) == false) stringResource(id = R.string.invalid_email) else null,
            isSuccess = isEmailValid(state.contactEmail),
            isError = !isEmailValid(state.contactEmail),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Email,
            modifier = Modifier
                .mfaLocked(
                    allowUpdate = mfaUiState.allowUpdate,
                    onRequestUnlock = {
                        viewModel.editProfile(activity)
                    }
                )
                .fillMaxWidth(),
            enabled = mfaUiState.allowUpdate
        )

    }

}
