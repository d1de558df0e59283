/*
 * Pairs each tracking event kind with the lowercase string value it carries.
 */
package com.elsavia.data.tracking

enum class PrividexEventType(val type: String) {
    SCREEN_VIEW("screen_view"),
    PRODUCT_VIEW("product_view"),
    PRODUCT_LIST("product_list"),
    BASKET_ADD("basket_add"),
    SEARCH("search")
}
