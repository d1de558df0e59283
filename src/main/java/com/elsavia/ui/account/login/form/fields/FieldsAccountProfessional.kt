/*
 * Builds the professional account creation form in Compose without holding any form state of its
 * own. Every value shown is read from the ProfileCompletionForm and FormValidation passed in.
 * Every edit, radio tap or picker choice is sent back through a CreateAccountViewModel update
 * method, and the screen then recomposes with the new form. Pickers are never drawn here: a
 * CountryPickerState or ItemPickerState carrying a selection callback is handed to the view model
 * instead. The status, contact and company sections always render. The address and delivery
 * sections, and the favourite store section when the form is French, only follow once
 * form.companyFormType is set.
 */
package com.elsavia.ui.account.login.form.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import elsavia.network.models.geo.BLGCity
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.models.user.isFrance
import com.elsavia.data.models.user.rcu.CompanyFieldValue
import com.elsavia.data.models.user.rcu.CompanyFunction
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.Gender
import com.elsavia.ui.account.login.form.CreateAccountViewModel
import com.elsavia.ui.account.login.form.FormValidation
import fr.elsavia.designsystem.size.Spacing
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.ui.account.login.form.CountryPickerState
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.elsavia.core.ui.compose.designsystem.BorderTextButton
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.core.utils.siretFormat
import com.elsavia.ui.account.login.form.ItemPickerState
import fr.elsavia.designsystem.size.Radius
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString

private const val DEFAULT_COUNTRY = "FRANCE"

// Professional account fields: the main column that lays out the status, contact,
// company, address, delivery and favourite store sections, with dividers between them.
@Composable
fun FieldsAccountProfessional(
    form: ProfileCompletionForm?,
    civilityList: List<Gender>?,
    countryList: List<CountryModel>?,
    availableCategoryList: List<CompanyFieldValue>?,
    functionList: List<CompanyFunction>?,
    cityList: List<BLGCity>?,
    deliveryCityList: List<BLGCity>?,
    storeList: List<Store>?,
    formValidation: FormValidation,
    isSearchSiretValid: Boolean,
    isSearchZipCodeValid: Boolean,
    isSearchAvailable: Boolean,
    showSearchButtonLoader: Boolean,
    viewModel: CreateAccountViewModel,
) {

    // Each section is stacked top to bottom at full width. The sections emit their children
    // straight into this Column, so their Spacers set the vertical rhythm.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ── Statut ─────────────────────────────────────────────────
        StatusSection(
            form = form,
            genders = civilityList,
            validation = formValidation,
            viewModel = viewModel,
        )

        // Dividers come between sections rather than inside them, so each section can be reused
        // without doubled separators.
        FieldDivider(padding = Spacing.XL_4)

        // ── Contact ────────────────────────────────────────────────
        ContactSection(
            form = form,
            countries = countryList,
            validation = formValidation,
            viewModel = viewModel,
        )

        FieldDivider(padding = Spacing.XL_4)

        // ── Entreprise (pays, SIRET, raison sociale, catégories, ...) ──
        CompanySection(
            form = form,
            countryList = countryList,
            availableCategoryList = availableCategoryList,
            functionList = functionList,
            showSearchButtonLoader = showSearchButtonLoader,
            isSearchSiretValid = isSearchSiretValid,
            isSearchZipCodeValid = isSearchZipCodeValid,
            isSiretValid = formValidation.isSiretValid,
            isSocialReasonValid = formValidation.isSocialReasonValid,
            isSearchAvailable = isSearchAvailable,
            viewModel = viewModel,
        )

        // ── Enchaînements conditionnels ──
        if (form?.companyFormType == null) {
            // If companyFormType is unset, either because the form is null or because no company
            // type has been chosen yet, the column closes with a spacer and a divider.
            Spacer(modifier = Modifier.size(Spacing.XL_4))
            FieldDivider()
            // Returning from the Column lambda skips the address, delivery and favourite store
            // sections. They appear only after the view model sets companyFormType.
            return@Column
        }

        // Past the early return, form is smart cast to non-null. For example, companyFormType 0
        // gives isFrench false and isOther true, while 1 or 2 gives the reverse. The two flags are
        // always opposite.
        val isFrench = form.companyFormType != 0
        val isOther = form.companyFormType == 0

        // ── Adresse entreprise ──
        FieldDivider(padding = Spacing.XL_4)
        CompanyAddressSection(
            form = form,
            countryList = countryList,
            cityList = cityList,
            validation = formValidation,
            isUpdatable = isFrench,
            isReadOnly = isOther,
            model = viewModel,
        )

        // ── Adresse de livraison (si différente de la facturation) ──
        FieldDivider(padding = Spacing.XL_4)
        // The comparison uses == false, so a null deliverySameAsBilling is treated like true. The
        // delivery block stays hidden, which matches the yes radio being selected for null in
        // CompanyAddressSection.
        if (form.deliverySameAsBilling == false) {
            DeliveryAddressSection(
                form = form,
                countryList = countryList,
                deliveryCityList = deliveryCityList,
                validation = formValidation,
                model = viewModel,
            )
            // The trailing divider is only drawn with the delivery block, so a single divider
            // separates the address from what follows when delivery is hidden.
            FieldDivider(padding = Spacing.XL_4)
        }

        // ── Magasin favori (si entreprise française) ───────────────
        if (form.isFrance) {
            // isFrance is an extension on the form. When it is true, the favourite store section
            // closes the column with its own spacer and divider. When it is false, the column ends
            // right after the address or delivery divider.
            FavoriteStoreSection(
                form = form,
                storeList = storeList,
                viewModel = viewModel,
            )
            Spacer(modifier = Modifier.size(Spacing.XL_4))
            FieldDivider()
        }
    }
}

