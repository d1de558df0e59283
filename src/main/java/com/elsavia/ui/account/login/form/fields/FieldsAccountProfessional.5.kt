package com.elsavia.ui.account.login.form.fields

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.models.user.isFrance
import com.elsavia.data.utils.CountryModel
import com.elsavia.ui.account.login.form.CountryPickerState
import com.elsavia.ui.account.login.form.CreateAccountViewModel
import com.elsavia.ui.account.login.form.FormValidation

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Delivery address fields of the professional account form.
@Composable
private fun DeliveryAddressSection(
    form: ProfileCompletionForm?,
    countryList: List<CountryModel>?,
    deliveryCityList: List<BLGCity>,
    validation: FormValidation,
    model: CreateAccountViewModel
) {
    Text(
        stringResource(R.string.address_delivery),
        fontSize = FontSize.SMALL_3,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth()
    )

    Spacer(modifier = Modifier.size(Spacing.MD))

    // Read here because stringResource is composable and cannot be called inside the click lambda
    // below.
    val countryPickerLabel = stringResource(R.string.country_picker_pro_country_picker_title)
    // Matches the form's delivery country code against the list; a null form, null list or unknown
    // code all give null.
    val selCountry = countryList.orEmpty()
        .firstOrNull { it.countryCode == form?.deliveryCountry }
    // With no matching country, the button shows the literal "FRANCE" instead of a looked-up name.
    BorderTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = selCountry?.name ?: "FRANCE",
        hint = buildAnnotatedString { append(stringResource(R.string.user_country)) },
    ) {
        model.showCountryPicker(
            CountryPickerState(
                true,
                countryPickerLabel,
                false,
            ) {
                // Only the picked country's code is stored; the displayed name is found again from
                // countryList on the next recomposition.
                model.updateDeliveryCountry(it.countryCode)
            }
        )
    }

    Spacer(modifier = Modifier.size(Spacing.MD))

    // A null error shows no message; only required fields get a validation error, the optional
    // ones below have none.
    BorderTextInput(
        value = form?.deliveryAddress ?: "",
        hint = stringResource(R.string.user_address),
        error = if (!validation.isDeliveryAddressValid()) stringResource(R.string.user_error_generic) else null,
        maxLength = 200,
        imeAction = ImeAction.Next,
        allowedCharacters = AllowedCharacters.Alphanumeric,
        capitalization = KeyboardCapitalization.Sentences,
        onValueChange = model::updateDeliveryAddress
    )

    Spacer(modifier = Modifier.size(Spacing.MD))

    BorderTextInput(
        value = form?.deliveryComplement ?: "",
        hint = buildAnnotatedString {
            // The label is the field name, a space, then the optional marker in the tertiary text
            // color.
            append(stringResource(R.string.user_address_compl))
            append(" ")
            withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)) {
                append(stringResource(R.string.create_account_optional))
            }
        },
        maxLength = 128,
        imeAction = ImeAction.Next,
        allowedCharacters = AllowedCharacters.Alphanumeric,
        capitalization = KeyboardCapitalization.Sentences,
        onValueChange = model::updateDeliveryComplement
    )

    Spacer(modifier = Modifier.size(Spacing.MD))

    BorderTextInput(
        value = form?.deliverySuite1 ?: "",
        hint = buildAnnotatedString {
            append(stringResource(R.string.user_address_suite1))
            append(" ")
            withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)) {
                append(stringResource(R.string.create_account_optional))
            }
        },
        maxLength = 35,
        imeAction = ImeAction.Next,
        capitalization = KeyboardCapitalization.Sentences,
        allowedCharacters = AllowedCharacters.Alphanumeric,
        onValueChange = model::updateDeliverySuite1
    )

    Spacer(modifier = Modifier.size(Spacing.MD))

    BorderTextInput(
        value = form?.deliverySuite2 ?: "",
        hint = buildAnnotatedString {
            append(stringResource(R.string.user_address_suite2))
            append(" ")
            withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)) {
                append(stringResource(R.string.create_account_optional))
            }
        },
        maxLength = 35,
        imeAction = ImeAction.Next,
        capitalization = KeyboardCapitalization.Sentences,
        allowedCharacters = AllowedCharacters.Alphanumeric,
        onValueChange = model::updateDeliverySuite2
    )

    Spacer(modifier = Modifier.size(Spacing.MD))

    // The zip rules follow isFrance(form): 5 numeric characters with a number keyboard, otherwise
    // up to 10 alphanumeric. Changing the delivery country recomposes this field with the other
    // limits.
    BorderTextInput(
        value = form?.deliveryZipCode ?: "",
        hint = stringResource(R.string.code_postal),
        maxLength = if (isFrance(form)) 5 else 10,
        keyboardType = if (isFrance(form)) KeyboardType.Number else KeyboardType.Text,
        imeAction = ImeAction.Next,
        allowedCharacters = if (isFrance(form)) AllowedCharacters.Numeric else AllowedCharacters.Alphanumeric,
        error = if (!validation.isDeliveryZipCodeValid()) stringResource(R.string.user_error_generic) else null,
        onValueChange = model::updateDeliveryZipCode
    )

    Spacer(modifier = Modifier.size(Spacing.MD))

    // Receives the same isFrance(form) flag as the zip field so both switch together when the
    // country changes.
    FieldCity(
        isFrenchCountry = isFrance(form),
        cityList = deliveryCityList,
        city = form?.deliveryCity,
        model = model,
        onCitySelected = model::updateDeliveryCity
    )
}
