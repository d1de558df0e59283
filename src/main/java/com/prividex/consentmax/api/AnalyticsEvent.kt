/*
 * Lists the analytics event kinds; each constant carries a lowercase snake_case string in value
 * that matches the constant's own name.
 */
package com.prividex.consentmax.api

/**
 * Analytics event types
 */
enum class AnalyticsEvent(val value: String) {
    DIALOG_DISPLAY("dialog_display"),
    NOTICE_BAR_DISPLAY("notice_bar_display"),
    REJECT_ALL("reject_all"),
    ACCEPT_ALL("accept_all"),
    CUSTOM_CHOICES("custom_choices"),
    DISMISS("dismiss"),
    BRANDS_PAGE_DISPLAY("brands_page_display"),
    PRIVACY_PAGE_DISPLAY("privacy_page_display"),
    SETTINGS_PAGE_DISPLAY("settings_page_display"),
    NO_DISPLAY("no_display"),
    ERROR("error")
}
