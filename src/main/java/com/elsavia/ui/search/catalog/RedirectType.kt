package com.elsavia.ui.search.catalog

/**
 * Enumeration des types de redirection
 */
enum class RedirectType {
    /**
     * Each Redirect carries one of these types, even when its value is null.
     */
    SLUG,
    URL
}