// Professional account form sections: the status section (civility, last name, first name)
// and the contact section (phone, email).

@Composable
private fun StatusSection(
    form: ProfileCompletionForm?,
    genders: List<Gender>?,
    validation: FormValidation,
    viewModel: CreateAccountViewModel,
) {
    // Section headings use textPrimary and SemiBold at TEXT_SM throughout this section and the
    // contact section.
    Text(
        text = stringResource(R.string.create_account_pro_status),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.SemiBold,
    )

    Spacer(modifier = Modifier.size(Spacing.XL_2))
    // The civility choice goes straight to viewModel.updateCivility. Both the list and the current
    // value may be null and are passed through unchanged.
    FieldCivility(form = form, list = genders, onUpdate = viewModel::updateCivility)

    Spacer(modifier = Modifier.size(Spacing.XL))
    // A null form or null lastname shows as empty text. Input is limited to letters, at most 25
    // characters, with word capitalisation. The generic error shows whenever
    // validation.isLastNameValid is false, including on an empty field if the validator flags it.
    BorderTextInput(
        modifier = Modifier.fillMaxWidth(),
        value = form?.lastname ?: "",
        hint = stringResource(R.string.user_lastname),
        error =
            if (validation.isLastNameValid) null
            else stringResource(R.string.user_error_generic),
        allowedCharacters = AllowedCharacters.Letters,
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Next,
        maxLength = 25,
        onValueChange = viewModel::updateLastName,
    )

    Spacer(modifier = Modifier.size(Spacing.MD))
    // This mirrors the last name field but with a 20-character limit. Each keystroke is forwarded
    // to updateFirstName.
    BorderTextInput(
        modifier = Modifier.fillMaxWidth(),
        value = form?.firstname ?: "",
        hint = stringResource(R.string.user_firstname),
        error =
            if (validation.isFirstNameValid) null
            else stringResource(R.string.user_error_generic),
        allowedCharacters = AllowedCharacters.Letters,
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Next,
        maxLength = 20,
        onValueChange = viewModel::updateFirstName,
    )
}

/**
 * Renders the contact heading, a phone field with a country code picker, and an email field. All
 * three write back through view model update methods.
 */
