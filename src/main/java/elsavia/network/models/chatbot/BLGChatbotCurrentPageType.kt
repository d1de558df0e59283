/*
 * Lists the page kinds a chatbot request can report and maps each one to the generated GraphQL
 * ChatbotCurrentPageType.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.ChatbotCurrentPageType

/**
 * In every constant, rawValue equals the constant's name. The conversion below does not read
 * rawValue; it matches on the constant itself.
 */
enum class BLGChatbotCurrentPageType(val rawValue: String) {
    PRODUCTS_LIST("PRODUCTS_LIST"),
    PRODUCT_PAGE("PRODUCT_PAGE"),
    HOME_PAGE("HOME_PAGE"),
    CUSTOMER_PAGE("CUSTOMER_PAGE"),
    SERVICES_PAGE("SERVICES_PAGE"),
    AFTER_SALES_PAGE("AFTER_SALES_PAGE"),
    STORE_PAGE("STORE_PAGE"),
    CONTACT_PAGE("CONTACT_PAGE"),
    NO_RESULT_PAGE("NO_RESULT_PAGE"),
    FAQ_PAGE("FAQ_PAGE");


    /**
     * This when has no else branch, so a new page kind must get its own mapping before the code
     * compiles. For example, FAQ_PAGE maps to ChatbotCurrentPageType.FAQ_PAGE.
     */
    fun toChatbotCurrentPageType(): ChatbotCurrentPageType = when (this) {
        PRODUCTS_LIST -> ChatbotCurrentPageType.PRODUCTS_LIST
        PRODUCT_PAGE -> ChatbotCurrentPageType.PRODUCT_PAGE
        HOME_PAGE -> ChatbotCurrentPageType.HOME_PAGE
        CUSTOMER_PAGE -> ChatbotCurrentPageType.CUSTOMER_PAGE
        SERVICES_PAGE -> ChatbotCurrentPageType.SERVICES_PAGE
        AFTER_SALES_PAGE -> ChatbotCurrentPageType.AFTER_SALES_PAGE
        STORE_PAGE -> ChatbotCurrentPageType.STORE_PAGE
        CONTACT_PAGE -> ChatbotCurrentPageType.CONTACT_PAGE
        NO_RESULT_PAGE -> ChatbotCurrentPageType.NO_RESULT_PAGE
        FAQ_PAGE -> ChatbotCurrentPageType.FAQ_PAGE
    }
}
