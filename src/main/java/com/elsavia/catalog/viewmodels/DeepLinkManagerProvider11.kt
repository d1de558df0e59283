/*
 * Packages a deferred Koin request for DeepLinkManager as a zero-argument function over a captured
 * scope.
 */
package com.elsavia.catalog.viewmodels

import com.elsavia.core.nav.DeepLinkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class DeepLinkManagerProvider11(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<DeepLinkManager> {
  /**
   * Qualifier and parameter factory stay fixed from construction, so every call issues the
   * identical request to the scope.
   */
  override fun invoke() =
    scope.get<DeepLinkManager>(DeepLinkManager::class, qualifier, parameters)
}
