/*
 * Defers resolving BLGMobileSDK from a Koin scope until this zero-argument function is called.
 */
package com.elsavia.catalog.viewmodels

import elsavia.core.BLGMobileSDK
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BLGMobileSDKProvider11(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<BLGMobileSDK> {
  /**
   * Every call repeats the scope lookup with the stored qualifier and parameter factory, so
   * construction resolves nothing.
   */
  override fun invoke() =
    scope.get<BLGMobileSDK>(BLGMobileSDK::class, qualifier, parameters)
}