@Composable
private fun ContactSection(
    form: ProfileCompletionForm?,
    countries: List<CountryModel>?,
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
    // The title is resolved while composing, because the onShowCountryCodePicker lambda runs
    // later, outside composition.
    val countryPickerTitle = stringResource(R.string.country_picker_title)
    // The phone country falls back to the literal code FRA when form or phoneCountry is null. The
    // field is marked mandatory, and an invalid number shows the invalid_number message.
    FieldPhoneNumber(
        countryList = countries,
        phoneCountryCode = form?.phoneCountry ?: "FRA",
        phoneNumber = form?.phoneNumber ?: "",
        isMandatory = true,
        error =
            if (validation.isPhoneValid) null
            else stringResource(R.string.invalid_number),
        onShowCountryCodePicker = {
            viewModel.showCountryPicker(
                countryPickerState =
                    CountryPickerState(
                        show = true,
                        title = countryPickerTitle,
                        displayPhoneCode = true,
                        onCountrySelected = viewModel::updateContactPhoneCountry,
                    )
            )
        },
        onUpdate = viewModel::updateContactPhoneNumber,
    )

    Spacer(modifier = Modifier.size(Spacing.MD))
    // The email field uses the email keyboard. It has no allowedCharacters or maxLength, so any
    // text the input accepts is forwarded to updateContactEmail.
    BorderTextInput(
        modifier = Modifier.fillMaxWidth(),
        value = form?.email ?: "",
        hint = stringResource(R.string.user_email),
        error =
            if (validation.isEmailValid) null
            else stringResource(R.string.invalid_email),
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Next,
        onValueChange = viewModel::updateContactEmail,
    )
}

