/*
 * Renders the professional part of a profile details form: a company block (country, category,
 * name, siret, an optional VAT number and function), then a company address block. Displayed
 * values come from two states. ProfileDetailsUiState supplies the country, category, function and
 * city lists and the company address, while MfaViewModel.MfaUiState supplies the profile's company
 * fields and function. No value is kept locally. Text fields call a ProfileDetailsViewModel update
 * method directly, and pick buttons call showItemPicker with an ItemPickerState whose callback
 * passes the chosen entry to an update method. ProfessionalBlocInformation draws the company
 * column, a spacer and then SocietyInformationBloc, so the address block is emitted
 * unconditionally after the company block.
 */
package com.elsavia.ui.account.details.profiledetails.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.ScreenDivider
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextButton
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.data.models.user.rcu.CompanyAddressInfo
import com.elsavia.data.models.user.rcu.isFromFrance
import com.elsavia.data.utils.takeIfNotBlank
import com.elsavia.ui.account.details.profiledetails.ItemPickerState
import com.elsavia.ui.account.details.profiledetails.ProfileDetailsUiState
import com.elsavia.ui.account.details.profiledetails.ProfileDetailsViewModel
import com.elsavia.ui.account.mfa.MfaViewModel

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Compared with the company address country code, and only in the VAT field condition below.
 */
private const val DEFAULT_COUNTRY_CODE = "FRA"

/**
 * Needs both states because lists and the address live in the UI state, while category, name,
 * siret, VAT and function are read from the MFA profile. Fields show whatever those states hold,
 * so an edit appears only once the view model updates the matching state.
 */
@Composable
fun ProfessionalBlocInformation(
    state: ProfileDetailsUiState,
    mfaState: MfaViewModel.MfaUiState,
    viewModel: ProfileDetailsViewModel,
) {
    // Horizontal padding and MD spacing between children are repeated in SocietyInformationBloc,
    // so both blocks line up.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL_3),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Company details title
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Section title for the company block; W600 at TEXT_MD with a TEXT_XL line height, the
            // same style as the address title.
            Text(
                text = stringResource(R.string.user_company_details),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.TEXT_XL,
            )
        }

        // Country company
        val countryTitle = stringResource(R.string.user_country)
        // Shows the name of the countryList entry whose countryCode equals the address
        // countryCode. For example, code "FRA" with a matching entry displays that entry's name. A
        // null list, a null address or no match gives an empty string, leaving only the hint.
        // Unlike the country button in the address block, this one passes no lock or enabled flags
        // and its click is not gated.
        BorderTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = state.countryList?.find { it.countryCode == state.companyAddress?.countryCode }?.name.orEmpty(),
            hint = buildAnnotatedString {
                append(stringResource(R.string.user_country))
            },
        ) {
            // countryTitle was read above because stringResource is composable and cannot be
            // called inside this click lambda. The picker lists country names rather than codes,
            // and whatever entry is picked goes unchanged to updateCountry.
            viewModel.showItemPicker(
                ItemPickerState(
                    show = true,
                    title = countryTitle,
                    itemsList = state.countryList?.map { it.name } ?: emptyList(),
                    false,
                ) { selectedCountry ->
                    viewModel.updateCountry(selectedCountry)
                },
            )
        }

        // Category company
        val categoryTitle = stringResource(R.string.user_company_category)
        // Category codes are matched against the MFA profile's company category, and the matching
        // label is shown. When nothing matches, the text is empty.
        BorderTextButton(
            modifier = Modifier.fillMaxWidth(),
            text =
                state.availableCategoryList
                    ?.find {
                        it.code ==
                            mfaState.profile?.company?.category
                    }?.label
                    .orEmpty(),
            hint = buildAnnotatedString {
                append(stringResource(R.string.user_company_category))
            },
        ) {
            // The picker offers labels, so updateCompanyCategory receives a label, not a code.
            viewModel.showItemPicker(
                ItemPickerState(
                    show = true,
                    title = categoryTitle,
                    itemsList = state.availableCategoryList?.map { it.label } ?: emptyList(),
                    false,
                ) { selectedCategory ->
                    viewModel.updateCompanyCategory(selectedCategory)
                },
            )
        }

        // Company name
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = mfaState.profile?.company?.companyName.orEmpty(),
            hint = stringResource(R.string.user_company_social_reason),
            onValueChange = { newValue -> viewModel.updateCompanySocialReason(newValue) },
        )

        // Company siret
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = mfaState.profile?.company?.siret.orEmpty(),
            hint = stringResource(R.string.user_company_siret),
            isLocked = true,
            enabled = false,
            onValueChange = { _ -> },
        )

        // Company vat number, only for EU companies outside France
        if (state.companyAddress?.countryCode.takeIfNotBlank() != DEFAULT_COUNTRY_CODE && mfaState.profile?.company?.category == "UE") {
            // Shown only when the address country code is not "FRA" and the company category code
            // is exactly "UE". Like siret, it is locked, disabled and ignores input, so it is
            // display-only here.
            BorderTextInput(
                modifier = Modifier.fillMaxWidth(),
                value = mfaState.profile?.company?.intraCommunityVat.orEmpty(),
                hint = stringResource(R.string.user_company_vat),
                isLocked = true,
                enabled = false,
                onValueChange = { _ -> },
            )
        }

        // Company function
        val functionTitle = stringResource(R.string.user_company_function)
        // Matches function codes against the profile's function field, not the company object, and
        // shows the label. The picker callback below names its argument selectedCategory but
        // passes it to updateFunction.
        BorderTextButton(
            modifier = Modifier.fillMaxWidth(),
            text =
                state.functionList
                    ?.find {
                        it.code ==
                            mfaState.profile?.function
                    }?.label
                    .orEmpty(),
            hint = buildAnnotatedString {
                append(stringResource(R.string.user_company_function))
            },
        ) {
            // Picker entries are function labels, and an empty list is offered when functionList
            // is null.
            viewModel.showItemPicker(
                ItemPickerState(
                    show = true,
                    title = functionTitle,
                    itemsList = state.functionList?.map { it.label } ?: emptyList(),
                    false,
                ) { selectedCategory ->
                    viewModel.updateFunction(selectedCategory)
                },
            )
        }
    }

    // Sits outside the Column, so it and the address block are emitted into the caller's layout.
    // They stack vertically only if that caller is a vertical layout.
    Spacer(Modifier.size(Spacing.MD))

    SocietyInformationBloc(
        state = state,
        mfaState = mfaState,
        viewModel = viewModel,
    )
}

