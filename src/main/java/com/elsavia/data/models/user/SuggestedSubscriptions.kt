/*
 * Holds the suggested and unsuggested subscription lists; either list may be null.
 */
package com.elsavia.data.models.user

data class SuggestedSubscriptions(
        val suggested: List<SuggestedSubscription>?,
        val unsuggested: List<SuggestedSubscription>?
)
