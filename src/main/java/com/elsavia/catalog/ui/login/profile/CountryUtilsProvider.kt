package com.elsavia.catalog.ui.login.profile

import com.elsavia.data.utils.CountryUtils
import org.koin.java.KoinJavaComponent

/**
 * Each call takes the app's CountryUtils from Koin, read at call time, not construction.
 */
internal object CountryUtilsProvider : () -> CountryUtils{
   override fun invoke(): CountryUtils = KoinJavaComponent.get(CountryUtils::class.java)
}
