package com.elsavia.catalog.ui.auth.credentials

import com.elsavia.data.models.user.LoginWorkflow
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

/**
 * Actions the validation email screen forwards from the user.
 */
interface ValidationEmailPresenter : MvpPresenter<ValidationEmailView> {
    fun reSendEmail(workflow: LoginWorkflow?, username: String)
    fun skip(workflow: LoginWorkflow)
}
