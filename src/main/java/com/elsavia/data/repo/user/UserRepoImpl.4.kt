package com.elsavia.data.repo.user

import com.elsavia.data.models.user.ConsentValue
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.models.user.rcu.UserAccountConsent
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.Gender
import com.elsavia.data.utils.getBoolean
import com.elsavia.data.utils.putBoolean
import com.elsavia.data.utils.putOrRemove
import com.elsavia.data.utils.takeIfNotBlank

/**
 * Keeps the profile completion form in its own preferences store and the other user flags in the
 * general one. Key strings are shared between load and save, so a key renamed in only one place
 * silently loses that field.
 */
class UserRepoImpl : BaseRepo(), UserRepo {
    override fun loadProfileCompletionForm(): ProfileCompletionForm {
        return getUserFormPrefs().run {
            // When the form store is unavailable, every field comes back null rather than failing.
            // Gender must hold an exact Gender constant name or valueOf throws, and
            // COMPANY_FORM_MANUAL must parse as an Int or toInt throws.
            ProfileCompletionForm(
                email = this?.getString("EMAIL", null),
                firstname = this?.getString("FIRSTNAME", null),
                lastname = this?.getString("LASTNAME", null),
                gender = this?.getString("GENDER", null)?.let { rank -> Gender.valueOf(rank) },
                address = this?.getString("ADDRESS", null),
                complement = this?.getString("COMPLEMENT", null),
                suite1 = this?.getString("SUITE1", null),
                suite2 = this?.getString("SUITE2", null),
                zipcode = this?.getString("ZIPCODE", null),
                city = this?.getString("CITY", null),
                localizationCode = this?.getString("LOCALIZATION_CODE", null),
                country = this?.getString("COUNTRY", null),
                phoneNumber = this?.getString("PHONE_NUMBER", null),
                phoneCountry = this?.getString("PHONE_COUNTRY", null),
                consentEmail = this?.getBoolean("CONSENT_EMAIL_ACCEPTED")?.let { value ->
                    ConsentValue(UserAccountConsent.Names.EMAIL.consentName, value)
                },
                consentSms = this?.getBoolean("CONSENT_SMS_ACCEPTED")?.let { value ->
                    ConsentValue(UserAccountConsent.Names.SMS.consentName, value)
                },
                consentMail = this?.getBoolean("CONSENT_MAIL_ACCEPTED")?.let { value ->
                    ConsentValue(UserAccountConsent.Names.MAIL.consentName, value)
                },
                consentOpposite = this?.getBoolean("CONSENT_OPPOSITE_ACCEPTED")?.let { value ->
                    ConsentValue(UserAccountConsent.Names.OPPOSITE.consentName, value)
                },
                consentSurvey = this?.getBoolean("CONSENT_SURVEY_ACCEPTED")?.let { value ->
                    ConsentValue(UserAccountConsent.Names.SURVEY.consentName, value)
                },
                deliverySameAsBilling = this?.getBoolean("DELIVERY_SAME_AS_BILLING"),
                deliveryAddress = this?.getString("DELIVERY_ADDRESS", null),
                deliveryComplement = this?.getString("DELIVERY_COMPLEMENT", null),
                deliverySuite1 = this?.getString("DELIVERY_SUITE1", null),
                deliverySuite2 = this?.getString("DELIVERY_SUITE2", null),
                deliveryZipCode = this?.getString("DELIVERY_ZIPCODE", null),
                deliveryLocalizationCode = this?.getString("DELIVERY_LOCALIZATION_CODE", null),
                deliveryCity = this?.getString("DELIVERY_CITY", null),
                deliveryRegion = this?.getString("DELIVERY_REGION", null),
                deliveryCountry = this?.getString("DELIVERY_COUNTRY", null),
                isClubChecked = this?.getBoolean("CLUB_CHECKED"),
                isClubCGUChecked = this?.getBoolean("CLUB_CGU_CHECKED"),
                isProfessional = this?.getBoolean("IS_PROFESSIONAL"),
                surveyAccepted = this?.getBoolean("SURVEY_ACCEPTED"),
                postalBox = this?.getString("POSTAL_BOX", null),
                cedexCode = this?.getString("CEDEX_CODE", null),
                cedexLabel = this?.getString("CEDEX_LABEL", null),
                companyCountry = this?.getString("COMPANY_COUNTRY", null),
                companyHasSiret = this?.getBoolean("COMPANY_HAS_SIRET"),
                companySearchZipcode = this?.getString("COMPANY_SEARCH_ZIPCODE", null),
                companySearchCity = this?.getString("COMPANY_SEARCH_CITY", null),
                companySearchSocialReason = this?.getString("COMPANY_SEARCH_SOCIAL_REASON", null),
                companySearchSiret = this?.getString("COMPANY_SEARCH_SIRET", null),
                companyId = this?.getString("COMPANY_ID", null),
                companySocialReason = this?.getString("COMPANY_SOCIAL_REASON", null),
                companySiret = this?.getString("COMPANY_SIRET", null),
                companyCategory = this?.getString("COMPANY_CATEGORY", null),
                companyVAT = this?.getString("COMPANY_VAT", null),
                companyFunction = this?.getString("COMPANY_FUNCTION", null),
                favoriteStoreId = this?.getString("FAVORITE_STORE", null),
                companyFormType = this?.getString("COMPANY_FORM_MANUAL", null)?.toInt()
            )
        }
    }

