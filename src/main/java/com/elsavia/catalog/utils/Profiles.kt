package com.elsavia.catalog.utils

import com.elsavia.data.models.user.rcu.UserAccountInfo

/**
 * The customer's first and last names as shown on their account and loyalty card; a blank name is
 * left out.
 */
fun UserAccountInfo.displayName(): String = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
