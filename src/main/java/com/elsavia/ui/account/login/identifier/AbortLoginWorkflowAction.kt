/*
 * Lets a caller abort the login workflow through the view model.
 */
package com.elsavia.ui.account.login.identifier

class AbortLoginWorkflowAction(
    private val model: IdentifierViewModel,
) {
    fun run() {
        model.abortLoginWorkflow()
    }
}
