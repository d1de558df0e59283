/*
 * Looks up an InStoreUseCase in Koin each time it is invoked, passing the stored qualifier and
 * parameters through unchanged.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.data.usecase.InStoreUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InStoreUseCaseProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<InStoreUseCase?> {
  public override fun invoke(): InStoreUseCase? {
    // A KoinScopeComponent resolves from its own scope; any other component falls back to the root
    // scope of its Koin instance.
    val scope = if (component is KoinScopeComponent) {
      component.scope
    } else {
      component.getKoin().scopeRegistry.rootScope
    }
    val instance =
        scope.get<com.elsavia.data.usecase.InStoreUseCase>(InStoreUseCase::class, qualifier,
            parameters)
    return instance
  }
}
