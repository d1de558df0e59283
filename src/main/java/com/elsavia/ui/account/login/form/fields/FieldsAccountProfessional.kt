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

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ── Statut ─────────────────────────────────────────────────
        StatusSection(
            form = form,
            civilityList = civilityList,
            formValidation = formValidation,
            viewModel = viewModel,
        )

        FieldDivider(padding = Spacing.XL_4)

        // ── Contact ────────────────────────────────────────────────
        ContactSection(
            form = form,
            countryList = countryList,
            formValidation = formValidation,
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
            // Without a company form type, the column ends here with the same spacer and divider
            // trailer as the favourite store branch. return@Column only leaves this lambda, so the
            // address, delivery and store sections are skipped.
            Spacer(modifier = Modifier.size(Spacing.XL_4))
            FieldDivider()
            return@Column
        }

        // companyFormType 0 selects the "other" layout and any non-zero value the French one, so
        // exactly one of isFrench and isOther is true.
        val isFrench = form.companyFormType != 0
        val isOther = form.companyFormType == 0

        // ── Adresse entreprise ──
        FieldDivider(padding = Spacing.XL_4)
        CompanyAddressSection(
            form = form,
            countryList = countryList,
            cityList = cityList,
            formValidation = formValidation,
            isFrench = isFrench,
            isOther = isOther,
            viewModel = viewModel,
        )

        // ── Adresse de livraison (si différente de la facturation) ──
        FieldDivider(padding = Spacing.XL_4)
        // Only an explicit false shows the delivery section. A null deliverySameAsBilling hides it
        // just as true does.
        if (form.deliverySameAsBilling == false) {
            DeliveryAddressSection(
                form = form,
                countryList = countryList,
                deliveryCityList = deliveryCityList,
                formValidation = formValidation,
                viewModel = viewModel,
            )
            // This divider sits inside the branch so a hidden delivery section leaves a single
            // divider, not two.
            FieldDivider(padding = Spacing.XL_4)
        }

        // ── Magasin favori (si entreprise française) ───────────────
        if (form.isFrance()) {
            // This is gated by form.isFrance(), not by isFrench, so it does not follow
            // companyFormType.
            FavoriteStoreSection(
                form = form,
                storeList = storeList,
                viewModel = viewModel,
            )
            // Closing spacer and divider, matching the early-exit trailer above.
            Spacer(modifier = Modifier.size(Spacing.XL_4))
            FieldDivider()
        }
    }
}
