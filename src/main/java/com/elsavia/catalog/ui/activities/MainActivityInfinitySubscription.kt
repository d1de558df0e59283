/*
 * Shows the infinity subscription by calling displayInfinitySubscription with true.
 */
package com.elsavia.catalog.ui.activities

internal fun MainActivity.showInfinitySubscription() {
    displayInfinitySubscription(true)
}