/**
 * Renders the company country, the SIRET question, the search box and, once a company type exists,
 * the category, social reason, SIRET, VAT and function fields. The countryName derived below
 * drives every French versus foreign branch.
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

    // companyHasSiret == false is the only case that selects the no option. For example, null
    // gives showSiretSearch false and showSiretForm true, so yes is preselected.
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

        val countryPickerTitle = stringResource(R.string.country_picker_pro_country_picker_title)
        // The hint is an AnnotatedString because BorderTextButton takes one, even though here it
        // holds plain text with no styling.
        val countryText = buildAnnotatedString {
            append(stringResource(R.string.user_country))
        }
        // The button shows the resolved country name. Tapping it opens a country picker without
        // dial codes, and the selected country object is passed whole to updateCompanyCountry.
        BorderTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = countryName,
            hint = countryText,
            onClick = {
                viewModel.showCountryPicker(
                    CountryPickerState(true, countryPickerTitle, false) { country ->
                        viewModel.updateCompanyCountry(country)
                    }
                )
            }
        )

        // French branches compare the resolved display name to FRANCE with an exact,
        // case-sensitive string match. Both the fallback and a list entry named FRANCE satisfy it.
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
                // Tapping either radio only notifies the view model. The selection shown comes
                // back through form.companyHasSiret on the next recomposition.
                RadioOption(
                    selected = showSiretForm,
                    text = stringResource(R.string.yes),
                    textPadding = Spacing.MD,
                ) {
                    viewModel.updateCompanyHasSiret(true)
                }
                Spacer(Modifier.size(Spacing.XL))
                RadioOption(
                    selected = showSiretSearch,
                    text = stringResource(R.string.no),
                    textPadding = Spacing.MD,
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

        // The colour is read in composable scope so the background modifier below gets a plain
        // value.
        val inputBackgroundColor = MaterialTheme.dsColorsV2.backgroundTertiary

        // The grey rounded box groups the search criteria, the search button and the clear link.
        // Its children are centred horizontally.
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
            if (countryName == "FRANCE") {
                // In France the search uses a zip code of up to 5 digits with a number keyboard.
                BorderTextInput(
                    value = form?.companySearchZipcode ?: "",
                    hint = stringResource(R.string.address_zipcode),
                    error = if (!isSearchZipCodeValid && form?.companySearchZipcode.isNullOrBlank().not()) {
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
                // Outside France a city name of letters, up to 128 characters, replaces the zip
                // code.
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

            // The social reason search field is shown for every country and is limited to 50
            // alphanumeric characters.
            BorderTextInput(
                value = form?.companySearchSocialReason ?: "",
                hint = stringResource(R.string.social_reason),
                allowedCharacters = AllowedCharacters.Alphanumeric,
                maxLength = 50,
            ) {
                viewModel.updateCompanySearchSocialReason(it)
            }

            // This condition equals countryName == FRANCE && showSiretForm, so the SIRET search
            // appears only for French companies not marked as lacking one.
            if (countryName == "FRANCE" && form?.companyHasSiret != false) {
                Spacer(Modifier.size(Spacing.MD))

                Text(
                    text = stringResource(R.string.form_or),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.SemiBold,
                )

                Spacer(Modifier.size(Spacing.MD))

                // The SIRET search takes up to 14 digits. Unlike the zip field, its error depends
                // only on isSearchSiretValid, so an empty field still shows it when the flag is
                // false.
                BorderTextInput(
                    value = form?.companySearchSiret ?: "",
                    hint = stringResource(R.string.siret),
                    error = if (!isSearchSiretValid) {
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

            // Enablement comes from isSearchAvailable, which the caller computes. Clicks made
            // while the loader shows are ignored, so a pending search is not started twice.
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

            // Tapping the underlined text asks the view model to open the clear form bottom sheet.
            // Nothing is cleared here.
            Text(
                text = stringResource(R.string.user_company_clear_form),
                modifier = Modifier
                    .padding(top = Spacing.XL)
                    .clickable {
                        viewModel.updateClearFormBottomSheet(true)
                    }
                    .onGloballyPositioned {
                        // On each placement, the text's root Y position in pixels is truncated to
                        // Int and reported to updateScrollToCompany.
                        viewModel.updateScrollToCompany(position = it.positionInRoot().y.toInt())
                    },
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline,
            )
        }

        // This block renders only when companyFormType is non-null, matching the early return in
        // FieldsAccountProfessional. Inside it form is used as non-null.
        form?.companyFormType?.let { type ->
            Spacer(Modifier.size(Spacing.XL_4))

            // Types 1 and 2 set the approved icon and keep the category, social reason and VAT
            // fields enabled. Every other type locks and disables them.
            val disableForm = type == 1 || type == 2
            // The stored category code is shown as its label. An unknown code or a null list gives
            // an empty button text.
            val companyCategory = availableCategoryList?.find {
                it.code == form.companyCategory
            }?.label ?: ""
            val categoryPickerTitle = stringResource(R.string.user_company_category)
            val categoryText = buildAnnotatedString {
                append(stringResource(R.string.user_company_category))
            }
            // When disableForm is false, for example with type 0, the button is both locked and
            // disabled. With type 1 or 2 it stays tappable and opens the category picker.
            BorderTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = companyCategory,
                hint = categoryText,
                isLocked = disableForm.not(),
                enabled = disableForm,
                onClick = {
                    showCategoryPicker(viewModel, categoryPickerTitle, availableCategoryList)
                }
            )

            Spacer(Modifier.size(Spacing.MD))

            // The social reason is marked as a success only while the field is enabled. Its error
            // comes from the isSocialReasonValid flag, which the caller passes in from
            // formValidation.
            BorderTextInput(
                value = form.companySocialReason ?: "",
                hint = stringResource(R.string.user_company_social_reason),
                error = if (isSocialReasonValid.not())
                    stringResource(R.string.user_error_generic)
                else null,
                enabled = disableForm,
                isSuccess = disableForm,
                allowedCharacters = AllowedCharacters.Alphanumeric,
                maxLength = 50,
                imeAction = ImeAction.Next,
            ) {
                viewModel.updateCompanySocialReason(it)
            }

            Spacer(Modifier.size(Spacing.MD))

            // The company SIRET field shows for French companies unless the no option is selected.
            if (countryName == "FRANCE" && showSiretSearch.not()) {
                BorderTextInput(
                    value = if (type == 1) {
                        form.companySiret ?: ""
                    } else {
                        (form.companySiret ?: "").siretFormat()
                    },
                    hint = stringResource(R.string.user_company_siret),
                    error = if (!isSiretValid) {
                        stringResource(R.string.user_company_search_siret_error)
                    } else {
                        null
                    },
                    enabled = type == 1,
                    isSuccess = type == 1,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ) {
                    // Edits reach updateCompanySiret only while the field is enabled, which means
                    // type 1.
                    viewModel.updateCompanySiret(it)
                }
                Spacer(Modifier.size(Spacing.MD))
            }

            // The VAT field needs a non-French country and a category equal to the exact string
            // UE. Enablement follows the same type 1 or 2 rule as the social reason.
            if (countryName != "FRANCE" && form.companyCategory == "UE") {
                BorderTextInput(
                    value = form.companyVAT ?: "",
                    hint = stringResource(R.string.user_company_vat),
                    enabled = disableForm,
                    isSuccess = disableForm,
                    imeAction = ImeAction.Next,
                ) {
                    viewModel.updateCompanyVAT(it)
                }

                Spacer(Modifier.size(Spacing.MD))
            }

            // The function code is mapped to its label in the same way as the category, falling
            // back to an empty string.
            val functionCompany = functionList?.find {
                it.code == form.companyFunction
            }?.label ?: ""

            val functionPickerTitle = stringResource(R.string.user_company_function)
            // The hint appends the localised optional marker after a space, in textTertiary. The
            // same pattern marks optional fields elsewhere in the form.
            val functionText = buildAnnotatedString {
                append(stringResource(R.string.user_company_function))
                append(" ")
                withStyle(
                    style = SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)
                ) {
                    append(stringResource(R.string.create_account_optional))
                }
            }
            // The function button has no lock or enabled flag, so it stays editable for every
            // company type.
            BorderTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = functionCompany,
                hint = functionText,
                onClick = {
                    showFunctionPicker(viewModel, functionPickerTitle, functionList)
                }
            )

            Spacer(Modifier.size(Spacing.MD))
        }
    }
}


/**
 * Opens the item picker with the category labels, and a null list becomes an empty picker. The
 * selected label string, not its code, is handed to updateCompanyCategory.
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
 * Works like showCategoryPicker for company functions. The picked label goes to
 * updateCompanyFunction.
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

/**
 * Renders the billing address. isUpdatable and isReadOnly come from the caller as opposites based
 * on companyFormType, so a type 0 company sees every field here locked and disabled except the
 * delivery radios.
 */
