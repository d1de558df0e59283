/*
 * Switches which launcher entry point of the app is enabled by turning every listed icon component
 * off and then turning the requested one on.
 */
@file:JvmName("AppIconChangeReceiverKt")

package com.elsavia.catalog

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

fun Context.changeAppIcon(aliasName: String) {
    val pm = this.packageManager
    // First disable all icons.
    for (iconClass in AppIconChangeReceiver.ICONS_LIST) {
        // Disabling comes first because the target is also in the list, and enabling it last keeps
        // it on. DONT_KILL_APP keeps the running process alive through each change.
        pm.setComponentEnabledSetting(
            ComponentName(
                this,
                iconClass
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }
    // Then we can enable the new active icon.
    pm.setComponentEnabledSetting(
        ComponentName(
            this,
            aliasName
        ),
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP
    )
}
