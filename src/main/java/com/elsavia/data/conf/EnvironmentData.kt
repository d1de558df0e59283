package com.elsavia.data.conf

/**
 * Groups one settings object per service; all ten are required, with no defaults.
 */
data class EnvironmentData(
    val backForFront: BFFData,
    val jaltaLia: R5Data,
    val woosMap: WoosMapData,
    val hmac: HmacData,
    val appsFlyer: AppsFlyerData,
    val ssl: SSLData,
    val batch: BatchData,
    val prividex: PrividexData,
    val chatbot: ChatbotData,
    val algolia: AlgoliaData
)
