/*
 * Fetches a UserTrackingRepo from Koin whenever invoked, applying the stored qualifier and
 * parameters to the lookup.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.data.repo.tracking.UserTrackingRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class UserTrackingRepoFactory(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UserTrackingRepo?> {
    override fun invoke(): UserTrackingRepo? {
        // If the component carries its own Koin scope, the repo comes from there; otherwise it
        // comes from that Koin instance's root scope.
        return (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            UserTrackingRepo::class,
            qualifier,
            parameters
        )
    }
}
