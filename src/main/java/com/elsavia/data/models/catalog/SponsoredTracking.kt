/*
 * Collects string constants for sponsored tracking: parameter keys first, then the values used
 * with the act key and with the click zone key.
 */
package com.elsavia.data.models.catalog

class SponsoredTracking {
    companion object{
        const val PARAM_ST : String = "st"
        const val PARAM_ACT : String = "act"
        const val PARAM_CLICK_ZONE : String = "click_zone"
        const val PARAM_PRODUCT_ID : String = "product_id"

        /**
         * Values for PARAM_ACT, covering the product page, step, cart, stock, redirect, navigation
         * and media playback actions.
         */
        const val ACT_PRODUCT_PAGE : String = "product-page"
        const val ACT_STEP : String = "step"
        const val ACT_ADD_TO_CART : String = "add-to-cart"
        const val ACT_NO_STOCK : String = "no-stock"
        const val ACT_REDIRECT : String = "redirect"
        const val ACT_NAV_NEXT : String = "nav-next"
        const val ACT_NAV_PREV : String = "nav-prev"
        const val ACT_PAUSE : String = "pause"
        const val ACT_RESUME : String = "resume"
        const val ACT_MUTE : String = "mute"
        const val ACT_UNMUTE : String = "unmute"
        const val ACT_PLAY : String = "play"

        /**
         * Values for PARAM_CLICK_ZONE, naming the zone where a click happened.
         */
        const val CLICK_ZONE_IMAGE : String = "image"
        const val CLICK_ZONE_VIDEO : String = "video"
        const val CLICK_ZONE_PRODUCT : String = "product"
        const val CLICK_ZONE_FORMAT : String = "format"

    }
}
