/*
 * Builds and edits the data for the consents screen. Profile or consent values become labelled
 * ConsentData entries, edits return copies of the data, and the entries are turned back into
 * AccountUserConsent values to send. The OPPOSITE consent is shown with the opposite sense from
 * the one it is stored with: initConsentsData negates the profile value, and the final mapper
 * negates it again on the way out. A null grant means the value is unknown. Copies keep it as
 * null, but it is dropped when the entries are sent.
 */
package com.elsavia.ui.account.consents

import android.content.Context

import com.elsavia.core.R
import com.elsavia.data.models.user.ConsentValue
import com.elsavia.data.models.user.rcu.AccountUserConsent
import com.elsavia.data.models.user.rcu.UserAccountConsent
import com.elsavia.data.models.user.rcu.UserAccountInfo

/**
 * Looks up each of the five consents in the profile by name. With no profile, every grant is null.
 * OPPOSITE is inverted, so a profile value of true is shown as false.
 */
fun initConsentsData(context: Context, profile: UserAccountInfo? = null): ConsentsUiSate.Data {
  return ConsentsUiSate.Data(
      consentEmail =
          ConsentsUiSate.ConsentData(
              code = UserAccountConsent.Names.EMAIL.consentName,
              label = context.getString(R.string.agreement_email),
              granted =
                  profile?.isConsentGranted(UserAccountConsent.Names.EMAIL.consentName)),
      consentSMS =
          ConsentsUiSate.ConsentData(
              code = UserAccountConsent.Names.SMS.consentName,
              label = context.getString(R.string.agreement_sms),
              granted =
                  profile?.isConsentGranted(UserAccountConsent.Names.SMS.consentName)),
      consentSurvey =
          ConsentsUiSate.ConsentData(
              code = UserAccountConsent.Names.SURVEY.consentName,
              label = context.getString(R.string.disagreement_survey_title),
              granted =
                  profile?.isConsentGranted(UserAccountConsent.Names.SURVEY.consentName)),
      consentMail =
          ConsentsUiSate.ConsentData(
              code = UserAccountConsent.Names.MAIL.consentName,
              label = context.getString(R.string.agreement_courrier),
              granted =
                  profile?.isConsentGranted(UserAccountConsent.Names.MAIL.consentName)),
      consentOpposite =
          ConsentsUiSate.ConsentData(
              code = UserAccountConsent.Names.OPPOSITE.consentName,
              label = context.getString(R.string.disagreement_oney_title),
              granted =
                  profile?.isConsentGranted(UserAccountConsent.Names.OPPOSITE.consentName)
                      ?.not()),
    )
}

/**
 * Returns null only when all three contact grants are unknown. Otherwise it returns true if any
 * grant is true. For example, email null, SMS false and mail true gives true, while any mix of
 * false and null gives false.
 */
fun isAContactConsentGranted(
    consentEmail: ConsentsUiSate.ConsentData,
    consentSms: ConsentsUiSate.ConsentData,
    consentMail: ConsentsUiSate.ConsentData
): Boolean? {
  return if (consentEmail.granted == null &&
      consentSms.granted == null &&
      consentMail.granted == null)
      null
  else {
    (consentEmail.granted == true || consentSms.granted == true || consentMail.granted == true)
  }
}

/**
 * Chooses the label by code. Any code other than email, SMS, mail or opposite falls into the
 * survey branch, and that entry takes the survey name as its code whatever the input was. The
 * OPPOSITE grant is copied here without being negated. A null receiver gives a null grant.
 */
fun ConsentValue?.mapToConsentData(context: Context, code: String): ConsentsUiSate.ConsentData {
  return when {
    code == UserAccountConsent.Names.EMAIL.consentName -> {
      ConsentsUiSate.ConsentData(
          code = UserAccountConsent.Names.EMAIL.consentName,
          label = context.getString(R.string.agreement_email),
          granted = this?.granted)
    }
    code == UserAccountConsent.Names.SMS.consentName -> {
      ConsentsUiSate.ConsentData(
          code = UserAccountConsent.Names.SMS.consentName,
          label = context.getString(R.string.agreement_sms),
          granted = this?.granted)
    }
    code == UserAccountConsent.Names.MAIL.consentName -> {
      ConsentsUiSate.ConsentData(
          code = UserAccountConsent.Names.MAIL.consentName,
          label = context.getString(R.string.agreement_courrier),
          granted = this?.granted)
    }
    code == UserAccountConsent.Names.OPPOSITE.consentName -> {
      ConsentsUiSate.ConsentData(
          code = UserAccountConsent.Names.OPPOSITE.consentName,
          label = context.getString(R.string.disagreement_oney_title),
          granted = this?.granted)
    }
    else -> {
      ConsentsUiSate.ConsentData(
          code = UserAccountConsent.Names.SURVEY.consentName,
          label = context.getString(R.string.disagreement_survey_title),
          granted = this?.granted)
    }
  }
}

/**
 * Matches on consentData's code and copies the entry that was passed in, not the field already
 * held, with the new grant. A code that matches nothing returns the data unchanged.
 */
fun ConsentsUiSate.Data.updateConsent(
    consentData: ConsentsUiSate.ConsentData,
    newValue: Boolean
): ConsentsUiSate.Data {

  return when (consentData.code) {
    UserAccountConsent.Names.EMAIL.consentName -> {
      this.copy(consentEmail = consentData.copy(granted = newValue))
    }
    UserAccountConsent.Names.SMS.consentName -> {
      this.copy(consentSMS = consentData.copy(granted = newValue))
    }
    UserAccountConsent.Names.MAIL.consentName -> {
      this.copy(consentMail = consentData.copy(granted = newValue))
    }
    UserAccountConsent.Names.SURVEY.consentName -> {
      this.copy(consentSurvey = consentData.copy(granted = newValue))
    }
    UserAccountConsent.Names.OPPOSITE.consentName -> {
      this.copy(consentOpposite = consentData.copy(granted = newValue))
    }
    else -> this
  }
}

/**
 * Sets email, SMS and mail together. Survey and opposite keep their current values.
 */
fun ConsentsUiSate.Data.onUpdateAllContactConsents(newValue: Boolean): ConsentsUiSate.Data {
  return this.copy(
      consentEmail = consentEmail.copy(granted = newValue),
      consentSMS = consentSMS.copy(granted = newValue),
      consentMail = consentMail.copy(granted = newValue))
}

/**
 * Entries with a null grant are skipped, so the result can be shorter than the input. OPPOSITE is
 * negated back, so an entry shown as false is sent as true.
 */
fun List<ConsentsUiSate.ConsentData>.mapConsentDataToAccountUserConsent():
    List<AccountUserConsent> {
  val listConsents: MutableList<AccountUserConsent> = mutableListOf()
  for (consent in this) {
    consent.granted?.let {
      if (consent.code == UserAccountConsent.Names.OPPOSITE.consentName) {
        listConsents.add(AccountUserConsent(consent.code, it.not()))
      } else listConsents.add(AccountUserConsent(consent.code, it))
    }
  }
  return listConsents
}
