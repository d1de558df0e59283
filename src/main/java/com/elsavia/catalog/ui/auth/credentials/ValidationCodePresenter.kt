package com.elsavia.catalog.ui.auth.credentials

import com.elsavia.data.models.user.LoginWorkflow
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ValidationCodePresenter : MvpPresenter<ValidationCodeView> {
    /**
     * workflow is null when the screen was created from an IdValidationSource alone.
     */
    fun checkValidationCode(workflow: LoginWorkflow?, username: String, code: String)
    fun skip(workflow: LoginWorkflow)
    fun resendCodeBySms(workflow: LoginWorkflow?, username: String)
}
