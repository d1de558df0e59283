package com.elsavia.catalog.ui.login

import com.elsavia.data.models.user.LoginWorkflow

class NextStepInLoginWorkflowAction(private val workflow: LoginWorkflow,
                                    private val activity: SignInUpActivity) : ()->Unit {

    override fun invoke() {
        // The profile is marked completed only at DONE; finishOK runs either way.
        if (workflow.profileCompletion==LoginWorkflow.State.DONE) {
            activity.userRepo.markProfileCompleted()
        }
        activity.finishOK()
    }
}