@Composable
private fun CompanyAddressSection(
    form: ProfileCompletionForm?,
    countryList: List<CountryModel>?,
    cityList: List<BLGCity>?,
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
    // A missing form, an unknown country code or a null list falls back to showing FRANCE.
    val countryProPlaceholder =
        countryList.orEmpty().find { it.countryCode == form?.country }?.name
    // onClick is not a composable scope, so stringResource cannot be called there. The picker
    // title is therefore resolved above and captured. onCountrySelected stores only the picked countryCode.
    BorderTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = countryProPlaceholder ?: "FRANCE",
        hint = buildAnnotatedString { append(stringResource(id = R.string.user_country)) },
        isLocked = isReadOnly,
        enabled = isUpdatable,
        onClick = {
            model.showCountryPicker(
                CountryPickerState(
                    show = true,
                    title = countryTitle,
                    displayPhoneCode = false,
                    onCountrySelected = {
                        model.updateCountry(it.countryCode)
                    }
                )
            )
        }
    )

    Spacer(Modifier.size(Spacing.MD))

    // Address
    BorderTextInput(
        value = form?.address ?: "",
        hint = stringResource(id = R.string.user_address),
        error = if (!validation.isAddressValid) stringResource(id = R.string.user_error_generic) else null,
        enabled = isUpdatable,
        isLocked = isReadOnly,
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
            append(stringResource(R.string.user_address_compl_pro))
            append(" ")
            withStyle(
                style = SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)
            ) {
                append(stringResource(R.string.create_account_optional))
            }
        },
        isLocked = isReadOnly,
        enabled = isUpdatable,
        allowedCharacters = AllowedCharacters.Alphanumeric,
        capitalization = KeyboardCapitalization.Sentences,
        maxLength = 128,
        imeAction = ImeAction.Next,
        onValueChange = { model.updateComplement(it) }
    )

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
        isLocked = isReadOnly,
        enabled = isUpdatable,
        imeAction = ImeAction.Next,
        onValueChange = { model.updatePostalBox(it) }
    )

    Spacer(Modifier.size(Spacing.MD))

    // Code postal
    BorderTextInput(
        value = form?.zipcode ?: "",
        hint = stringResource(id = R.string.code_postal),
        error = if (!validation.isZipCodeValid) stringResource(id = R.string.user_error_generic) else null,
        enabled = isUpdatable,
        isLocked = isReadOnly,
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
        viewModel = model,
        onUpdateCity = { model.updateCity(it) }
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
            isLocked = isReadOnly,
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
            isLocked = isReadOnly,
            enabled = isUpdatable,
            allowedCharacters = AllowedCharacters.Letters,
            maxLength = 128,
            onValueChange = { model.updateCedexLabel(it) }
        )

        Spacer(Modifier.size(Spacing.MD))
    }

    Spacer(Modifier.size(Spacing.XL))

    // Delivery address same as billing address
    Text(
        text = stringResource(id = R.string.user_address_delivery_same_as_billing),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.Medium
    )

    Spacer(Modifier.size(Spacing.LG))
    // Both radios read the same nullable flag, so exactly one of them is always selected: null or
    // true selects yes, and only false selects no.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        RadioOption(
            selected = form?.deliverySameAsBilling != false, // selected unless explicitly false
            text = stringResource(id = R.string.yes),
            onClick = {
                model.updateDeliverySwitch(true)
            },
            textPadding = Spacing.MD
        )

        Spacer(Modifier.size(Spacing.XL))

        // Choosing no sets deliverySameAsBilling to false through updateDeliverySwitch. The parent
        // then shows DeliveryAddressSection after recomposition.
        RadioOption(
            selected = form?.deliverySameAsBilling == false,
            text = stringResource(id = R.string.no),
            onClick = {
                model.updateDeliverySwitch(false)
            },
            textPadding = Spacing.MD
        )
    }

}

