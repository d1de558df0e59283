/*
 * Names the native page kinds sent in the current page details of thread creation, each with a
 * string form.
 */
package com.elsavia.data.repo.chatbotRepo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each constant's rawValue equals its name, so rawValue and name currently give the same string.
 */
@Parcelize
enum class ChatbotCurrentPageType(val rawValue: String) : Parcelable {
    PRODUCTS_LIST("PRODUCTS_LIST"),
    PRODUCT_PAGE("PRODUCT_PAGE"),
    HOME_PAGE("HOME_PAGE"),
    CUSTOMER_PAGE("CUSTOMER_PAGE"),
    SERVICES_PAGE("SERVICES_PAGE"),
    AFTER_SALES_PAGE("AFTER_SALES_PAGE"),
    STORE_PAGE("STORE_PAGE"),
    CONTACT_PAGE("CONTACT_PAGE"),
    NO_RESULT_PAGE("NO_RESULT_PAGE"),
    FAQ_PAGE("FAQ_PAGE"),
}
