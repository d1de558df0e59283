/*
 * Collects navigation strings as compile-time constants in three groups. Path holds short
 * destination names, Route holds one fully qualified route name, and Arg holds argument keys. Each
 * group is a class whose companion object carries the constants, so callers read them as
 * InternalNav.Path.HOME without creating an instance. Because const values are inlined into
 * calling code, a changed string takes effect in a caller only after it is recompiled. Any literal
 * written elsewhere instead of the constant will stop matching silently.
 */
package com.elsavia.core.utils

/**
 * InternalNav declares no members of its own. It only namespaces the three nested classes, and an
 * instance of any of them carries no state.
 */
class InternalNav {

    /**
     * Every value within Path is distinct, so no two destinations here compare equal as strings. A
     * new entry should keep that true.
     */
    class Path {
        companion object {
            const val ONBOARDING = "onboarding"
            const val AUTHORIZATION = "authorization"
            const val LOGIN_IDENTIFIER = "login_identifier"
            const val LOGIN_PASSWORD = "login_password"
            const val CREATE_ACCOUNT = "create_account"
            const val FORGOT_PASSWORD = "forgot_password"
            const val RESET_PASSWORD = "reset_password"
            const val LOGOUT = "logout"
            const val LOGIN = "login"
            const val HOME = "home"
            const val CART = "cart"
            const val CHAT = "chat"
            const val CHATBOT = "chatbot"
            const val WISHLISTS = "wishlists"
            /**
             * Several Path values are prefixes of others: wishlist of wishlists, product of
             * product_review and product_reviews, store of stores and store_event, login of
             * login_identifier. Only exact equality tells them apart; a startsWith check does not.
             */
            const val WISHLIST = "wishlist"
            const val ACCOUNT = "account"
            const val ADDITIONAL_INFO = "additional_info"
            const val CATALOG = "catalog"
            const val UNIVERSE = "universe"
            const val CATALOG_SEARCH = "catalog_search"
            const val NOTIFICATIONS = "notifications"
            const val LOYALTY = "loyalty"
            const val INFINITY = "infinity"
            const val INFINITY_CLOSED = "infinity_closed"
            const val INFINITY_OFFERS = "infinity_offers"
            const val WEBVIEW = "webview"
            const val SCANNER = "scanner"
            const val SCANNER_HISTORY = "scanner_history"
            const val SEARCH = "search"
            /**
             * Unlike its snake_case neighbours this value is camelCase, loyaltyBarcode. Code that
             * builds or compares paths has to use the constant rather than assume a naming
             * pattern.
             */
            const val LOYALTYBARCODE = "loyaltyBarcode"
            const val PROFILE_COMPLETED = "profile_completed"
            const val STORE = "store"
            const val STORE_EVENT = "store_event"
            const val STORES = "stores"
            const val STORE_ADDITIONAL_INFO = "store_additional_info"
            const val STORE_HOURS = "store_hours"
            const val PRODUCT = "product"
            const val PRODUCT_REVIEW = "product_review"
            const val PRODUCT_REVIEWS = "product_reviews"
            const val CUSTOM_TAB = "custom_tab"
            const val BARCODE_DISPLAY = "barcode_display"
            const val PROFILE_DETAILS = "profile_details"
            const val PROFILE_ADDRESSES = "profile_addresses"
            const val PROFILE_ADDRESS_DELIVERY = "profile_address_delivery"
            const val PROFILE_ADDRESS_BILLING = "profile_address_billing"
            /**
             * The value is the singular purchase_list, so a text search for purchases_list finds
             * nothing.
             */
            const val PURCHASES_LIST = "purchase_list"
            const val PURCHASE_DETAILS = "purchase_details"
            const val PRIVACY = "privacy"
            const val ABOUT = "about"
            const val BUILD = "build"
            const val CONSENTS = "consents"
            const val LOYALTY_DELETE_PAYMENT_METHOD = "loyalty_delete_payment_method"
            const val BUNDLE_LIST = "bundle_list"
            const val BUNDLE = "bundle"
            const val DELETE_ACCOUNT = "delete_account"
            const val FILTERS = "filters"
            /**
             * The value is payment_methods even though the constant is PAYMENT_CARDS, so a search
             * by either text finds only one of them.
             */
            const val PAYMENT_CARDS = "payment_methods"
            const val PRIVACY_OPTOUT = "privacy_optout"
            const val APP_REVIEW_REQUEST = "app_review_request"
            const val PUBLISH_REVIEW = "publish_review"
            const val BUY_AGAIN = "buy_again"
            const val GALLERY = "gallery"
            const val PREFERENCES = "preferences"
            const val PROFILE_DETAILS_IDENTIFIER = "profile_details_identifier"
            const val PROFILE_DETAILS_IDENTIFIER_EMAIL = "profile_details_identifier_email"
            const val PROFILE_DETAILS_IDENTIFIER_PHONE = "profile_details_identifier_phone"
            const val PROFILE_DETAILS_IDENTIFIER_PASSWORD = "profile_details_identifier_password"
            const val COMPARATOR_DETAILS = "comparator_details"
            const val VALID_EMAIL = "valid_email"
            const val VALID_CODE = "valid_code"
            const val SHARE_PRODUCT_EVENT = "share_product_event"
            const val ADD_PRODUCT_TO_WISHLIST = "add_product_to_wishlist"
            const val APP_LOCK = "app_lock"
            const val CONTACT = "contact"
            const val PURCHASE_CANCEL_RETURN = "purchase_cancel_return"
            const val APP_STORE_PAGE = "app_store_page"
            const val APPLE_CARE_PLUS_ACTIVE_CONTRACTS = "apple_care_plus_active_contracts"
            const val APPLE_CARE_PLUS_INACTIVE_CONTRACTS = "apple_care_plus_inactive_contracts"
            const val PURCHASE_UPDATE_LVB = "purchase_update_lvb"
            const val DELIVERY_FORM = "delivery_form"
            const val MKP_SELLER_CONTACT = "mkp_seller_contact"
            const val MKP_SELLER_REVIEW = "mkp_seller_review"
            const val CHANGE_PASSWORD = "change_password"

            const val CATEGORY = "category"
            const val HANDLE_INCIDENT = "handle_incident"
            const val FAVORITE_SELLER = "favorite_seller"
            const val PRODUCT_REVIEW_DETAILS = "product_review_details"

            /**
             * All four DURABLIFE_ paths share the durablife_ prefix. The Arg keys with the same
             * prefix are longer strings, so none of them equals one of these paths.
             */
            const val DURABLIFE_WELCOME = "durablife_welcome"
            const val DURABLIFE_DEVICES = "durablife_devices"
            const val DURABLIFE_FOLLOW_UP = "durablife_follow_up"
            const val DURABLIFE_DEVICE_DETAIL = "durablife_device_detail"
        }
    }