// Delivery address fields of the professional account form.
@Composable
private fun DeliveryAddressSection(
    form: ProfileCompletionForm?,
    countryList: List<CountryModel>?,
    deliveryCityList: List<BLGCity>?,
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

    val countryPickerLabel = stringResource(R.string.country_picker_pro_country_picker_title)
    // firstOrNull on the delivery country code works like find. No match, or a null list, displays
    // FRANCE.
    val selCountry = countryList.orEmpty()
        .firstOrNull { it.countryCode == form?.deliveryCountry }
    // This country button takes no lock or enabled flag, so the delivery country can always be
    // changed.
    BorderTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = selCountry?.name ?: "FRANCE",
        hint = buildAnnotatedString { append(stringResource(R.string.user_country)) },
    ) {
        // Only the picked countryCode reaches updateDeliveryCountry, as with the billing address
        // country.
        model.showCountryPicker(
            CountryPickerState(
                true,
                countryPickerLabel,
                false,
            ) {
                model.updateDeliveryCountry(it.countryCode)
            }
        )
    }

    Spacer(modifier = Modifier.size(Spacing.MD))

    // Unlike the billing address, delivery fields are always editable. The address error follows
    // isDeliveryAddressValid.
    BorderTextInput(
        value = form?.deliveryAddress ?: "",
        hint = stringResource(R.string.user_address),
        error = if (!validation.isDeliveryAddressValid) stringResource(R.string.user_error_generic) else null,
        maxLength = 200,
        imeAction = ImeAction.Next,
        allowedCharacters = AllowedCharacters.Alphanumeric,
        capitalization = KeyboardCapitalization.Sentences,
        onValueChange = model::updateDeliveryAddress
    )

    Spacer(modifier = Modifier.size(Spacing.MD))

    // The complement uses the generic user_address_compl string instead of the professional
    // variant used for billing. It is limited to 128 characters.
    BorderTextInput(
        value = form?.deliveryComplement ?: "",
        hint = buildAnnotatedString {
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

    // The two suite lines are limited to 35 alphanumeric characters each and show no error state.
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

    // The zip rules follow form.isFrance: 5 numeric characters with a number keyboard, otherwise
    // up to 10 alphanumeric. Changing the delivery country recomposes this field with the other
    // limits.
    BorderTextInput(
        value = form?.deliveryZipCode ?: "",
        hint = stringResource(R.string.code_postal),
        maxLength = if (form.isFrance) 5 else 10,
        keyboardType = if (form.isFrance) KeyboardType.Number else KeyboardType.Text,
        imeAction = ImeAction.Next,
        allowedCharacters = if (form.isFrance) AllowedCharacters.Numeric else AllowedCharacters.Alphanumeric,
        error = if (!validation.isDeliveryZipCodeValid) stringResource(R.string.user_error_generic) else null,
        onValueChange = model::updateDeliveryZipCode
    )

    Spacer(modifier = Modifier.size(Spacing.MD))

    // Receives the same form.isFrance flag as the zip field so both switch together when the
    // country changes.
    FieldCity(
        isFrance = form.isFrance,
        cityList = deliveryCityList,
        city = form?.deliveryCity,
        viewModel = model,
        onUpdateCity = model::updateDeliveryCity
    )
}

/**
 * Shows a city as a picker button for updatable French addresses, and as a free text input
 * otherwise. Either way the new value is reported only through onUpdateCity.
 */
@Composable
private fun FieldCity(
    isFrance: Boolean,
    cityList: List<BLGCity>?,
    city: String?,
    formValidation: FormValidation? = null,
    isUpdatable: Boolean = true,
    isReadOnly: Boolean = false,
    viewModel: CreateAccountViewModel,
    onUpdateCity: (city: String) -> Unit
) {
    // In France an updatable city is chosen from the list, otherwise it is typed in
    if (isFrance && isUpdatable) {
        // The options are city names only. For example, city Lyon with options Paris and Lyon
        // shows Lyon, a null city shows Paris, and an empty list shows an empty string.
        val options = cityList.orEmpty().map { it.name }
        val label = stringResource(id = R.string.city)
        BorderTextButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = (options.firstOrNull { option -> option == city } ?: options.firstOrNull()) ?: "",
            hint = AnnotatedString(stringResource(id = R.string.city)),
            onClick = remember(viewModel, label, options, onUpdateCity) {
                {
                    // Keyed on options, so a reloaded city list rebuilds the picker; displaySections
                    // is false, so the picker shows no sections.
                    viewModel.showItemPicker(
                        ItemPickerState(
                            show = true,
                            title = label,
                            itemsList = options,
                            displaySections = false,
                            onItemSelected = { selectedItem ->
                                onUpdateCity.invoke(selectedItem)
                            }
                        )
                    )
                }
            }
        )
    } else {
        // The text branch shows an error only when a FormValidation is given and its isCityValid
        // is false. The remembered lambda is rebuilt only when onUpdateCity changes identity.
        BorderTextInput(
            hint = stringResource(id = R.string.city),
            value = city.orEmpty(),
            maxLength = 128,
            imeAction = ImeAction.Next,
            allowedCharacters = AllowedCharacters.Letters,
            capitalization = KeyboardCapitalization.Sentences,
            error = if (formValidation?.isCityValid == false) stringResource(id = R.string.user_error_generic) else null,
            isLocked = isReadOnly,
            enabled = isUpdatable,
            onValueChange = remember(onUpdateCity) {
                { text -> onUpdateCity.invoke(text) }
            }
        )
    }
}

