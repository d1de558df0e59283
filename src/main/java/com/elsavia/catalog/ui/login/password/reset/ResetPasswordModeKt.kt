/*
 * Derives the reset mode from a login workflow: PHONE for phone credentials, EMAIL for anything
 * else, including null credentials.
 */
@file:JvmName("ResetPasswordModeKt")

package com.elsavia.catalog.ui.login.password.reset

import com.elsavia.catalog.model.Credentials
import com.elsavia.catalog.ui.login.LoginWorkflow

val LoginWorkflow.resetPasswordMode get() =
    if (credentials is Credentials.CredentialsKind.PhoneCredentials) ResetPasswordMode.PHONE else ResetPasswordMode.EMAIL
