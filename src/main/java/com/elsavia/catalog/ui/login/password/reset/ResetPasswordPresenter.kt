package com.elsavia.catalog.ui.login.password.reset

import com.elsavia.data.models.user.LoginWorkflow
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

/**
 * Mosby presenter for ResetPasswordView; outcomes reach the screen through that view's callbacks.
 */
interface ResetPasswordPresenter: MvpPresenter<ResetPasswordView> {
    fun disconnect()
    fun resetPassword(username:String, code:String, newPassword:String, mode: ResetPasswordMode)
    fun resendSMSorEmailCode(username: String)
    fun skip(workflow: LoginWorkflow)
    fun updateWeakPassword(workflow: LoginWorkflow, newPassword: String)
}
