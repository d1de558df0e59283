package com.elsavia.data.models.user

import com.elsavia.data.utils.Gender
import org.threeten.bp.LocalDate

/**
 * Every field but displayClub (false) defaults to null, so a form can start from only the values
 * known so far and be filled in step by step with copy(). Null means no value was given, which is
 * different from an empty string or false.
 */
data class ProfileCompletionForm(
    val email: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val gender: Gender? = null,
    val address: String? = null,
    val complement: String? = null,
    val suite1: String? = null,
    val suite2: String? = null,
    val zipcode: String? = null,
    val city: String? = null,
    val localizationCode: String? = null,
    val country: String? = null,
    val phoneNumber: String? = null,
    val phoneCountry: String? = null,
    val deliverySameAsBilling: Boolean? = null,

    // Delivery address
    val deliveryCountry: String? = null,
    val deliveryRegion: String? = null,
    val deliveryAddress: String? = null,
    val deliveryComplement: String? = null,
    val deliverySuite1: String? = null,
    val deliverySuite2: String? = null,
    val deliveryZipCode: String? = null,
    val deliveryCity: String? = null,
    val deliveryLocalizationCode: String? = null,

    // User preferences
    val consentEmail: ConsentValue? = null,
    val consentSms: ConsentValue? = null,
    val consentMail: ConsentValue? = null,
    val consentOpposite: ConsentValue? = null,
    val consentSurvey: ConsentValue? = null,
    val isClubChecked: Boolean? = null,
    val isClubCGUChecked: Boolean? = null,
    val isProfessional: Boolean? = null,
    val surveyAccepted: Boolean? = null,

    val postalBox: String? = null,
    val cedexCode: String? = null,
    val cedexLabel: String? = null,
    val companyCountry: String? = null,
    val companyHasSiret: Boolean? = null,

    // Company search
    val companySearchZipcode: String? = null,
    val companySearchCity: String? = null,
    val companySearchSocialReason: String? = null,
    val companySearchSiret: String? = null,

    // Company from search
    val companyId: String? = null,
    val companySocialReason: String? = null,
    val companySiret: String? = null,
    val companyCategory: String? = null,
    val companyVAT: String? = null,
    val companyFunction: String? = null,

    // Favorite store
    val favoriteStoreId: String? = null,

    // Tells if the form is a company from search, a manually filled company,
    // or an update (one of the COMPANY_FORM_TYPE_* constants)
    val companyFormType: Int? = null,

    // The older profile completion screen: its birthday, offers choice, and whether the club
    // programs are offered with it
    val birthday: LocalDate? = null,
    val offerAccepted: Boolean? = null,
    val displayClub: Boolean = false,
    // and the fields its other savers keep while the form is filled
    val name: String? = null,
    val phone2: String? = null,
    val birthPlace: String? = null

    ) {
    // companyFormType is a plain Int, so nothing here keeps it within these three values. A null
    // or any other number matches none of them.
    companion object {
        const val COMPANY_FORM_TYPE_SELECTED = 0
        const val COMPANY_FORM_TYPE_MANUAL = 1
        const val COMPANY_FORM_TYPE_UPDATE = 2
    }
}
