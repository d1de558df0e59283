/*
 * Holds a single Android flag that defaults to false when absent.
 */
package com.elsavia.catalog.models.apnl

data class SwitchPushAppModel (
    val android: Boolean = false

)