/**
 * Renders the optional favourite store picker. It is shown only for French forms, as decided by
 * the caller.
 */
@Composable
private fun FavoriteStoreSection(
    form: ProfileCompletionForm?,
    storeList: List<Store>?,
    viewModel: CreateAccountViewModel
) {
    Text(
        text = stringResource(R.string.user_favorite_store_details),
        modifier = Modifier
            .fillMaxWidth(),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(modifier = Modifier.size(Spacing.MD))
    val label = stringResource(id = R.string.user_favorite_store)
    // The button text is the label of the store whose siteId equals form.favoriteStoreId, and it
    // is empty when none matches or the list is null.
    BorderTextButton(
        modifier = Modifier
            .fillMaxWidth(),
        text = storeList.orEmpty().firstOrNull { store -> store.siteId == form?.favoriteStoreId }?.label.orEmpty(),
        hint = buildAnnotatedString {
            append(stringResource(id = R.string.user_favorite_store))
            append(" ")
            withStyle(style = SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)) {
                append(stringResource(R.string.create_account_optional))
            }
        },
        onClick =
            remember(viewModel, label, storeList) {
                {
                    // The picker lists store labels in list order. updateFavoriteStore receives
                    // the chosen label, not a siteId.
                    viewModel.showItemPicker(
                        ItemPickerState(
                            show = true,
                            title = label,
                            itemsList = storeList.orEmpty().map { it.label },
                            displaySections = false
                        ) {
                            viewModel.updateFavoriteStore(it)
                        }
                    )
                }
            }
    )
}
