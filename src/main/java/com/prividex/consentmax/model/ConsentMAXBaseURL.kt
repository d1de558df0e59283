/*
 * Chooses the preproduction or production API root; both end with a slash.
 */
package com.prividex.consentmax.model

enum class ConsentMAXBaseURL(val url: String) {
    PREPROD("https://consent-ppd.vendor.example/api/v1/"),
    PROD("https://consent.vendor.example/api/v1/");
}
