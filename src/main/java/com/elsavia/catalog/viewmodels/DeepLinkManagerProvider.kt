/*
 * Holds everything needed to fetch DeepLinkManager from a Koin scope, and performs that fetch only
 * when invoked.
 */
package com.elsavia.catalog.viewmodels

import com.elsavia.core.nav.DeepLinkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class DeepLinkManagerProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<DeepLinkManager> {
  /**
   * The lookup runs again on each invocation; whether the same instance returns depends on how
   * Koin defines it.
   */
  override fun invoke() =
    scope.get<DeepLinkManager>(DeepLinkManager::class, qualifier, parameters)
}
