/*
 * Holds the loader error message and title copied from UiLaborBuilder during build.
 */
package com.elsavia.catalog.ui

class UiLaborConfig {
    var loaderErrorMessage: String? = null
    var loaderTitle: String? = null
}
