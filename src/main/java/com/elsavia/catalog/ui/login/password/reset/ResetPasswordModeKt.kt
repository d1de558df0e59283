@file:JvmName("ResetPasswordModeKt")

package com.elsavia.catalog.ui.login.password.reset

import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.utils.CredentialsType

/**
 * Only phone credentials map to PHONE; every other credential kind falls back to EMAIL.
 */
val LoginWorkflow.resetPasswordMode get() =
    if (credentials.type == CredentialsType.PHONE) ResetPasswordMode.PHONE else ResetPasswordMode.EMAIL
