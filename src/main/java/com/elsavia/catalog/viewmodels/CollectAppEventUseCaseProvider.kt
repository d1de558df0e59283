/*
 * Turns a Koin scope, optional qualifier and optional parameter factory into a function that
 * yields CollectAppEventUseCase on demand.
 */
package com.elsavia.catalog.viewmodels

import com.elsavia.data.usecase.CollectAppEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CollectAppEventUseCaseProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<CollectAppEventUseCase> {
  /**
   * A null qualifier is forwarded unchanged, so Koin matches the unqualified definition of this
   * type.
   */
  override fun invoke() =
    scope.get<CollectAppEventUseCase>(CollectAppEventUseCase::class, qualifier, parameters)
}
