/*
 * Binds a Koin scope and optional lookup options into a function that produces UserTrackingRepo
 * each time it is called.
 */
package com.elsavia.catalog.viewmodels

import com.elsavia.data.repo.tracking.UserTrackingRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserTrackingRepoProvider11(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<UserTrackingRepo> {
  /**
   * The scope is read at call time, not construction, so it must remain usable whenever this runs.
   */
  override fun invoke() =
    scope.get<UserTrackingRepo>(UserTrackingRepo::class, qualifier, parameters)
}
