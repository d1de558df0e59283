/*
 * Wraps a list of account error codes in an exception and turns them into localized, displayable
 * text on request. The exception message embeds the raw code list. displayableErrors maps each
 * code one-to-one through a lookup table of string resources, so its result keeps the size and
 * order of errors. Codes missing from the table are passed through unchanged. Two codes,
 * EMAIL_DOMAIN_UNAUTHORIZED and PHONE_UNAUTHORIZED, pick their text from the ContextPageError the
 * caller passes; every other code ignores that argument.
 */
package com.elsavia.data.utils

import android.content.Context
import com.elsavia.data.R

/**
 * The message is "RCU error : " followed by the list's toString. For example,
 * listOf("EMAIL_REQUIRED", "LASTNAME_REQUIRED") gives "RCU error : [EMAIL_REQUIRED,
 * LASTNAME_REQUIRED]", and an empty list gives "RCU error : []".
 */
class AccountException(val errors: List<String>) : Exception("RCU error : $errors") {

    /**
     * The context is used only to resolve string resources. Leaving contextPageError at DEFAULT
     * sends both context-dependent codes to their generic else texts.
     */
    fun displayableErrors(
        context: Context,
        contextPageError: ContextPageError = ContextPageError.DEFAULT
    ): List<String> {
        // map keeps order and duplicates. Two identical codes produce two identical messages, and
        // an empty errors list gives an empty result without touching the context.
        return errors.map {
            // Matching is exact, case-sensitive string equality. A code such as "email_required",
            // or any code not listed here, reaches the final else and is returned as the raw code
            // rather than a translated message.
            when (it) {
                "BIRTHDATE_TOO_OLD" -> context.getString(R.string.rcu_error_birthdate_too_old)
                "TYPE_INVALID" -> context.getString(R.string.rcu_error_type_invalid)
                "CATEGORY_NOT_EXISTS" -> context.getString(R.string.rcu_error_category_not_exists)
                "EMAIL_DATA_INCOHERENT" -> context.getString(R.string.rcu_error_email_data_incoherent)
                "EMAIL_TOO_LONG" -> context.getString(R.string.rcu_error_email_too_long)
                "ADDRESS_TYPE_REQUIRED" -> context.getString(R.string.rcu_error_address_type_required)
                "COMPANY_NOT_EXISTS" -> context.getString(R.string.rcu_error_company_not_exists)
                "COMPANY_REQUIRED" -> context.getString(R.string.rcu_error_company_required)
                "FIRSTNAME_REQUIRED" -> context.getString(R.string.rcu_error_firstname_required)
                "ADDRESS_CITY_REQUIRED" -> context.getString(R.string.rcu_error_address_city_required)
                "EMAIL_REQUIRED" -> context.getString(R.string.rcu_error_email_required)
                "PHONE_UNTYPED" -> context.getString(R.string.rcu_error_phone_untyped)
                "CONSENT_NAME_INVALID" -> context.getString(R.string.rcu_error_consent_name_invalid)
                "LASTNAME_TOO_LONG" -> context.getString(R.string.rcu_error_lastname_too_long)
                "ADDRESS_COUNTRY_INVALID" -> context.getString(R.string.rcu_error_address_country_invalid)
                "ADDRESS_DEFAULT_REQUIRED" -> context.getString(R.string.rcu_error_address_default_required)
                "EMAIL_UNTYPED" -> context.getString(R.string.rcu_error_email_untyped)
                "BIRTHDATE_TOO_YOUNG" -> context.getString(R.string.rcu_error_birthdate_too_young)
                "TYPE_REQUIRED" -> context.getString(R.string.rcu_error_type_required)
                "EMAIL_DOMAIN_UNAUTHORIZED" -> {
                    // Creation, update and login each have their own wording for this code. Any
                    // other ContextPageError value, DEFAULT included, falls to the generic default
                    // text.
                    when (contextPageError) {
                        ContextPageError.ACCOUNT_CREATION -> context.getString(R.string.rcu_error_email_domain_unauthorized_account_creation)
                        ContextPageError.ACCOUNT_UPDATE -> context.getString(R.string.rcu_error_email_domain_unauthorized_account_update)
                        ContextPageError.ACCOUNT_LOGIN -> context.getString(R.string.rcu_error_email_domain_unauthorized_account_login)
                        else -> context.getString(R.string.rcu_error_email_domain_unauthorized_default)
                    }
                }
                "LOGIN_REQUIRED" -> context.getString(R.string.rcu_error_login_required)
                "ADDRESS_LINE4_REQUIRED" -> context.getString(R.string.rcu_error_address_line4_required)
                "PHONE_NUMBER_INVALID" -> context.getString(R.string.rcu_error_phone_number_invalid)
                "LASTNAME_REQUIRED" -> context.getString(R.string.rcu_error_lastname_required)
                "SIRET_INCORRECT" -> context.getString(R.string.rcu_error_siret_incorrect)
                "CIVILITY_REQUIRED" -> context.getString(R.string.rcu_error_civility_required)
                "ADDRESS_COUNTRY_REQUIRED" -> context.getString(R.string.rcu_error_address_country_required)
                "ADDRESS_TYPE_INVALID" -> context.getString(R.string.rcu_error_address_type_invalid)
                "PHONE_FIXED_LINE_DEFAULT" -> context.getString(R.string.rcu_error_phone_fixed_line_default)
                "COMPANY_CLOSED" -> context.getString(R.string.rcu_error_company_closed)
                "BUSINESSNAME_REQUIRED" -> context.getString(R.string.rcu_error_businessname_required)
                "CATEGORY_REQUIRED" -> context.getString(R.string.rcu_error_category_required)
                "LASTNAME_INVALID" -> context.getString(R.string.rcu_error_lastname_invalid)
                "CONTACT_REQUIRED" -> context.getString(R.string.rcu_error_contact_required)
                "PHONE_DEFAULT_CONTACT_INVALID" -> context.getString(R.string.rcu_error_phone_default_contact_invalid)
                "PHONE_FORMAT_INVALID" -> context.getString(R.string.rcu_error_phone_format_invalid)
                "BIRTHDATE_IN_FUTURE" -> context.getString(R.string.rcu_error_birthdate_in_future)
                "INCOHERENT_DATA" -> context.getString(R.string.rcu_error_incoherent_data)
                "CIVILITY_INVALID" -> context.getString(R.string.rcu_error_civility_invalid)
                "PHONE_UNAUTHORIZED" -> {
                    // Only ACCOUNT_UPDATE gets specific wording here. ACCOUNT_CREATION,
                    // ACCOUNT_LOGIN and DEFAULT all share the default text.
                    when (contextPageError) {
                        ContextPageError.ACCOUNT_UPDATE -> context.getString(R.string.rcu_error_phone_unauthorized_update)
                        else -> context.getString(R.string.rcu_error_phone_unauthorized_default)
                    }
                }
                "ADDRESS_REQUIRED" -> context.getString(R.string.rcu_error_address_required)
                "SIRET_ALREADY_USED" -> context.getString(R.string.rcu_error_siret_already_used)
                "EMAIL_LOGIN_ALREADY_IN_USE" -> context.getString(R.string.rcu_error_email_login_already_in_use)
                "EMAIL_INVALID" -> context.getString(R.string.rcu_error_email_invalid)
                "PHONE_LOGIN_ALREADY_IN_USE" -> context.getString(R.string.rcu_error_phone_login_already_in_use)
                "CONSENT_NAME_REQUIRED" -> context.getString(R.string.rcu_error_consent_name_required)
                "CONSENT_VALUE_REQUIRED" -> context.getString(R.string.rcu_error_consent_value_required)
                "ADDRESS_DEFAULT_ERROR" -> context.getString(R.string.rcu_error_address_default_error)
                "FUNCTION_NOT_ALLOWED" -> context.getString(R.string.rcu_error_function_not_allowed)
                "FIRSTNAME_INVALID" -> context.getString(R.string.rcu_error_firstname_invalid)
                "PHONE_DATA_INCOHERENT" -> context.getString(R.string.rcu_error_phone_data_incoherent)
                "EMAIL_DEFAULT_CONTACT_INVALID" -> context.getString(R.string.rcu_error_email_default_contact_invalid)
                "NO_ADDRESS_INCOHERENT" -> context.getString(R.string.rcu_error_no_address_incoherent)
                "PHONE_NUMBER_REQUIRED" -> context.getString(R.string.rcu_error_phone_number_required)
                "FIRSTNAME_TOO_LONG" -> context.getString(R.string.rcu_error_firstname_too_long)
                else -> it
            }
        }
    }
}
