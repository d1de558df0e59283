/*
 * Resolves a GetUserPositionUseCase from Koin on each call, using the component's own scope if it
 * has one and the root scope otherwise.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.data.usecase.GetUserPositionUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetUserPositionUseCaseProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<GetUserPositionUseCase?> {
  public override fun invoke(): GetUserPositionUseCase? {
    // Scoped components resolve from their scope so scope-bound definitions are found; other
    // components use the global root scope.
    val scope = if (component is KoinScopeComponent) {
      component.scope
    } else {
      component.getKoin().scopeRegistry.rootScope
    }
    val instance = scope.get<com.elsavia.data.usecase.GetUserPositionUseCase>(
        com.elsavia.data.usecase.GetUserPositionUseCase::class, qualifier, parameters)
    return instance
  }
}
