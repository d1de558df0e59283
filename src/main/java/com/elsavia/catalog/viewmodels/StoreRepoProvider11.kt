/*
 * Defers fetching StoreRepo from a Koin scope behind a zero-argument function built from the scope
 * and lookup options.
 */
package com.elsavia.catalog.viewmodels

import com.elsavia.data.repo.store.StoreRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class StoreRepoProvider11(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<StoreRepo> {
  /**
   * Each call forwards the captured qualifier and uncalled parameter factory to the scope.
   */
  override fun invoke() =
    scope.get<StoreRepo>(StoreRepo::class, qualifier, parameters)
}
