/*
 * Filters suggestions by auth origin, keeping list order, by returning each kept item or null
 * inside mapNotNull.
 */
@file:JvmName("SuggestedSubscriptionsKt")

package com.elsavia.catalog.models.user

import com.elsavia.data.models.user.Program
import com.elsavia.data.models.user.SuggestedSubscription
import com.elsavia.data.tracking.AuthOrigin

fun List<SuggestedSubscription>.filterProgramFromOrigin(authOrigin: AuthOrigin): List<SuggestedSubscription> {
    return mapNotNull {
        // CHECKOUT keeps CLUB and CLUB_PLUS, any other origin keeps only CLUB, and a null program
        // is always dropped.
        if ((authOrigin == AuthOrigin.CHECKOUT
                        && (it.program == Program.CLUB || it.program == Program.CLUB_PLUS))
                || (authOrigin != AuthOrigin.CHECKOUT && it.program == Program.CLUB)
        ) {
            return@mapNotNull it
        }
        null
    }
}
