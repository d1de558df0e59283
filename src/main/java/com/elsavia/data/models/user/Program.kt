/*
 * The programs a SuggestedSubscription can name.
 */
package com.elsavia.data.models.user

enum class Program { CLUB, CLUB_PLUS, CLUB_PLUS_RENEW }
