package com.elsavia.catalog.ui.auth.credentials

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Pour distinguer la source de l'appel à la page de validation d'identifiant afin de lui
 * donner un libellé adapté
 */
@Parcelize
enum class IdValidationSource: Parcelable {
    /**
     * On l'appelle suite à l'opération d'ajout d'un nouvel identifiant
     */
    ADD_ID_DONE,

    /**
     * On l'appelle suite à l'opération de mise à jour de l'identifiant
     */
    UPDATE_ID_DONE,

    /**
     * On l'appelle pour activer l'identifiant
     */
    ACTIVATE_ID_TODO,

    /**
     * On l'appelle suite à la demande de réinitialisation du mot de passe
     */
    RESET_PASSWORD_REQUESTED
}