    /**
     * Returns null when the form store is unavailable, so callers can tell that nothing was
     * written. The first apply is Kotlin's scope function and the trailing apply() is the editor
     * commit.
     */
    override fun saveProfileCompletionForm(form: ProfileCompletionForm): Unit? {
        return getUserFormPrefs()?.edit()?.apply {
            // Blank strings pass through takeIfNotBlank before putOrRemove, so the form never
            // writes a blank value under its own key.
            putOrRemove("EMAIL", form.email.takeIfNotBlank())
            putOrRemove("FIRSTNAME", form.firstname.takeIfNotBlank())
            putOrRemove("LASTNAME", form.lastname.takeIfNotBlank())
            // Stored by enum name, which load reads back with Gender.valueOf. Renaming a Gender
            // constant breaks loading of forms saved earlier.
            putOrRemove("GENDER", form.gender?.name)
            putOrRemove("ADDRESS", form.address.takeIfNotBlank())
            putOrRemove("COMPLEMENT", form.complement.takeIfNotBlank())
            putOrRemove("SUITE1", form.suite1.takeIfNotBlank())
            putOrRemove("SUITE2", form.suite2.takeIfNotBlank())
            putOrRemove("ZIPCODE", form.zipcode.takeIfNotBlank())
            putOrRemove("CITY", form.city.takeIfNotBlank())
            putOrRemove("LOCALIZATION_CODE", form.localizationCode.takeIfNotBlank())
            putOrRemove("COUNTRY", form.country.takeIfNotBlank())
            putOrRemove("PHONE_NUMBER", form.phoneNumber.takeIfNotBlank())
            putOrRemove("PHONE_COUNTRY", form.phoneCountry.takeIfNotBlank())
            // Only the granted flag is kept. On load the consent name is rebuilt from
            // UserAccountConsent.Names, so the stored key alone decides which consent it is.
            putOrRemove("CONSENT_EMAIL_ACCEPTED", form.consentEmail?.granted)
            putOrRemove("CONSENT_SMS_ACCEPTED", form.consentSms?.granted)
            putOrRemove("CONSENT_MAIL_ACCEPTED", form.consentMail?.granted)
            putOrRemove("CONSENT_OPPOSITE_ACCEPTED", form.consentOpposite?.granted)
            putOrRemove("CONSENT_SURVEY_ACCEPTED", form.consentSurvey?.granted)
            putOrRemove("DELIVERY_SAME_AS_BILLING", form.deliverySameAsBilling)
            putOrRemove("DELIVERY_ADDRESS", form.deliveryAddress.takeIfNotBlank())
            putOrRemove("DELIVERY_COMPLEMENT", form.deliveryComplement.takeIfNotBlank())
            putOrRemove("DELIVERY_SUITE1", form.deliverySuite1.takeIfNotBlank())
            putOrRemove("DELIVERY_SUITE2", form.deliverySuite2.takeIfNotBlank())
            putOrRemove("DELIVERY_ZIPCODE", form.deliveryZipCode.takeIfNotBlank())
            putOrRemove("DELIVERY_LOCALIZATION_CODE", form.deliveryLocalizationCode.takeIfNotBlank())
            putOrRemove("DELIVERY_CITY", form.deliveryCity.takeIfNotBlank())
            putOrRemove("DELIVERY_REGION", form.deliveryRegion.takeIfNotBlank())
            putOrRemove("DELIVERY_COUNTRY", form.deliveryCountry.takeIfNotBlank())
            putOrRemove("CLUB_CHECKED", form.isClubChecked)
            putOrRemove("CLUB_CGU_CHECKED", form.isClubCGUChecked)
            putOrRemove("IS_PROFESSIONAL", form.isProfessional)
            putOrRemove("SURVEY_ACCEPTED", form.surveyAccepted)
            putOrRemove("POSTAL_BOX", form.postalBox.takeIfNotBlank())
            putOrRemove("CEDEX_CODE", form.cedexCode.takeIfNotBlank())
            putOrRemove("CEDEX_LABEL", form.cedexLabel.takeIfNotBlank())
            putOrRemove("COMPANY_COUNTRY", form.companyCountry.takeIfNotBlank())
            putOrRemove("COMPANY_HAS_SIRET", form.companyHasSiret)
            putOrRemove("COMPANY_SEARCH_ZIPCODE", form.companySearchZipcode.takeIfNotBlank())
            putOrRemove("COMPANY_SEARCH_CITY", form.companySearchCity.takeIfNotBlank())
            putOrRemove("COMPANY_SEARCH_SOCIAL_REASON", form.companySearchSocialReason.takeIfNotBlank())
            putOrRemove("COMPANY_SEARCH_SIRET", form.companySearchSiret.takeIfNotBlank())
            putOrRemove("COMPANY_ID", form.companyId.takeIfNotBlank())
            putOrRemove("COMPANY_SOCIAL_REASON", form.companySocialReason.takeIfNotBlank())
            putOrRemove("COMPANY_SIRET", form.companySiret.takeIfNotBlank())
            putOrRemove("COMPANY_CATEGORY", form.companyCategory.takeIfNotBlank())
            putOrRemove("COMPANY_VAT", form.companyVAT.takeIfNotBlank())
            putOrRemove("COMPANY_FUNCTION", form.companyFunction.takeIfNotBlank())
            putOrRemove("FAVORITE_STORE", form.favoriteStoreId.takeIfNotBlank())
            // Stored as text and parsed back with toInt on load. For example, 2 is saved as "2".
            putOrRemove("COMPANY_FORM_MANUAL", form.companyFormType?.toString())
        }?.apply()
    }

