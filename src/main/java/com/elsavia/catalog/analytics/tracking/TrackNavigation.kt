package com.elsavia.catalog.analytics.tracking

import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page

/** A navigation click of the older screens: its name on the page, with its intention as label and its type as category. */
fun UserTrackingRepo.trackNavigation(page: Page?, intention: String, name: String, type: String) =
    trackClickNavigation(source = page ?: Page.UNKNOWN, clickName = name, label = intention, category = type)

/** A click of the older screens on a page: its name, with the page's navigation label and its type as category. */
fun UserTrackingRepo.trackEvent(page: Page?, label: String, name: String, type: String) =
    trackClickNavigation(source = page ?: Page.UNKNOWN, clickName = name, label = label, category = type)
