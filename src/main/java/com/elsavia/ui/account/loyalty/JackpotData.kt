/*
 * Pairs an optional main jackpot with an optional list of further jackpot items.
 */
package com.elsavia.ui.account.loyalty

data class JackpotData(val mainJackpot: JackpotItem?, val subJackpots: List<JackpotItem>?)
