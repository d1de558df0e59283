package com.elsavia.catalog.ui.login.profile

import com.elsavia.data.utils.CountryUtils

/**
 * Each call returns CountryUtils.instance(), read at call time, not construction.
 */
internal object CountryUtilsProvider : () -> CountryUtils{
   override fun invoke() = CountryUtils.instance()
}
