/*
 * Renders a phone-number form field: a tappable country indicator, a phone-number text input
 * beside it, and an error message underneath when one is given. It is stateless: the caller
 * supplies the country list, selected code, number and error, and learns of changes only through
 * the two callbacks.
 */
package com.elsavia.ui.account.login.form.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.PhoneCountryIndicator
import com.elsavia.data.utils.CountryModel

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The caller owns all state: the input shows only the phoneNumber it passes in, so onUpdate must
 * feed the new text back for typing to appear.
 */
@Composable
fun FieldPhoneNumber(
    countryList: List<CountryModel>?,
    phoneCountryCode: String?,
    phoneNumber: String?,
    isMandatory: Boolean,
    error: String?,
    onShowCountryCodePicker: () -> Unit,
    onUpdate: (String) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The row takes the tallest child's intrinsic height, so the indicator's fillMaxHeight
        // stretches it to match the input's height.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
        ) {
            // The country is found by exact code match, and the indicator gets null when the list
            // or code is null or no entry matches. A tap calls onShowCountryCodePicker.
            PhoneCountryIndicator(
                modifier = Modifier.fillMaxHeight(),
                countryModel = countryList?.firstOrNull { it.countryCode == phoneCountryCode },
            ) {
                onShowCountryCodePicker()
            }
            Spacer(Modifier.size(Spacing.MD))
            // A null number is shown as an empty field, and each edit goes straight to onUpdate.
            BorderTextInput(
                modifier = Modifier.fillMaxWidth(),
                value = phoneNumber ?: "",
                hint = buildAnnotatedString {
                    append(stringResource(R.string.identifier_hint_phone))
                    // Optional fields append a space and the optional label in the tertiary text
                    // colour after the hint.
                    if (!isMandatory) {
                        append(" ")
                        withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)) {
                            append(stringResource(R.string.create_account_optional))
                        }
                    }
                },
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done,
                isError = !error.isNullOrEmpty(),
                enabled = isEnabled,
                onValueChange = { onUpdate(it) },
            )
        }
        // The message is shown whenever error is non-null, while the input's error state needs a
        // non-empty string.
        error?.let {
            Text(
                text = it,
                color = MaterialTheme.dsColorsV2.error.error500,
                fontSize = FontSize.SMALL_2,
                modifier = Modifier.padding(top = Spacing.XS),
            )
        }
    }
}
