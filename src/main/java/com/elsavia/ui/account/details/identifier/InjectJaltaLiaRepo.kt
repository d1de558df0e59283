/*
 * Supplies a JaltaLiaRepo from Koin, resolved again on every call to invoke.
 */
package com.elsavia.ui.account.details.identifier

import com.elsavia.data.repo.user.JaltaLiaRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("UNCHECKED_CAST")
internal class InjectJaltaLiaRepo(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<JaltaLiaRepo> {
  /**
   * Non-scoped components fall back to the Koin root scope. The given qualifier and parameters
   * select which definition get returns.
   */
  override fun invoke(): JaltaLiaRepo = with((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope) { get(JaltaLiaRepo::class, qualifier, parameters) }
}
