/*
 * Defers a lookup in the activity's skope. Each call resolves an Any from the given qualifier and
 * parameters, and either of them may be null.
 */
package com.elsavia.catalog.ui.activities

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ScopeGetter(private val activity: ElsaviaBaseActivity<*, *>, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> Any? {
    override fun invoke() =
            activity.skope.get<Any>(qualifier, parameters)
}
