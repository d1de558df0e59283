package com.elsavia.ui.account.login.form.fields

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.Gender
import com.elsavia.ui.account.login.form.CountryPickerState
import com.elsavia.ui.account.login.form.CreateAccountViewModel
import com.elsavia.ui.account.login.form.FormValidation

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Professional account form sections: the status section (civility, last name, first name)
// and the contact section (phone, email).

@Composable
private fun StatusSection(
    form: ProfileCompletionForm?,
    genders: List<Gender>,
    validation: FormValidation,
    viewModel: CreateAccountViewModel,
) {
    // Emits its heading and fields as siblings into the caller's layout rather than wrapping them.
    Text(
        text = stringResource(R.string.create_account_pro_status),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.SemiBold,
    )

    Spacer(modifier = Modifier.size(Spacing.XL_2))
    FieldCivility(form = form, genders = genders, onGenderChange = viewModel::updateCivility)

    Spacer(modifier = Modifier.size(Spacing.XL))
    // A null form shows an empty field. The error text appears only when the validator rejects the
    // value. Input is limited to letters, at most 25 characters.
    BorderTextInput(
        modifier = Modifier.fillMaxWidth(),
        value = form?.lastname ?: "",
        hint = stringResource(R.string.user_lastname),
        error =
            if (validation.isLastNameValid()) null
            else stringResource(R.string.user_error_generic),
        allowedCharacters = AllowedCharacters.Letters,
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Next,
        maxLength = 25,
        onValueChange = viewModel::updateLastName,
    )

    Spacer(modifier = Modifier.size(Spacing.MD))
    // The first name is capped at 20 characters, shorter than the 25 allowed for the last name.
    BorderTextInput(
        modifier = Modifier.fillMaxWidth(),
        value = form?.firstname ?: "",
        hint = stringResource(R.string.user_firstname),
        error =
            if (validation.isFirstNameValid()) null
            else stringResource(R.string.user_error_generic),
        allowedCharacters = AllowedCharacters.Letters,
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Next,
        maxLength = 20,
        onValueChange = viewModel::updateFirstName,
    )
}

/**
 * Emits heading, phone and email as siblings with no container of its own, so the caller's layout
 * stacks them. Both contact fields read from a nullable form and show empty values until it
 * exists.
 */
@Composable
private fun ContactSection(
    form: ProfileCompletionForm?,
    countries: List<CountryModel>,
    validation: FormValidation,
    viewModel: CreateAccountViewModel,
) {
    Text(
        text = stringResource(R.string.create_account_pro_contact),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.SemiBold,
    )

    Spacer(modifier = Modifier.size(Spacing.MD))
    // stringResource can only be called during composition, so the title is resolved here and
    // captured by the click lambda, which runs outside composition.
    val countryPickerTitle = stringResource(R.string.country_picker_title)
    FieldPhoneNumber(
        countries = countries,
        phoneCountry = form?.phoneCountry ?: "FRA",
        phoneNumber = form?.phoneNumber ?: "",
        isRequired = true,
        errorPhone =
            if (validation.isPhoneValid()) null
            else stringResource(R.string.invalid_number),
        onCountryClick = {
            viewModel.showCountryPicker(
                state =
                    CountryPickerState(
                        isVisible = true,
                        title = countryPickerTitle,
                        isRequired = true,
                        onCountrySelected = viewModel::updateContactPhoneCountry,
                    )
            )
        },
        onPhoneChange = viewModel::updateContactPhoneNumber,
    )

    Spacer(modifier = Modifier.size(Spacing.MD))
    // Unlike the name fields, email has no length cap or character filter here; only the validator
    // limits it.
    BorderTextInput(
        modifier = Modifier.fillMaxWidth(),
        value = form?.email ?: "",
        hint = stringResource(R.string.user_email),
        error =
            if (validation.isEmailValid()) null
            else stringResource(R.string.invalid_email),
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Next,
        onValueChange = viewModel::updateContactEmail,
    )
}
