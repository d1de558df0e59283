/*
 * Presenter contract that the password screen calls with the username, old password and new
 * password.
 */
package com.elsavia.catalog.ui.auth.credentials

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ChangePasswordPresenter : MvpPresenter<ChangePasswordView> {
    fun updatePassword(username: String, oldPassword: String, newPassword: String)
}
