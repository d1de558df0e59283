/*
 * Draws the personal-details part of the account-creation form: civility, last and first name, a
 * phone number with its country code, and a club opt-in block. These composables keep no state of
 * their own. Every value shown is read from the nullable form snapshot and the FormValidation
 * flags, and every edit goes to CreateAccountViewModel. A field therefore changes on screen only
 * once the form passed in carries the new value. The phone country picker is not drawn here: a
 * click builds a CountryPickerState and hands it to the view model.
 */
package com.elsavia.ui.account.login.form.fields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.Gender
import com.elsavia.ui.account.creation.ProfileDivider
import com.elsavia.ui.account.login.form.CountryPickerState
import com.elsavia.ui.account.login.form.CreateAccountViewModel
import com.elsavia.ui.account.login.form.FormValidation

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * A null form still renders a full screen: both name fields and the phone number start empty, the
 * phone country falls back to "FRA" and both club boxes read as unchecked. The two nullable lists
 * are passed on as they are, to FieldCivility and FieldPhoneNumber.
 */
@Composable
fun FieldsAccountPersonal(
    form: ProfileCompletionForm?,
    civilityList: List<Gender>?,
    countryList: List<CountryModel>?,
    formValidation: FormValidation,
    viewModel: CreateAccountViewModel
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        FieldCivility(
            form = form,
            list = civilityList,
            onUpdate = { viewModel.updateCivility(it) }
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        // The last name accepts letters only and is capped at 25 characters, with each word
        // capitalized. The generic error text is resolved only while isLastNameValid is false, so
        // a valid name shows no error line.
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = form?.lastname ?: "",
            hint = stringResource(R.string.user_lastname),
            error = if (formValidation.isLastNameValid)
                null
            else {
                stringResource(R.string.user_error_generic)
            },
            allowedCharacters = AllowedCharacters.Letters,
            capitalization = KeyboardCapitalization.Words,
            maxLength = 25,
            imeAction = ImeAction.Next,
            onValueChange = { viewModel.updateLastName(it) },
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        // This field follows the same rules as the last name, with a cap of 20 characters instead
        // of 25. Both fields share the same generic error string.
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = form?.firstname ?: "",
            hint = stringResource(R.string.user_firstname),
            error = if (formValidation.isFirstNameValid)
                null
            else stringResource(R.string.user_error_generic),
            allowedCharacters = AllowedCharacters.Letters,
            capitalization = KeyboardCapitalization.Words,
            maxLength = 20,
            imeAction = ImeAction.Next,
            onValueChange = { viewModel.updateFirstName(it) },
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        // stringResource can only be called during composition, so the title is resolved here and
        // captured; the onShowCountryCodePicker lambda runs later from a click, outside composition.
        val countryPickerTitle = stringResource(R.string.country_picker_title)
        // The phone field is always flagged mandatory. Its error text appears only while
        // isPhoneValid is false. Each click builds a fresh CountryPickerState. The chosen country
        // goes to updateContactPhoneCountry, not back into FieldPhoneNumber, so the code shown
        // only changes after form.phoneCountry does. For example, with a null form the field shows
        // "FRA" until a country is picked and the form is updated.
        FieldPhoneNumber(
            countryList = countryList,
            phoneCountryCode = form?.phoneCountry ?: "FRA",
            phoneNumber = form?.phoneNumber ?: "",
            isMandatory = true,
            error = if (formValidation.isPhoneValid)
                null
            else {
                stringResource(R.string.invalid_number)
            },
            onShowCountryCodePicker = {
                viewModel.showCountryPicker(
                    CountryPickerState(
                        true,
                        title = countryPickerTitle,
                        displayPhoneCode = true,
                        onCountrySelected = {
                            viewModel.updateContactPhoneCountry(it)
                        }
                    )
                )
            },
            onUpdate = {
                viewModel.updateContactPhoneNumber(it)
            }
        )
        // The safe call makes each club value nullable. Comparing with == true turns a null form
        // into false, so ClubSection always receives plain booleans.
        FieldDivider(Spacing.XL_3)

        //CLUB SECTION
        ClubSection(
            isClubChecked = form?.isClubChecked == true,
            isClubCGUChecked = form?.isClubCGUChecked == true,
            viewModel = viewModel
        )
        Spacer(modifier = Modifier.size(Spacing.XL_3))
        FieldDivider()
    }
}

/**
 * Emits a Row, a Spacer and a Column with no wrapping container, so they stack inside the caller's
 * Column. Checkbox taps only call updateClub and updateClubCGU. A box shows its new state only
 * when the caller recomposes with new booleans.
 */
@Composable
private fun ClubSection(
    isClubChecked: Boolean,
    isClubCGUChecked: Boolean,
    viewModel: CreateAccountViewModel
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.picto_club),
            contentDescription = null,
            modifier = Modifier
                .width(58.dp)
                .height(32.dp)
        )
        Spacer(modifier = Modifier.size(Spacing.LG))
        Text(
            text = stringResource(R.string.create_account_club_title),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.SemiBold
        )
    }
    Spacer(modifier = Modifier.size(Spacing.XL))

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                shape = RoundedCornerShape(Radius.MD)
            )
            .padding(horizontal = Spacing.XL, vertical = Spacing.XL_2)
    ) {
        // The label is built during composition, which is why stringResource can be called inside
        // the builder. The three parts are joined with explicit spaces, and only the middle part
        // is semibold.
        DSCheckBox(
            isChecked = isClubChecked,
            text = buildAnnotatedString {
                append(stringResource(R.string.create_account_club_optin_1))
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(stringResource(R.string.create_account_club_optin_2))
                }
                append(" ")
                append(stringResource(R.string.create_account_club_optin_3))
            },
            onCheckedChange = {
                viewModel.updateClub(it)
            }
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        // The XL_3 start padding indents each advantage row under the checkbox label. The second
        // row below repeats this layout with a different string.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = Spacing.XL_3),
        ) {
            Image(
                painter = painterResource(R.drawable.picto_check_valid),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.size(Spacing.MD))
            Text(
                text = stringResource(R.string.create_account_club_advantage_1),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS
            )
        }
        Spacer(modifier = Modifier.size(Spacing.XS))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = Spacing.XL_3),
        ) {
            Image(
                painter = painterResource(R.drawable.picto_check_valid),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.size(Spacing.MD))
            Text(
                text = stringResource(R.string.create_account_club_advantage_2),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS
            )
        }
        // The terms checkbox and its link are only visible while the club box is checked. Hiding
        // them does not clear isClubCGUChecked here. That value stays whatever the form holds and
        // reappears if the club box is checked again.
        AnimatedVisibility(visible = isClubChecked) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.size(Spacing.XL_3))
                ProfileDivider()
                Spacer(modifier = Modifier.size(Spacing.XL_3))
                DSCheckBox(
                    isChecked = isClubCGUChecked,
                    text = stringResource(R.string.create_account_club_cgu_check),
                    onCheckedChange = {
                        viewModel.updateClubCGU(it)
                    }
                )
                // Modifier order sets the tap area. The 28dp start padding comes before clickable,
                // so the indent is not tappable. The XS horizontal padding comes after clickable,
                // so it widens the tappable area on both sides of the text.
                Text(
                    text = stringResource(R.string.create_account_club_cgu_link),
                    modifier = Modifier
                        .padding(start = 28.dp)
                        .clickable {
                            // The tap is passed straight to the view model; this composable does
                            // nothing else with it.
                            viewModel.openClubCGU()
                        }
                        .padding(horizontal = Spacing.XS),
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                    fontSize = FontSize.TEXT_XS,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
    }

}
