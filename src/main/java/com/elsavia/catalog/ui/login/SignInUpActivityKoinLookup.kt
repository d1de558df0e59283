package com.elsavia.catalog.ui.login

import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Defers the JaltaLiaRepo lookup until invoked; every call resolves it again from the
 * activity's scope with the stored qualifier and parameters.
 */
class SignInUpActivityKoinLookup(
        private val activity: ElsaviaBaseActivity,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        return activity
                .skope
                .get(JaltaLiaRepo::class, qualifier, parameters)
    }

}
