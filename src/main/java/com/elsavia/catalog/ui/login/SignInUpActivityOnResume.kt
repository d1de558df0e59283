/*
 * Suspending activity extension that starts the jaltaLia repository session through its init().
 */
package com.elsavia.catalog.ui.login

suspend fun SignInUpActivity.resumeJaltaLiaSession() {
    jaltaLiaRepo.init()
}
