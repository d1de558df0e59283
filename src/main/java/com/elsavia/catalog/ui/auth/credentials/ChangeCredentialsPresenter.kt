/*
 * Presenter contract for the credential-change screen, attached to ChangeCredentialsView through
 * Mosby's MvpPresenter; each credential call takes a ChangeCredentialsMode.
 */
package com.elsavia.catalog.ui.auth.credentials

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ChangeCredentialsPresenter : MvpPresenter<ChangeCredentialsView> {
    fun loginWithPassword(username: String, password: String)
    fun checkInputCredentials(mode: ChangeCredentialsMode, input: String)
    fun updateCredentials(mode: ChangeCredentialsMode, username: String)
}