    /**
     * Route holds a fully qualified class name, not a short snake_case string, so it never equals
     * any Path value.
     */
    class Route {
        companion object {
            /**
             * The route name of MainDestination.Identifier (its serial name), so it must change if
             * that class is moved or renamed.
             */
            const val IDENTIFIER = "com.elsavia.navigation.MainDestination.Identifier"
        }
    }

    /**
     * Argument key strings. Some values repeat Path values exactly: product, universe,
     * login_identifier, login_password and store_additional_info appear in both classes. Constants
     * in different classes are still equal strings when their text matches; the nesting does not
     * keep them apart.
     */
    class Arg {
        companion object {
            const val WORKFLOW = "workflow"
            const val WORKFLOW_SKIP = "workflow_skip"
            const val FROM_ADDRESS = "from_address"
            const val ORDER_ID = "order_id"
            const val LIST_NAME_COMPARISON = "list_name_comparison"
            const val PRODUCT_COMPARISON = "product_comparison"
            const val CHATBOT_ASSITANT_TYPE = "chatbot_assistant_type"
            const val CHATBOT_CURRENT_PAGE_TYPE = "chatbot_current_page_type"
            const val CHATBOT_PIMIDS = "chatbot_pimids"
            const val CHATBOT_METADATA = "chatbot_metadata"
            const val CHATBOT_SAV_BUYING_DATE = "chatbot_sav_buying_date"
            const val STORE_DATA = "store_data"

            const val PRODUCT = "product"
            const val PIM_ID = "pim_id"
            const val SKU_ID = "sku_id"
            const val PRODUCT_ID = "product_id"
            const val STORE_ID = "store_id"
            const val UNIVERSE = "universe"
            const val PRODUCT_STORE_ID = "product_store_id"
            const val SELLER_NAME = "seller_name"
            const val PRODUCT_OFFER_ID = "product_offer_id"
            const val PRODUCT_IS_TOP_PRODUCT = "product_is_top_product"
            const val PRODUCT_ANCHOR = "product_anchor"

            const val SEARCH_REDIRECT_LINK = "search_redirect_link"

            /**
             * Every WEBVIEW_ value repeats the webview_ prefix, so webview_title never collides
             * with the plain title key defined further down.
             */
            const val WEBVIEW_IS_CAAST = "webview_is_caast"
            const val WEBVIEW_BEHAVIOR = "webview_behavior"
            const val WEBVIEW_URL = "webview_url"
            const val WEBVIEW_TITLE = "webview_title"
            const val WEBVIEW_HIDE_NAVBAR = "webview_hide_navbar"
            const val WEBVIEW_FEEDBACK_PRODUCTS = "webview_feedback_products"
            const val WEBVIEW_AUTH_USERNAME = "webview_auth_username"
            const val WEBVIEW_AUTH_PASSWORD = "webview_auth_password"
            const val WEBVIEW_CHECK_PDF = "webview_check_pdf"
            const val WEBVIEW_TYPE_EVENT = "webview_type_event"
            const val WEBVIEW_PARAMS_EVENT = "webview_params_event"

            /**
             * SORT (sort) and SORTS (sorts) below are different keys. CHOICES holds
             * search_choices, not choices.
             */
            const val SORT = "sort"
            const val CHOICES = "search_choices"

            const val PRODUCT_THUMBNAIL = "product_thumbnail"
            const val PRODUCT_NAME = "product_name"
            const val PRODUCT_IMAGE = "product_image"

            const val INVOICE_URLS = "invoice_urls"
            /**
             * CHATBOT holds chatbot_args. It differs both from Path.CHATBOT and from the chatbot_
             * prefixed keys above.
             */
            const val CHATBOT = "chatbot_args"
            const val RETURN_URL = "return_url"

            const val MEDIAS = "medias"
            const val INDEX = "index"
            const val PAGE = "page"

            /**
             * The three PURCHASE_IS_ keys drop the purchase prefix in their values (is_parent,
             * is_pending, is_return), unlike PURCHASE_ID and the others in this group.
             */
            const val PURCHASE_IS_PARENT = "is_parent"
            const val PURCHASE_IS_PENDING = "is_pending"
            const val PURCHASE_IS_RETURN = "is_return"
            const val PURCHASE_PRODUCT = "purchase_product"
            const val PURCHASE_ID = "purchase_id"
            const val PURCHASE_SALE_ID = "purchase_sale_id"
            const val PURCHASE = "purchase"
            const val IS_FIRST_LAUNCH = "is_first_launch"
            const val IS_FROM_PURCHASE = "is_from_purchase"
            const val LABEL = "label"

            const val ADDRESS = "address"
            const val STORE_ADDITIONAL_INFO = "store_additional_info"

            const val IS_REVIEWABLE = "is_reviewable"
            const val REVIEW = "review"

            const val SLUG = "slug"

            const val STORE_LOCAL_EVENTS = "store_local_events"
            const val STORE_LOCAL_EVENT = "store_local_event"

            const val USER_ADDRESS = "user_address"
            const val SELLER_LOCATION = "seller_location"
            const val VALIDATION_SOURCE = "validation_source"
            const val PAYMENT_METHOD = "payment_method"
            const val PAYMENT_METHOD_DELETED = "payment_method_deleted"
            const val BARCODE = "barcode"
            const val PRODUCT_SEARCH_QUERY = "product_search_query"
            const val QUERY = "query"
            const val PRODUCT_BRAND = "product_brand"

            const val BUY_AGAIN_PRODUCT = "buy_again_product"
            const val DELIVERY_DATE = "delivery_date"
            const val SORTS = "sorts"

            const val TITLE = "title"
            const val DESCRIPTION = "description"
            const val MK_THREAD = "mk_thread"
            const val BUNDLE_NUMBER = "bundle_number"

            const val WISHLIST_ID = "wishlist_id"
            /**
             * This value carries no wishlist_ prefix: it is product_item_list.
             */
            const val WISHLIST_PRODUCT_ITEM_LIST = "product_item_list"
            /**
             * The value is product_id, the same string as PRODUCT_ID. In a single Bundle or
             * argument map the two therefore name one slot, and a second put under either constant
             * overwrites the first.
             */
            const val WISHLIST_PRODUCT_ID = "product_id"

            /**
             * All five FILTERS_ keys keep a filters_ prefix in their values, so none of them
             * equals Path.FILTERS.
             */
            const val FILTERS_FACETS = "filters_facets"
            const val FILTERS_FIXED_FACETS = "filters_fixed_facets"
            const val FILTERS_SEARCH = "filters_search"
            const val FILTERS_TOTAL = "filters_total"
            const val FILTERS_INPUTS = "filters_inputs"
            /**
             * LOGIN_REDIRECTION_PARAMS is LOGIN_REDIRECTION plus _params, so a prefix match on the
             * shorter key would also match the longer one.
             */
            const val LOGIN_REDIRECTION = "login_redirection"
            const val LOGIN_REDIRECTION_PARAMS = "login_redirection_params"
            const val LOGIN_ORIGIN = "login_origin"
            const val PRODUCT_ALGOLIA_QUERY_ID = "product_algolia_query_id"
            const val PRODUCT_ALGOLIA_INDEX_NAME = "product_algolia_index_name"

            const val RESET_MODE = "reset_mode"
            const val LOGIN_IDENTIFIER = "login_identifier"
            const val LOGIN_PASSWORD = "login_password"
            const val LOGIN_REGISTER = "login_register"
            const val LOGOUT_REDIRECT = "logout_redirect"
            const val WISHLISTS_DISPLAY_INSPIRATION = "wishlists_display_inspiration"
            const val INFINITY_CONTRACTS = "infinity_contracts"
            const val INSURANCE_APPLE_CARE_CONTRACTS = "insurance_apple_care_contracts"
            const val PRIVACY_HIGHLIGHT = "privacy_highlight"
            const val SHARE_PRODUCT_ID = "share_product_id"
            const val SHARE_PRODUCT_THUMBNAIL = "share_product_thumbnail"
            const val SHARE_PRODUCT_CAT1 = "share_product_cat1"
            const val SHARE_PRODUCT_IS_IN_WISHLIST = "share_product_is_in_wishlist"
            const val SEARCH_TYPE = "search_type"
            const val DURABLIFE_FOLLOW_UP_FOLDER_ID = "durablife_follow_up_folder_id"

            const val HANDLE_INCIDENT_OPENING_RESON_CODE = "handle_incident_opening_reason_code"
            const val HANDLE_INCIDENT_MKP_SALE_ID = "handle_incident_mkp_sale_id"
            const val HANDLE_INCIDENT_MKP_LINE_ID = "handle_incident_mkp_line_id"
            const val HANDLE_INCIDENT_MODE = "handle_incident_mode"
            const val MKP_SELLER_NAME = "mkp_seller_name"

            const val APP_LOCK_MESSAGE = "app_lock_message"

            /**
             * The three DURABLIFE_DEVICE_DETAIL_ keys embed the full text of
             * Path.DURABLIFE_DEVICE_DETAIL followed by a suffix. They share that text but never
             * equal the path.
             */
            const val DURABLIFE_DEVICE_DETAIL_SALE_ID = "durablife_device_detail_sale_id"
            const val DURABLIFE_DEVICE_DETAIL_SUPPORT_CASE_ID = "durablife_device_detail_support_case_id"
            const val DURABLIFE_DEVICE_DETAIL_PRODUCT_REFERENCE = "durablife_device_detail_product_reference"
        }
    }
}
