/*
 * Resolves SetCurrentPageUseCase from Koin whenever this zero-argument function is invoked.
 */
package com.elsavia.ui.account.details.identifier

import com.elsavia.data.usecase.SetCurrentPageUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("UNCHECKED_CAST")
internal class InjectSetCurrentPageUseCase(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<SetCurrentPageUseCase> {
  /**
   * Resolves from a KoinScopeComponent's scope if the component is one, otherwise from the root
   * scope of its Koin instance. The qualifier and parameters are passed straight to get.
   */
  override fun invoke(): SetCurrentPageUseCase = with((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope) { get(SetCurrentPageUseCase::class, qualifier, parameters) }
}
