/*
 * Sorts addresses by id from highest to lowest.
 */
package com.elsavia.ui.account.details.address

import com.elsavia.data.models.user.rcu.UserAccountAddress

/**
 * Orders addresses by descending id.
 */
class SetFavoriteDescendingIdComparator : Comparator<UserAccountAddress> {

    override fun compare(address1: UserAccountAddress, address2: UserAccountAddress): Int {
        // The arguments are swapped for descending order, and null ids sort last.
        return compareValues(address2.id, address1.id)
    }
}
