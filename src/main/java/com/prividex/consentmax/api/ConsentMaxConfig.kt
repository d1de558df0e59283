package com.prividex.consentmax.api

/**
 * ConsentMax configuration.
 */
class ConsentMaxConfig(
    val dialogContext: DialogContext? = null,
    val userContext: UserContext? = null,
    val forceDisplayRetailerChoices: Boolean = false,
    val forceDisplayCrossChoices: Boolean = false,
    val requireUserChoice: Boolean = false,
    val noticeBarAutoCloseTimeout: Int = 5000,
    val baseUrl: String? = null,
    val debugPrint: Boolean = false
)
