/*
 * Groups subscriptions into suggested and unsuggested lists, either possibly null.
 */
package com.elsavia.catalog.models.user

data class SuggestedSubscriptions(
        val suggested: List<SuggestedSubscription>?,
        val unsuggested: List<SuggestedSubscription>?)
