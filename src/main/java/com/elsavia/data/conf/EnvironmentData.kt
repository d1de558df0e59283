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
) {
    // The older store screens' settings, which Env gives none of: the shop's own appointment and store phone
    // pages, and the store video player's key (the app's local Google API key, as google_api_key).
    val clicRDV = LinkData("https://www.retailer.example/rendez-vous")
    val phoneNumbers = PhoneNumbersData(store = LinkData("https://www.retailer.example/magasins/telephone"))
    fun getYoutubeConfig() = YoutubeData(apiKey = "AIzaLocalStandInKey00000000000000000000")

    // The older contact and store summary screens' settings, which Env gives none of either: the customer service's
    // phones (dial URIs), the shop's stores page and the Yext key of the store pages' content (yext_api_url).
    fun getContactPhones() =
        ContactPhonesData(france = PhoneData("tel:0100000000"), overseas = PhoneData("tel:+33100000000"))
    fun getStoreConfig() = LinkData("https://www.retailer.example/magasins")
    fun yextConfig() = YextData(apiKey = "yext-local-stand-in-key")
}

data class LinkData(val url: String)

data class PhoneNumbersData(val store: LinkData)

data class YoutubeData(val apiKey: String)

data class PhoneData(val number: String)

data class ContactPhonesData(val france: PhoneData, val overseas: PhoneData)

data class YextData(val apiKey: String)
