package com.elsavia.ui.account.login.form.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle

import elsavia.network.models.geo.BLGCity

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextButton
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.models.user.isFrance
import com.elsavia.data.utils.CountryModel
import com.elsavia.ui.account.login.form.CountryPickerState
import com.elsavia.ui.account.login.form.CreateAccountViewModel
import com.elsavia.ui.account.login.form.FormValidation

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Professional address block of the account form. With a null form every text field starts empty,
 * and each field is disabled unless isUpdatable is true. Every edit goes straight to its own
 * update call on the model.
 */
@Composable
private fun CompanyAddressSection(
    form: ProfileCompletionForm?,
    countryList: List<CountryModel>?,
    cityList: List<BLGCity>,
    validation: FormValidation,
    isUpdatable: Boolean,
    isReadOnly: Boolean,
    model: CreateAccountViewModel
) {
    // Section title
    Text(
        text = stringResource(id = R.string.user_address_professional),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.SMALL_3,
        fontWeight = FontWeight.Bold
    )

    Spacer(Modifier.size(Spacing.MD))

    // Country
    val countryTitle =
        stringResource(R.string.country_picker_pro_country_picker_title)
    // The country is looked up by matching form.country against countryCode. A null list, a null
    // form or an unknown code falls back to the literal "FRANCE", not a localized string.
    val countryProPlaceholder =
        countryList.orEmpty().find { it.countryCode == form?.country }?.name
    // onClick is not a composable scope, so stringResource cannot be called there. The picker
    // title is therefore resolved above and captured. onApply stores only the picked countryCode.
    BorderTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = countryProPlaceholder ?: "FRANCE",
        hint = buildAnnotatedString { append(stringResource(id = R.string.user_country)) },
        isSingleLine = isReadOnly,
        enabled = isUpdatable,
        onClick = {
            model.showCountryPicker(
                CountryPickerState(
                    isPro = true,
                    title = countryTitle,
                    isMain = false,
                    onApply = {
                        model.updateCountry(it.countryCode)
                    }
                )
            )
        }
    )

    // The address field below takes up to 200 alphanumeric characters. It shows the generic error
    // only while isAddressValid() is false.
    Spacer(Modifier.size(Spacing.MD))

    // Address
    BorderTextInput(
        value = form?.address ?: "",
        hint = stringResource(id = R.string.user_address),
        error = if (!validation.isAddressValid()) stringResource(id = R.string.user_error_generic) else null,
        enabled = isUpdatable,
        isSingleLine = isReadOnly,
        allowedCharacters = AllowedCharacters.Alphanumeric,
        capitalization = KeyboardCapitalization.Sentences,
        maxLength = 200,
        imeAction = ImeAction.Next,
        onValueChange = { model.updateAddress(it) }
    )

    Spacer(Modifier.size(Spacing.MD))

    // Complement d'adresse
    BorderTextInput(
        value = form?.complement ?: "",
        hint = buildAnnotatedString {
            // Optional fields add a space and an "optional" suffix in tertiary colour to the
            // placeholder. The postal box and cedex fields use the same pattern.
            append(stringResource(R.string.user_address_compl_pro))
            append(" ")
            withStyle(
                style = SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)
            ) {
                append(stringResource(R.string.create_account_optional))
            }
        },
        isSingleLine = isReadOnly,
        enabled = isUpdatable,
        allowedCharacters = AllowedCharacters.Alphanumeric,
        capitalization = KeyboardCapitalization.Sentences,
        maxLength = 128,
        imeAction = ImeAction.Next,
        onValueChange = { model.updateComplement(it) }
    )

    // The postal box passes no allowed characters or length limit, so BorderTextInput's defaults
    // apply.
    Spacer(Modifier.size(Spacing.MD))

    // Boite postale
    BorderTextInput(
        value = form?.postalBox ?: "",
        hint = buildAnnotatedString {
            append(stringResource(R.string.user_address_postal_box_pro))
            append(" ")
            withStyle(
                style = SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)
            ) {
                append(stringResource(R.string.create_account_optional))
            }
        },
        isSingleLine = isReadOnly,
        enabled = isUpdatable,
        imeAction = ImeAction.Next,
        onValueChange = { model.updatePostalBox(it) }
    )

    // The zip field below depends on form.isFrance. For France it takes up to 5 digits on a number
    // keyboard. Otherwise it takes up to 10 alphanumeric characters on a text keyboard.
    Spacer(Modifier.size(Spacing.MD))

    // Code postal
    BorderTextInput(
        value = form?.zipcode ?: "",
        hint = stringResource(id = R.string.code_postal),
        error = if (!validation.isZipCodeValid()) stringResource(id = R.string.user_error_generic) else null,
        enabled = isUpdatable,
        isSingleLine = isReadOnly,
        allowedCharacters = if (form.isFrance) AllowedCharacters.Numeric else AllowedCharacters.Alphanumeric,
        maxLength = if (form.isFrance) 5 else 10,
        keyboardType = if (form.isFrance) KeyboardType.Number else KeyboardType.Text,
        imeAction = ImeAction.Next,
        onValueChange = { model.updateZipCode(it) }
    )

    Spacer(Modifier.size(Spacing.MD))

    // City
    FieldCity(
        isFrance = form.isFrance,
        cityList = cityList,
        city = form?.city,
        isUpdatable = isUpdatable,
        isReadOnly = isReadOnly,
        model = model,
        onCityChange = { model.updateCity(it) }
    )

    Spacer(Modifier.size(Spacing.MD))

    // Cedex code
    if (form.isFrance) {
        BorderTextInput(
            value = form?.cedexCode ?: "",
            hint = buildAnnotatedString {
                append(stringResource(R.string.user_address_cedex_code))
                append(" ")
                withStyle(
                    style = SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)
                ) {
                    append(stringResource(R.string.create_account_optional))
                }
            },
            isSingleLine = isReadOnly,
            enabled = isUpdatable,
            allowedCharacters = AllowedCharacters.Numeric,
            keyboardType = KeyboardType.Number,
            maxLength = 16,
            imeAction = ImeAction.Next,
            onValueChange = { model.updateCedexCode(it) }
        )

        Spacer(Modifier.size(Spacing.MD))

        // Cedex label
        BorderTextInput(
            value = form?.cedexLabel ?: "",
            hint = buildAnnotatedString {
                append(stringResource(R.string.user_address_cedex_label))
                append(" ")
                withStyle(
                    style = SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)
                ) {
                    append(stringResource(R.string.create_account_optional))
                }
            },
            isSingleLine = isReadOnly,
            enabled = isUpdatable,
            allowedCharacters = AllowedCharacters.Letters,
            maxLength = 128,
            onValueChange = { model.updateCedexLabel(it) }
        )

        Spacer(Modifier.size(Spacing.MD))
    }

    // Together with the MD spacer above, this leaves an MD plus XL gap before the delivery
    // question.
    Spacer(Modifier.size(Spacing.XL))

    // Delivery address same as billing address
    Text(
        text = stringResource(id = R.string.user_address_delivery_same_as_billing),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.Medium
    )

    Spacer(Modifier.size(Spacing.LG))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null deliverySameAsBilling counts as "yes". So exactly one of the two options is
        // always selected, even before the user has answered.
        RadioOption(
            selected = form?.deliverySameAsBilling != false, // selected unless explicitly false
            text = stringResource(id = R.string.yes),
            onClick = {
                model.updateDeliverySwitch(true)
            },
            spaceBetween = Spacing.MD
        )

        Spacer(Modifier.size(Spacing.XL))

        // Checked with == false so that null leaves this option unselected, matching the "yes"
        // option above.
        RadioOption(
            selected = form?.deliverySameAsBilling == false,
            text = stringResource(id = R.string.no),
            onClick = {
                model.updateDeliverySwitch(false)
            },
            spaceBetween = Spacing.MD
        )
    }

}
