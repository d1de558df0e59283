/*
 * Resolves the LoginWorkflowManager through Koin whenever invoked, forwarding the optional
 * qualifier and parameters to the lookup.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.core.managers.LoginWorkflowManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoginWorkflowManagerProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<LoginWorkflowManager?> {
  public override fun invoke(): LoginWorkflowManager? {
    // Components carrying a Koin scope resolve from that scope; plain KoinComponents resolve from
    // the root scope of their Koin instance.
    val scope = if (component is KoinScopeComponent) {
      component.scope
    } else {
      component.getKoin().scopeRegistry.rootScope
    }
    val instance = scope.get<com.elsavia.core.managers.LoginWorkflowManager>(
        LoginWorkflowManager::class, qualifier, parameters)
    return instance
  }
}
