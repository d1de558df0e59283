/*
 * Wraps a Koin lookup of CatalogRepo as a zero-argument function that callers invoke when they
 * need it.
 */
package com.elsavia.catalog.viewmodels

import com.elsavia.data.repo.product.CatalogRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CatalogRepoProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<CatalogRepo> {
  /**
   * The parameter factory is passed on uncalled, so Koin alone decides whether and when it runs.
   */
  override fun invoke() =
    scope.get<CatalogRepo>(CatalogRepo::class, qualifier, parameters)
}
