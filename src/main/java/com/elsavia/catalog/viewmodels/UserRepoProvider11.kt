/*
 * Gives callers a zero-argument function that resolves UserRepo from the captured Koin scope when
 * invoked.
 */
package com.elsavia.catalog.viewmodels

import com.elsavia.data.repo.user.UserRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserRepoProvider11(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<UserRepo> {
  /**
   * Nothing is cached here, so every invocation asks the scope again with the same qualifier and
   * parameters.
   */
  override fun invoke() =
    scope.get<UserRepo>(UserRepo::class, qualifier, parameters)
}
