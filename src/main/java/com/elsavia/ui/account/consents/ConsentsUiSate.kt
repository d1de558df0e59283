/*
 * Consents screen state: Loading, or Data holding five consent entries, brands, an optional toast
 * and a back-navigation flag.
 */
package com.elsavia.ui.account.consents

import fr.elsavia.designsystem.toaster.ToastData

sealed class ConsentsUiSate {

    interface Consent

    data class ConsentData(
        val code: String,
        val label: String,
        var granted: Boolean?,
    ) : Consent

    data class Brand(
        val logo: Int,
        val name: String,
    )

    data object Loading : ConsentsUiSate()

    data class Data(
        val consentEmail: ConsentData,
        val consentSMS: ConsentData,
        val consentSurvey: ConsentData,
        val consentMail: ConsentData,
        val consentOpposite: ConsentData,
        val brandsList: List<Brand> = listOf(),
        val toastData: ToastData? = null,
        val shouldBack: Boolean = false,
    ) : ConsentsUiSate()

}
