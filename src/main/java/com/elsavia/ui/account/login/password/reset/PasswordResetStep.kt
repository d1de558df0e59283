/*
 * Enumerates the four named steps of a password reset, declared in a fixed order.
 */
package com.elsavia.ui.account.login.password.reset

enum class PasswordResetStep {
    IDENTIFIER,
    PASSWORD,
    CODE,
    SUCCESS,
}
