package com.elsavia.data.models.user

import com.elsavia.data.models.user.rcu.UserAccountConsent
import com.elsavia.data.utils.COUNTRY_CODE_FRANCE

/**
 * A form without a country (or no form yet) is a French one.
 */
val ProfileCompletionForm?.isFrance: Boolean
    get() = (this?.country ?: COUNTRY_CODE_FRANCE) == COUNTRY_CODE_FRANCE

/**
 * Sets the consent whose code is given; an unknown code leaves the form unchanged.
 */
fun updateConsentValue(form: ProfileCompletionForm, code: String, granted: Boolean): ProfileCompletionForm =
    when (code) {
        UserAccountConsent.Names.EMAIL.consentName -> form.copy(consentEmail = ConsentValue(code, granted))
        UserAccountConsent.Names.SMS.consentName -> form.copy(consentSms = ConsentValue(code, granted))
        UserAccountConsent.Names.MAIL.consentName -> form.copy(consentMail = ConsentValue(code, granted))
        UserAccountConsent.Names.SURVEY.consentName -> form.copy(consentSurvey = ConsentValue(code, granted))
        UserAccountConsent.Names.OPPOSITE.consentName -> form.copy(consentOpposite = ConsentValue(code, granted))
        else -> form
    }

/**
 * Sets the three contact channels (email, SMS, mail); survey and opposite keep their values.
 */
fun updateContactConsents(form: ProfileCompletionForm, granted: Boolean): ProfileCompletionForm =
    form.copy(
        consentEmail = ConsentValue(UserAccountConsent.Names.EMAIL.consentName, granted),
        consentSms = ConsentValue(UserAccountConsent.Names.SMS.consentName, granted),
        consentMail = ConsentValue(UserAccountConsent.Names.MAIL.consentName, granted)
    )

/**
 * A SIRET is 14 digits (spaces aside) whose Luhn sum is a multiple of 10.
 */
fun String.isSiretValid(): Boolean {
    val digits = replace(" ", "")
    if (digits.length != 14 || !digits.all { it.isDigit() }) return false
    val sum = digits.reversed().mapIndexed { i, c ->
        val d = c.digitToInt() * (if (i % 2 == 1) 2 else 1)
        if (d > 9) d - 9 else d
    }.sum()
    return sum % 10 == 0
}
