/*
 * Runs inside a UI labor. It first updates the user's profile when needsProfileUpdate says so,
 * then displays the infinity subscription inside jaltaLiaRepo.withAuthToken.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.catalog.ui.UiLaborBuilder
import com.elsavia.catalog.utils.buildProfileUpdate
import com.elsavia.catalog.utils.needsProfileUpdate
import timber.log.Timber

internal class InfinitySubscriptionLabor(private val activity: ElsaviaBaseActivity<*, *>) : (UiLaborBuilder) -> Unit {
    override fun invoke(labor: UiLaborBuilder) {
        labor.execute {
            // A null profile, or one needing no update, skips the update. Any thrown error is only
            // logged.
            try {
                activity.userRepo.profile
                        ?.takeIf { profile ->
                            profile.needsProfileUpdate()
                        }
                        ?.apply {
                            activity.userRepo.updateProfile(buildProfileUpdate())
                        }
            } catch (t: Throwable) {
                Timber.e(t, "error updating profile")
            } finally {
                // The subscription is shown whether or not the profile update succeeded
                activity.jaltaLiaRepo.withAuthToken {
                    activity.displayInfinitySubscription(true)
                }
            }
        }
    }
}
