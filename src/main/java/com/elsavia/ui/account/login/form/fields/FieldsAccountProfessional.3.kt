package com.elsavia.ui.account.login.form.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextButton
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.core.utils.siretFormat
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.models.user.rcu.CompanyFieldValue
import com.elsavia.data.models.user.rcu.CompanyFunction
import com.elsavia.data.utils.CountryModel
import com.elsavia.ui.account.login.form.CountryPickerState
import com.elsavia.ui.account.login.form.CreateAccountViewModel
import com.elsavia.ui.account.login.form.ItemPickerState

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Company part of the professional account form. It reads everything from form and the validity
 * flags and never mutates them; every edit goes through viewModel.
 */
@Composable
private fun CompanySection(
    form: ProfileCompletionForm?,
    countryList: List<CountryModel>?,
    availableCategoryList: List<CompanyFieldValue>?,
    functionList: List<CompanyFunction>?,
    showSearchButtonLoader: Boolean,
    isSearchSiretValid: Boolean,
    isSearchZipCodeValid: Boolean,
    isSiretValid: Boolean,
    isSocialReasonValid: Boolean,
    isSearchAvailable: Boolean,
    viewModel: CreateAccountViewModel,
) {
    // An unknown or missing company country falls back to France
    val countryName = countryList?.find {
        it.countryCode == form?.companyCountry
    }?.name ?: "FRANCE"

    // Only an explicit false hides the SIRET path. A null answer counts as having a SIRET, so
    // "Yes" is preselected and the SIRET fields show.
    val showSiretSearch = form?.companyHasSiret == false
    val showSiretForm = showSiretSearch.not()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.user_company_details),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.SMALL_3,
            fontWeight = FontWeight.Bold,
        )

        Spacer(Modifier.size(Spacing.MD))

        // stringResource is composable and cannot be called inside the onClick lambda, so the
        // picker title is resolved here during composition.
        val countryPickerTitle = stringResource(R.string.country_picker_pro_country_picker_title)
        val countryText = buildAnnotatedString {
            append(stringResource(R.string.user_country))
        }
        BorderTextButton(
            modifier = Modifier.fillMaxWidth(),
            customText = countryName,
            customTitle = countryText,
            onClick = {
                viewModel.showCountryPicker(
                    CountryPickerState(true, countryPickerTitle, false) { country ->
                        viewModel.updateCompanyCountry(country)
                    }
                )
            }
        )

        // France-only branches compare the display name, not the country code. They run only when
        // the matched name is exactly "FRANCE", or when no country matched and the fallback
        // applies.
        if (countryName == "FRANCE") {
            Spacer(Modifier.size(Spacing.XL_3))

            Text(
                text = stringResource(R.string.user_company_has_siret),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Medium,
            )

            Spacer(Modifier.size(Spacing.LG))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                RadioOption(
                    selected = showSiretForm,
                    text = stringResource(R.string.yes),
                    internalSpace = Spacing.MD,
                ) {
                    viewModel.updateCompanyHasSiret(true)
                }
                Spacer(Modifier.size(Spacing.XL))
                RadioOption(
                    selected = showSiretSearch,
                    text = stringResource(R.string.no),
                    internalSpace = Spacing.MD,
                ) {
                    viewModel.updateCompanyHasSiret(false)
                }
            }
        }

        Spacer(Modifier.size(Spacing.XL_3))

        Text(
            text = stringResource(R.string.user_company_search),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.SemiBold,
        )

        Spacer(Modifier.size(Spacing.LG))

        val inputBackgroundColor = MaterialTheme.dsColorsV2.backgroundTertiary

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = inputBackgroundColor,
                    shape = RoundedCornerShape(Radius.XL_2)
                )
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // France searches by a 5-digit zipcode; other countries search by city name, letters
            // only, up to 128 characters.
            if (countryName == "FRANCE") {
                BorderTextInput(
                    value = form?.companySearchZipcode ?: "",
                    hint = stringResource(R.string.address_zipcode),
                    warningText = if (!isSearchZipCodeValid && form?.companySearchZipcode.isNullOrBlank().not()) {
                        stringResource(R.string.user_company_search_zipcode_error)
                    } else {
                        null
                    },
                    allowedCharacters = AllowedCharacters.Numeric,
                    maxLength = 5,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ) {
                    viewModel.updateCompanySearchZipcode(it)
                }
            } else {
                BorderTextInput(
                    value = form?.companySearchCity ?: "",
                    hint = stringResource(R.string.city),
                    allowedCharacters = AllowedCharacters.Letters,
                    maxLength = 128,
                    imeAction = ImeAction.Next,
                ) {
                    viewModel.updateCompanySearchCity(it)
                }
            }

            Spacer(Modifier.size(Spacing.MD))

            BorderTextInput(
                value = form?.companySearchSocialReason ?: "",
                hint = stringResource(R.string.social_reason),
                allowedCharacters = AllowedCharacters.Alphanumeric,
                maxLength = 50,
            ) {
                viewModel.updateCompanySearchSocialReason(it)
            }

            // For France this is the same condition as showSiretForm; the SIRET search only shows
            // when the company has not answered "No".
            if (countryName == "FRANCE" && form?.companyHasSiret != false) {
                Spacer(Modifier.size(Spacing.MD))

                Text(
                    text = stringResource(R.string.form_or),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.SemiBold,
                )

                Spacer(Modifier.size(Spacing.MD))

                BorderTextInput(
                    value = form?.companySearchSiret ?: "",
                    hint = stringResource(R.string.siret),
                    warningText = if (!isSearchSiretValid) {
                        stringResource(R.string.user_company_search_siret_error)
                    } else {
                        null
                    },
                    allowedCharacters = AllowedCharacters.Numeric,
                    maxLength = 14,
                    keyboardType = KeyboardType.Number,
                ) {
                    viewModel.updateCompanySearchSiret(it)
                }
            }

            Spacer(Modifier.size(Spacing.XL))

            ButtonPrimary(
                text = stringResource(R.string.search),
                enabled = isSearchAvailable,
                isLoading = showSearchButtonLoader,
                onClick = {
                    if (showSearchButtonLoader.not()) {
                        viewModel.updateCompanySearch(true)
                    }
                },
            )

            Spacer(Modifier.size(Spacing.XL))

            Text(
                text = stringResource(R.string.user_company_clear_form),
                modifier = Modifier
                    .padding(top = Spacing.XL)
                    .clickable {
                        viewModel.updateClearFormBottomSheet(true)
                    }
                    .onGloballyPositioned {
                        // Reports this link's vertical position in root coordinates, in pixels
                        // truncated to Int. It runs after every layout, so the stored scroll
                        // target follows the link when fields above it appear or disappear.
                        viewModel.updateScrollToCompany(scrollPosition = it.positionInRoot().y.toInt())
                    },
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline,
            )
        }

        // The detailed company fields only appear once companyFormType is set; a null form or type
        // hides this whole block.
        form?.companyFormType?.let { type ->
            Spacer(Modifier.size(Spacing.XL_4))

            // Types 1 and 2 set the approved icon and clear forceDisabled on the category, social
            // reason and VAT fields. Every other type sets forceDisabled on them.
            val disableForm = type == 1 || type == 2
            val companyCategory = availableCategoryList?.find {
                // An unknown or missing category code shows an empty label rather than the code
                // itself.
                it.code == form.companyCategory
            }?.label ?: ""
            // Resolved during composition for the same reason as the country picker title, so the
            // click handler receives a plain String.
            val categoryPickerTitle = stringResource(R.string.user_company_category)
            val categoryText = buildAnnotatedString {
                append(stringResource(R.string.user_company_category))
            }
            BorderTextButton(
                modifier = Modifier.fillMaxWidth(),
                customText = companyCategory,
                customTitle = categoryText,
                forceDisabled = disableForm.not(),
                approvedIcon = disableForm,
                onClick = {
                    showCategoryPicker(viewModel, categoryPickerTitle, availableCategoryList)
                }
            )

            Spacer(Modifier.size(Spacing.MD))

            BorderTextInput(
                value = form.companySocialReason ?: "",
                hint = stringResource(R.string.user_company_social_reason),
                warningText = if (isSocialReasonValid.not())
                    stringResource(R.string.user_error_generic)
                else null,
                forceDisabled = disableForm.not(),
                approvedIcon = disableForm,
                allowedCharacters = AllowedCharacters.Alphanumeric,
                maxLength = 50,
                imeAction = ImeAction.Next,
            ) {
                viewModel.updateCompanySocialReason(it)
            }

            Spacer(Modifier.size(Spacing.MD))

            if (countryName == "FRANCE" && showSiretSearch.not()) {
                BorderTextInput(
                    value = if (type == 1) {
                        form.companySiret ?: ""
                    } else {
                        siretFormat(form.companySiret ?: "")
                    },
                    hint = stringResource(R.string.user_company_siret),
                    warningText = if (!isSiretValid) {
                        stringResource(R.string.user_company_search_siret_error)
                    } else {
                        null
                    },
                    forceDisabled = type != 1,
                    approvedIcon = type == 1,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ) {
                    viewModel.updateCompanySiret(it)
                }
                Spacer(Modifier.size(Spacing.MD))
            }

            // The VAT field is only asked for outside France and only for category code "UE".
            if (countryName != "FRANCE" && form.companyCategory == "UE") {
                BorderTextInput(
                    value = form.companyVAT ?: "",
                    hint = stringResource(R.string.user_company_vat),
                    forceDisabled = disableForm.not(),
                    approvedIcon = disableForm,
                    imeAction = ImeAction.Next,
                ) {
                    viewModel.updateCompanyVAT(it)
                }

                Spacer(Modifier.size(Spacing.MD))
            }

            val functionCompany = functionList?.find {
                // An unknown or missing function code shows an empty label; the function is
                // optional.
                it.code == form.companyFunction
            }?.label ?: ""

            // Resolved during composition for the same reason as the country picker title, so the
            // click handler receives a plain String.
            val functionPickerTitle = stringResource(R.string.user_company_function)
            // Only the function title carries the "optional" marker, drawn in the tertiary text
            // colour after a single space.
            val functionText = buildAnnotatedString {
                append(stringResource(R.string.user_company_function))
                append(" ")
                withStyle(
                    style = SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)
                ) {
                    append(stringResource(R.string.create_account_optional))
                }
            }
            BorderTextButton(
                modifier = Modifier.fillMaxWidth(),
                customText = functionCompany,
                customTitle = functionText,
                onClick = {
                    showFunctionPicker(viewModel, functionPickerTitle, functionList)
                }
            )

            Spacer(Modifier.size(Spacing.MD))
        }
    }
}


/**
 * The picker is built from category labels only; a null list opens an empty picker.
 */
private fun showCategoryPicker(
    viewModel: CreateAccountViewModel,
    title: String,
    categories: List<CompanyFieldValue>?
) {
    viewModel.showItemPicker(
        ItemPickerState(
            true,
            title,
            (categories ?: emptyList()).map { it.label },
            false,
        ) { item ->
            viewModel.updateCompanyCategory(item)
        }
    )
}



/**
 * The picker is built from function labels only; a null list opens an empty picker.
 */
private fun showFunctionPicker(
    viewModel: CreateAccountViewModel,
    title: String,
    functions: List<CompanyFunction>?
) {
    viewModel.showItemPicker(
        ItemPickerState(
            true,
            title,
            (functions ?: emptyList()).map { it.label },
            false,
        ) { item ->
            viewModel.updateCompanyFunction(item)
        }
    )
}
