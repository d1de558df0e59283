/*
 * Either sends the user on to the password screen with the identifier, origin and redirection
 * data, or prepares the identifier screen itself for registration. The constructor flag
 * isRegisterMode picks the branch, not the current ui state. The second path clears a phone entry,
 * records two tracking events and then sets isRegisterMode in the view model's state.
 */
package com.elsavia.ui.account.login.identifier

import android.os.Bundle

import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page

class CheckAccountAvailabilityAction(
    private val isRegisterMode: Boolean,
    private val identifier: String,
    private val origin: AuthOrigin,
    private val model: IdentifierViewModel,
) {
    fun run() {
        if (isRegisterMode) {
            var bundle = Bundle()
            bundle.putString("login_identifier", identifier)
            bundle.putParcelable("login_origin", origin)
            bundle.putBoolean("login_register", true)
            // Redirection parameters
            bundle.putString(
                "login_redirection",
                model._uiState.value.redirectionPath
            )
            bundle.putBundle(
                "login_redirection_params",
                model._uiState.value.redirectionParams
            )
            model.deepLinkManager.navigate(
                "login_password",
                bundle
            )
        } else {
            // Reset identifier field
            if (model._uiState.value.isPhoneInput) {
                // Only phone input is reset: clearing phoneCountry and identifierLabel lets a
                // fresh number be typed, while an email entry is kept.
                model._uiState.value = model._uiState.value.copy(
                    showCountryPicker = false,
                    phoneCountry = null,
                    identifier = "",
                    identifierError = false,
                    identifierErrorMessage = "",
                    isIdentifierValid = false,
                    identifierLabel = "", // Pour ré-insérer un numéro de téléphone, on reset le label de l'input
                )
            }
            model.userTrackingRepo.trackScreenView(Page.IdentifierRegister)
            model.userTrackingRepo.trackCSQScreen(
                "Login",
                "Inscription - Ecran d'inscription pour confirmer l'adresse mail",
                true
            )
            // Reads the state again, so this copy keeps the reset made above.
            model._uiState.value = model._uiState.value.copy(isRegisterMode = true)
        }
    }
}
