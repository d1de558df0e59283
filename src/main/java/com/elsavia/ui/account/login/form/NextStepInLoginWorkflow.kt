/*
 * Hands the workflow to the view model's login workflow manager, which runs the next step in the
 * view model's coroutine scope, and does nothing when the workflow is null.
 */
package com.elsavia.ui.account.login.form

import androidx.lifecycle.viewModelScope
import com.elsavia.data.models.user.LoginWorkflow

internal fun nextStepInLoginWorkflow(
    workflow: LoginWorkflow?,
    model: CreateAccountViewModel,
) {
    if (workflow != null) {
        model.loginWorkflowManager.nextStepInLoginWorkflow(
            workflow,
            model.viewModelScope,
            false
        )
    }
}
