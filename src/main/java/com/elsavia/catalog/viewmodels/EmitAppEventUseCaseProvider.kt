/*
 * Captures a Koin scope and lookup options, returning EmitAppEventUseCase from that scope only
 * when the function is called.
 */
package com.elsavia.catalog.viewmodels

import com.elsavia.data.usecase.EmitAppEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class EmitAppEventUseCaseProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<EmitAppEventUseCase> {
  /**
   * Resolution happens here rather than in the constructor, so the scope must still be usable at
   * call time.
   */
  override fun invoke() =
    scope.get<EmitAppEventUseCase>(EmitAppEventUseCase::class, qualifier, parameters)
}
