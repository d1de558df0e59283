/*
 * Wraps retrieval of UserTrackingRepo from a Koin scope in a zero-argument function, postponing
 * the lookup until first use.
 */
package com.elsavia.catalog.viewmodels

import com.elsavia.data.repo.tracking.UserTrackingRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserTrackingRepoProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<UserTrackingRepo> {
  /**
   * Qualifier may be null and the parameter factory may be null; both reach the scope exactly as
   * stored.
   */
  override fun invoke() =
    scope.get<UserTrackingRepo>(UserTrackingRepo::class, qualifier, parameters)
}
