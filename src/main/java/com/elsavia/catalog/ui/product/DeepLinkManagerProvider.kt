package com.elsavia.catalog.ui.product

import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class DeepLinkManagerProvider(
    private val activity: ElsaviaBaseActivity,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeepLinkManager {
    /**
     * Resolves a DeepLinkManager from the activity's skope on each call; qualifier and parameters
     * may both be null.
     */
    override fun invoke(): DeepLinkManager = activity.skope.get(qualifier, parameters)
}
