package com.elsavia.catalog.ui.login.profile

import com.elsavia.catalog.domain.Country
import com.elsavia.data.utils.Gender
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.catalog.ui.account.infos.city.CityFormView
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.views.ErrorHandler
import com.elsavia.catalog.ui.views.ScreenView
import org.threeten.bp.LocalDate

/**
 * Besides the city form, this view also answers ErrorHandler.View and ScreenView.
 */
interface ProfileCompletionView : CityFormView, ErrorHandler.View, ScreenView {

    val inputContactEmail: String?

    fun onProfileCompleted(workflow: LoginWorkflow?)

    fun showErrorMessage(message: String)

    fun onLoadCompleted(form: ProfileCompletionForm)

    fun abortWorkflow()

    /**
     * Pair with hidePhoneNumberError so a corrected number clears the earlier error.
     */
    fun showPhoneNumberError()

    fun hidePhoneNumberError()

    /**
     * Inputs are nullable where a field may be empty; the phone country always has a value.
     */
    val inputGender: Gender?

    val inputFirstName: String?

    val inputLastName: String?

    val inputAddressStreet: String?

    val inputAddressComplement: String?

    val inputContactPhoneCountry: Country

    val inputContactPhoneNumber: String?

    val inputBirthDay: LocalDate?
}
