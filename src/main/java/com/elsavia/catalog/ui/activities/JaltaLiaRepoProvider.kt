/*
 * Fetches a JaltaLiaRepo from Koin on every call, with the given qualifier and parameters, from
 * the component's scope or the root scope.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.data.repo.user.JaltaLiaRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class JaltaLiaRepoProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<JaltaLiaRepo?> {
  public override fun invoke(): JaltaLiaRepo? {
    // Scope choice: a component with its own scope uses it, so scoped definitions resolve; the
    // rest use the root scope.
    val scope = if (component is KoinScopeComponent) {
      component.scope
    } else {
      component.getKoin().scopeRegistry.rootScope
    }
    val instance =
        scope.get<com.elsavia.data.repo.user.JaltaLiaRepo>(JaltaLiaRepo::class, qualifier,
            parameters)
    return instance
  }
}
