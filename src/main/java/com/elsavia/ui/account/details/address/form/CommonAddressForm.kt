/*
 * Renders the editable postal address part of the account screen as a vertical column of inputs
 * and buttons. Each text field shows the value the caller passes in and sends every edit to the
 * matching update method of ProfileAddressViewModel, so the form keeps no state of its own. City
 * (for French addresses) and country are chosen elsewhere: their buttons call onCityClick or
 * countryClick, and the caller passes the chosen value back in. Address, zip code, city and
 * country are gated by mfaState.allowUpdate, while the three optional lines are not.
 */
package com.elsavia.ui.account.details.address.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.withStyle

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextButton
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.utils.mfaLocked
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.isFromFrance
import com.elsavia.data.utils.CountryModel
import com.elsavia.ui.account.details.address.ProfileAddressViewModel
import com.elsavia.ui.account.mfa.MfaViewModel

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Every value parameter is nullable and is shown as an empty string when null, through orEmpty.
 */
@Composable
fun AddressForm(
    userAddress: UserAccountAddress?,
    viewModel: ProfileAddressViewModel,
    countryList: List<CountryModel>?,
    addressCountry: String?,
    countryClick: () -> Unit,
    address: String?,
    suite1: String?,
    suite2: String?,
    complement: String?,
    zipCode: String?,
    city: String?,
    onCityClick: () -> Unit,
    onMfaClick: () -> Unit,
    mfaState: MfaViewModel.MfaUiState
) {

    // imePadding pads the column by the soft keyboard inset, and spacedBy puts Spacing.MD between
    // each pair of children, packed from the top.
    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // Display name of the selected country, empty when unknown
        val countryText =
            countryList?.firstOrNull { it.countryCode == addressCountry.orEmpty() }?.name.orEmpty()

        // The address line is disabled when allowUpdate is false, and mfaLocked gets the same flag
        // plus a callback to onMfaClick, so that modifier decides when a tap on the field calls
        // onMfaClick.
        BorderTextInput(
            modifier = Modifier
                .mfaLocked(mfaState.allowUpdate) {
                    onMfaClick()
                }
                .fillMaxWidth(),
            value = address.orEmpty(),
            hint = stringResource(R.string.user_address),
            enabled = mfaState.allowUpdate,
            onValueChange = {
                viewModel.updateAddress(it)
            },
        )

        // The two suite lines and the complement pass neither enabled nor mfaLocked, so mfaState
        // does not affect them.
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = suite1.orEmpty(),
            hint = buildAnnotatedString {
                // The hint is built as the label, a space, then the optional marker as a separate
                // span in textTertiary colour, so only the marker looks muted.
                append(stringResource(R.string.user_address_suite1) + " ")
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.dsColorsV2.textTertiary
                    )
                ) {
                    append(stringResource(R.string.create_account_optional))
                }
            },
            onValueChange = {
                viewModel.updateSuite1(it)
            },
        )

        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = suite2.orEmpty(),
            hint = buildAnnotatedString {
                append(stringResource(R.string.user_address_suite2) + " ")
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.dsColorsV2.textTertiary
                    )
                ) {
                    append(stringResource(R.string.create_account_optional))
                }
            },
            onValueChange = { viewModel.updateSuite2(it) },
        )

        // Unlike the address and zip fields, the complement sets its own input rules: alphanumeric
        // characters only, at most 128 of them, sentence capitalization and a Next IME action.
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = complement.orEmpty(),
            hint = buildAnnotatedString {
                append(stringResource(R.string.user_address_compl) + " ")
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.dsColorsV2.textTertiary
                    )
                ) {
                    append(stringResource(R.string.create_account_optional))
                }
            },
            allowedCharacters = AllowedCharacters.Alphanumeric,
            maxLength = 128,
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Next,
            onValueChange = {
                viewModel.updateComplement(it)
            },
        )

        // The zip code uses the same MFA gating as the address line and sets no character filter
        // or length limit, so any text goes to updateZipCode.
        BorderTextInput(
            modifier = Modifier
                .mfaLocked(mfaState.allowUpdate) {
                    onMfaClick()
                }
                .fillMaxWidth(),
            value = zipCode.orEmpty(),
            hint = stringResource(R.string.code_postal),
            enabled = mfaState.allowUpdate,
            onValueChange = {
                viewModel.updateZipCode(it)
            },
        )


        // The city widget depends on the saved userAddress, not on the addressCountry currently
        // selected. For an address from France, the city is picked through onCityClick. Otherwise
        // it is typed as letters only and sent to updateCity.
        if (userAddress.isFromFrance()) {
            // This button never writes the city itself. It shows whatever the caller passes back
            // in city after onCityClick.
            BorderTextButton(
                modifier = Modifier
                    .mfaLocked(mfaState.allowUpdate) {
                        onMfaClick()
                    }
                    .fillMaxWidth(),
                text = city.orEmpty(),
                hint = buildAnnotatedString {
                    append(stringResource(R.string.city))
                },
                enabled = mfaState.allowUpdate,
                onClick = {
                    onCityClick()
                },
            )
        } else {
            BorderTextInput(
                modifier = Modifier
                    .mfaLocked(mfaState.allowUpdate) {
                        onMfaClick()
                    }
                    .fillMaxWidth(),
                value = city.orEmpty(),
                hint = stringResource(R.string.city),
                enabled = mfaState.allowUpdate,
                allowedCharacters = AllowedCharacters.Letters,
                    capitalization = KeyboardCapitalization.Sentences,
                onValueChange = {
                    viewModel.updateCity(it)
                },
            )
        }
        // The country is always a button showing countryText. The choice is made behind
        // countryClick and comes back as a new addressCountry code, which is resolved against
        // countryList again on the next composition.
        BorderTextButton(
            modifier = Modifier
                .mfaLocked(mfaState.allowUpdate) {
                    onMfaClick()
                }
                .fillMaxWidth(),
            text = countryText,
            hint = buildAnnotatedString {
                append(stringResource(R.string.address_country))
            },
            enabled = mfaState.allowUpdate,
            onClick = {
                countryClick()
            },
        )

    }
}
