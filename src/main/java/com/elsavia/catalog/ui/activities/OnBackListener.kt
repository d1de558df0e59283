package com.elsavia.catalog.ui.activities

/**
 * Interface a definir dans les fragments afin d'ajouter un traitement particulier du
 * onBackPressed()
 */
@Deprecated(message = "à remplacer par AnyElsaviaFragment.canPressBack")
interface OnBackListener {
    /**
     * Appelé lors de l'appui sur back (onBackPressed sur l'acitivité parente)
     * @return true : si le backpress a été géré
     *         false : si le backpress n'a pas été traité
     */
    fun onBackPressed(): Boolean
}
