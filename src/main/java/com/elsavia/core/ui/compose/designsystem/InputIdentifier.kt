/*
 * Draws one identifier field, with a country indicator before it in phone mode, a caller-supplied
 * error line below it and, in some cases, an email help line. The field keeps its own text state.
 * That state starts from identifier, can be filled later by identifier while still empty, and is
 * overwritten by any non-null credentialManagerUserId. Each keystroke updates the local state and
 * then calls onIdentifierUpdate. The red outline and the help line use the same email checks,
 * split by isRegister.
 */
package com.elsavia.core.ui.compose.designsystem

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.elsavia.core.R
import com.elsavia.data.utils.CountryModel

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun InputIdentifier(
    identifier: String? = null,
    isRegister: Boolean,
    isPhoneInput: Boolean,
    phoneCountryModel: CountryModel?,
    credentialManagerUserId: String?,
    isEmailValid: Boolean,
    error: String?,
    isSuccess: Boolean = false,
    onShowCountryPicker: () -> Unit,
    onIdentifierUpdate: (String) -> Unit,
) {
    // Seeded from identifier; one that comes later (a screen whose view model is set up in an
    // effect, as the reset-password screen's) fills the field while it is still empty.
    var currentIdentifier by remember { mutableStateOf(identifier ?: "") }
    // Keyed on identifier, so this reruns only when that value changes. Text the user has already
    // typed is never replaced here.
    LaunchedEffect(identifier) {
        if (currentIdentifier.isEmpty()) identifier?.let { currentIdentifier = it }
    }

    // Unlike identifier, a non-null credential id replaces whatever is typed. It is set only
    // locally and is not passed to onIdentifierUpdate.
    LaunchedEffect(credentialManagerUserId) {
        credentialManagerUserId?.let { currentIdentifier = it }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // IntrinsicSize.Max lets the indicator's fillMaxHeight match the text field's height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isPhoneInput) {
                PhoneCountryIndicator(
                    modifier = Modifier.fillMaxHeight(),
                    countryModel = phoneCountryModel,
                    onClick = onShowCountryPicker,
                )
                // Present only when the indicator is, so the field stays flush left otherwise.
                Spacer(modifier = Modifier.size(Spacing.DP_8))
            }
            // Input principal
            BorderTextInput(
                modifier = Modifier.fillMaxWidth(),
                value = currentIdentifier,
                hint = when {
                    // Order matters: isRegister is checked first, so a register screen in phone
                    // mode still shows the email hint.
                    isRegister -> stringResource(R.string.identifier_hint_email)
                    isPhoneInput -> stringResource(R.string.identifier_hint_phone)
                    else -> stringResource(R.string.identifier_hint_generic)
                },
                isError = isRegister && !isEmailValid && !isPhoneInput && currentIdentifier.length >= 5,
                isSuccess = isSuccess && currentIdentifier.isNotEmpty(),
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
                onValueChange = {
                    currentIdentifier = it
                    onIdentifierUpdate(it)
                },
            )
        }
        // Erreur
        error?.let {
            // Shown whenever error is non-null, independently of the isEmailValid and length
            // checks.
            Text(
                modifier = Modifier.padding(top = Spacing.DP_4),
                text = it,
                fontSize = FontSize.SMALL_2,
                color = MaterialTheme.dsColorsV2.error.error500,
            )
        }
        (!isRegister && !isEmailValid && !isPhoneInput && currentIdentifier.length >= 5)
            .takeIf { it }
            ?.let {
                // Mirrors the register-mode red outline for sign-in instead. With an invalid,
                // non-phone "abcde" (5 chars) this help appears, while with "abcd" nothing shows.
                Text(
                    modifier = Modifier.padding(top = Spacing.DP_4),
                    text = stringResource(R.string.help_email),
                    fontSize = FontSize.SMALL_2,
                    color = MaterialTheme.dsColorsV2.textSecondary,
                )
            }
    }
}
