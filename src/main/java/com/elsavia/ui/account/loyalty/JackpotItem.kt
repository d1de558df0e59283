/*
 * Carries one jackpot's amount, unit, points and expiration date, and any of them may be null.
 */
package com.elsavia.ui.account.loyalty

data class JackpotItem(val jackpotAmount: String?, val jackpotUnit: String?, val jackpotPoints : Int?, val jackpotExpirationDate: String?)