    /**
     * Clears every key in the form store, including any not named in save. Returns null when the
     * store is unavailable.
     */
    override fun clearCompletionForm(): Unit? {
        return getUserFormPrefs()?.edit()?.apply {
            clear()
        }?.apply()
    }

    override fun isFirstTimeOnHome(): Boolean {
        // Defaults to true both when the key was never written and when the preferences are
        // unavailable.
        return getPrefs()?.getBoolean("IS_FIRST_TIME_ON_HOME", true) ?: true
    }

    override fun setFirstTimeOnHome(value: Boolean) {
        // Nothing is stored when the preferences are unavailable, so the flag keeps reading as
        // true.
        getPrefs()?.putBoolean("IS_FIRST_TIME_ON_HOME", value)
    }

    override fun isLocationPermissionAlreadyAsked(): Boolean {
        // Defaults to false both when the key was never written and when the preferences are
        // unavailable.
        return getPrefs()?.getBoolean("GEOLOC_PERMISSION_ASKED", false) ?: false
    }

    override fun setLocationPermissionAlreadyAsked(value: Boolean) {
        getPrefs()?.putBoolean("GEOLOC_PERMISSION_ASKED", value)
    }

    override fun getFavoriteShopCode(): String? {
        return getProfile()?.favoriteStore()
    }

    override fun getFavoriteSellerId(): String? {
        return getProfile()?.favoriteSeller
    }
}
