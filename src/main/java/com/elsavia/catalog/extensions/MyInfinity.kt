package com.elsavia.catalog.extensions

import com.elsavia.data.models.user.rcu.UserAccountInfo

/**
 * The id of the customer's own Infinity offer: the "infinity" configuration keeps each customer's
 * offer under the contact id (InfinityRepo.getInfinityOffer); null for a profile without one.
 */
fun UserAccountInfo.myInfinityLink(): String? = contactId.takeIf { it.isNotBlank() }
