/*
 * Shortcut identifier strings; the LOYALTY constant holds the value "fidelity".
 */
package com.elsavia.core.models

object SHORTCUT {
    const val SEARCH = "search"
    const val ACCOUNT = "account"
    const val CATALOG = "catalog"
    const val LOYALTY = "fidelity"
}
