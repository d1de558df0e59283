/*
 * Resolves a ChatbotRepository through Koin lazily; being a function type, an instance can be
 * passed anywhere a () -> ChatbotRepository is expected.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.repo.chatbotRepo.ChatbotRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatbotRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChatbotRepository {
    override fun invoke(): ChatbotRepository {
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // A null qualifier targets the unqualified definition and a null parameters lambda passes
        // no injection parameters; Koin throws if nothing matches.
        return scope.get(ChatbotRepository::class, qualifier, parameters)
    }
}
