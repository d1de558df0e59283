package com.elsavia.catalog.ui.activities

import com.google.android.gms.common.api.Status

/**
 * Lance la résolution SmartLock de sauvegarde des identifiants
 * tant que l'activité n'est ni en cours de fermeture ni détruite.
 */
class SmartLockSaveResultHandler(
    private val activity: ElsaviaBaseActivity<*, *>,
    private val resultActivity: ElsaviaBaseActivity<*, *>
) : (Status) -> Unit {

    override fun invoke(status: Status) {
        // Starting a resolution on a finishing or destroyed activity is skipped. The result is
        // delivered to resultActivity, which may differ from activity.
        if (!activity.isFinishing && !activity.isDestroyed) {
            // code de requête RC_WRITE_SMARTLOCK
            status.startResolutionForResult(resultActivity, 97)
        }
    }
}
