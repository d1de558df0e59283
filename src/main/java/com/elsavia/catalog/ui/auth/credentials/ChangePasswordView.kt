package com.elsavia.catalog.ui.auth.credentials

import com.elsavia.catalog.ui.views.ErrorHandler
import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Vue pour la page de changement de mot de passe (l'un des écrans d'authentification).
 */
interface ChangePasswordView : MvpView, ErrorHandler.View, HttpErrorView {
    /**
     * Le mot de passe a été changé avec succès.
     */
    fun changePasswordSuccess()

    /**
     * Quand l'utilisateur réussi à changer son mot de passe, il faut le sauvegarder dans Smart lock
     */
    fun saveToSmartLock(username: String, password: String)
}
