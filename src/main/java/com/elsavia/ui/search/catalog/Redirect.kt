/*
 * Pairs a redirect kind with its target value, which may be null.
 */
package com.elsavia.ui.search.catalog

data class Redirect(
    val type: RedirectType,
    val value: String?,
)