/**
 * The address fields are mostly gated by the company's canBeUpdated() result. The city field
 * instead switches between a picker and free text based on the address country and the two
 * read-only flags.
 */
@Composable
private fun SocietyInformationBloc(
    state: ProfileDetailsUiState,
    mfaState: MfaViewModel.MfaUiState,
    viewModel: ProfileDetailsViewModel,
) {
    val companyAddress: CompanyAddressInfo? = state.companyAddress

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL_3),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A separator line
        ScreenDivider(
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
            height = 1.dp,
            horizontalPadding = 0.dp,
        )

        Spacer(Modifier.size(Spacing.XL))

        // Company address
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.user_address_professional),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.TEXT_XL,
            )
        }

        // This is a nullable Boolean because of the safe calls. True gives unlocked and enabled
        // fields, and false gives locked and disabled ones. Null, when the profile or company is
        // missing, gives fields that are not locked but are disabled, because both checks compare
        // against a literal.
        val companyCanBeUpdated = mfaState.profile?.company?.canBeUpdated()
        // Read here, outside the country button's onClick, because stringResource cannot run
        // inside a non-composable lambda.
        val countryTitle = stringResource(R.string.user_country)

        // Street address, with no character filter or length limit, unlike the complement and city
        // fields.
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = companyAddress?.address.orEmpty(),
            hint = stringResource(R.string.user_address),
            isLocked = companyCanBeUpdated == false,
            enabled = companyCanBeUpdated == true,
            onValueChange = { newValue -> viewModel.updateAddress(newValue) },
        )

        // The complement is limited to alphanumeric characters and 128 characters, with sentence
        // capitalisation and a Next IME action.
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = companyAddress?.complement.orEmpty(),
            hint =
                buildAnnotatedString {
                    // The label and a trailing space are appended before the "optional" span, so
                    // the two words do not run together.
                    append(stringResource(R.string.user_address_compl_pro) + " ")
                    // Only the "optional" suffix takes the tertiary colour. The same pattern is
                    // repeated for postal box, cedex code and cedex label.
                    withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)) {
                        append(stringResource(R.string.create_account_optional))
                    }
                },
            isLocked = companyCanBeUpdated == false,
            enabled = companyCanBeUpdated == true,
            allowedCharacters = AllowedCharacters.Alphanumeric,
            maxLength = 128,
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Next,
            onValueChange = { newValue -> viewModel.updateComplement(newValue) },
        )

        // Optional postal box, with no character filter or maxLength, unlike the complement.
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = companyAddress?.postalBox.orEmpty(),
            hint =
                buildAnnotatedString {
                    append(stringResource(R.string.user_address_postal_box_pro) + " ")
                    withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)) {
                        append(stringResource(R.string.create_account_optional))
                    }
                },
            isLocked = companyCanBeUpdated == false,
            enabled = companyCanBeUpdated == true,
            imeAction = ImeAction.Next,
            onValueChange = { newValue -> viewModel.updatePostalBox(newValue) },
        )

        // The zip code is plain text, with no character filter or length limit set here.
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = companyAddress?.zipCode.orEmpty(),
            hint = stringResource(R.string.code_postal),
            isLocked = companyCanBeUpdated == false,
            enabled = companyCanBeUpdated == true,
            onValueChange = { newValue -> viewModel.updateZipCode(newValue) },
        )

        // The picker is used only when isFromFrance holds on the address, the MFA state is not
        // read-only and the UI state allows updates. Otherwise the else branch shows a free-text
        // field. The two branches therefore lock on different flags.
        if (companyAddress.isFromFrance() && !mfaState.isReadOnly && state.canBeUpdated) {
            val cityTitle = stringResource(R.string.city)
            // Entering this branch does not guarantee the picker opens. The click re-checks
            // companyCanBeUpdated == true, so a false or null company flag leaves the button
            // inert.
            BorderTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = state.companyAddress?.city.orEmpty(),
                hint = buildAnnotatedString { append(stringResource(R.string.city)) },
                isLocked = companyCanBeUpdated == false,
                enabled = companyCanBeUpdated == true,
                onClick = {
                    if (companyCanBeUpdated == true) {
                        // Offers city names from cityList and sends the picked name to updateCity,
                        // the same method the free-text field uses.
                        viewModel.showItemPicker(
                            ItemPickerState(
                                show = true,
                                title = cityTitle,
                                itemsList = state.cityList?.map { it.name } ?: emptyList(),
                                false,
                            ) { selectedCity ->
                                viewModel.updateCity(selectedCity)
                            },
                        )
                    }
                },
            )
        } else {
            // Locking follows mfaState.isReadOnly and enabling follows state.canBeUpdated, not the
            // company flag. Input is limited to letters and 128 characters. For example, a
            // non-France address with isReadOnly false and canBeUpdated true gives an editable
            // field.
            BorderTextInput(
                modifier = Modifier.fillMaxWidth(),
                value = companyAddress?.city.orEmpty(),
                hint = stringResource(R.string.city),
                isLocked = mfaState.isReadOnly,
                enabled = state.canBeUpdated,
                allowedCharacters = AllowedCharacters.Letters,
                maxLength = 128,
                onValueChange = { newValue -> viewModel.updateCity(newValue) },
            )
        }

        // Optional cedex code, gated by the company flag like the other address fields.
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = companyAddress?.cedexCode.orEmpty(),
            hint =
                buildAnnotatedString {
                    append(stringResource(R.string.user_address_cedex_code) + " ")
                    withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)) {
                        append(stringResource(R.string.create_account_optional))
                    }
                },
            isLocked = companyCanBeUpdated == false,
            enabled = companyCanBeUpdated == true,
            imeAction = ImeAction.Next,
            onValueChange = { newValue -> viewModel.updateCedexCode(newValue) },
        )

        // Optional cedex label, with the same gating and IME action as the cedex code.
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = companyAddress?.cedexLabel.orEmpty(),
            hint =
                buildAnnotatedString {
                    append(stringResource(R.string.user_address_cedex_label) + " ")
                    withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)) {
                        append(stringResource(R.string.create_account_optional))
                    }
                },
            isLocked = companyCanBeUpdated == false,
            enabled = companyCanBeUpdated == true,
            imeAction = ImeAction.Next,
            onValueChange = { newValue -> viewModel.updateCedexLabel(newValue) },
        )

        // Uses the same lookup as the country button in the company block, so both show the same
        // name. This one is locked, disabled and click-gated by companyCanBeUpdated.
        BorderTextButton(
            modifier = Modifier.fillMaxWidth(),
            text =
                state.countryList
                    ?.find {
                        it.countryCode ==
                            state.companyAddress?.countryCode
                    }?.name
                    .orEmpty(),
            hint = buildAnnotatedString {
                append(stringResource(R.string.user_country))
            },
            isLocked = companyCanBeUpdated == false,
            enabled = companyCanBeUpdated == true,
            onClick = {
                if (companyCanBeUpdated == true) {
                    // Opens the same country-name picker as the top button, and the picked value
                    // also goes to updateCountry.
                    viewModel.showItemPicker(
                        ItemPickerState(
                            show = true,
                            title = countryTitle,
                            itemsList = state.countryList?.map { it.name } ?: emptyList(),
                            false,
                        ) { selectedCountry ->
                            viewModel.updateCountry(selectedCountry)
                        },
                    )
                }
            },
        )
    }
}
