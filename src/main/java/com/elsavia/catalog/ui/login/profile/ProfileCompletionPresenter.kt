package com.elsavia.catalog.ui.login.profile

import com.elsavia.catalog.domain.Country
import com.elsavia.data.utils.Gender
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.catalog.ui.account.infos.city.CityFormPresenter
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.models.user.LoginWorkflow
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import org.threeten.bp.LocalDate

/**
 * Also a CityFormPresenter, so this one presenter serves the city fields of the form too.
 */
interface ProfileCompletionPresenter : MvpPresenter<ProfileCompletionView>, CityFormPresenter {

    /**
     * The auth origin is passed in so loading can vary with how sign-in began.
     */
    fun load(authOrigin: AuthOrigin)

    fun saveForm(form: ProfileCompletionForm)

    /**
     * Nullable: callers must handle the case where no profile is available.
     */
    fun getProfile(): Profile?

    fun createProfileAddress(): ProfileAddress?

    fun updateUserProfile(
        workflow: LoginWorkflow?,
        gender: Gender,
        firstName: String,
        lastName: String,
        addressStreet: String,
        addressComplement: String,
        zipCode: String,
        phoneCountry: Country,
        phoneNumber: String,
        inputContactEmail: String,
        inputBirthDay: LocalDate?,
        acceptsEmail: Boolean,
        acceptsSms: Boolean
    )

}
