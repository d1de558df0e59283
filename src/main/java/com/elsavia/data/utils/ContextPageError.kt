/*
 * Enum of four constants; DEFAULT is declared first, so its ordinal is zero.
 */
package com.elsavia.data.utils

enum class ContextPageError {
    DEFAULT,
    ACCOUNT_CREATION,
    ACCOUNT_UPDATE,
    ACCOUNT_LOGIN
}
