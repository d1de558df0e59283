/*
 * Contract for checking, requesting and reporting runtime permissions, plus extensions that fold
 * arrays of PermissionResult. The withPermissions overloads take an activity or fragment source, a
 * request mode that defaults to QUIET, a callback and the permissions, and return a Boolean. The
 * array extensions work on per-permission results like those returned by
 * onRequestPermissionsResults.
 */
package com.elsavia.core.managers

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elsavia.core.utils.PermissionsRequester
import com.elsavia.data.utils.ActivityStarter

interface PermissionsManager {

    fun getPermissionState(context: Context, permission: String): PermissionResult

    fun hasPermission(context: Context, permission: String): Boolean =
		getPermissionState(context, permission) == PermissionResult.GRANTED

	fun isPermissionAskedOnce(context: Context, permission: String): Boolean

    fun requestPermissions(
        requester: PermissionsRequester,
        permissions: Array<String>,
        requestCode: Int
    )

    fun onRequestPermissionsResult(
        requester: PermissionsRequester,
        permissions: Array<out String>,
        grantResults: IntArray
    ): PermissionResult

    fun onRequestPermissionsResults(
        requester: PermissionsRequester,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Array<PermissionResult>

	fun displayPermissionSettingsDialog(starter: ActivityStarter, @StringRes message: Int)

	fun displayPermissionSettingsDialog(starter: ActivityStarter, message: String)

	// --------------------------------------------- Watchers

	fun withPermissions(
		source: FragmentActivity,
		ask: PermissionsRequestMode = PermissionsRequestMode.QUIET,
		callback: PermissionsCallback,
		vararg permissions: String
	): Boolean

	fun withPermissions(
		source: Fragment,
		ask: PermissionsRequestMode = PermissionsRequestMode.QUIET,
		callback: PermissionsCallback,
		vararg permissions: String
	): Boolean

}


fun Array<out PermissionResult>.areGranted(): Boolean {
    // Returns false at the first entry that is not granted; an empty array counts as granted.
    forEach { if (!it.isGranted) return false }
    return true
}

fun Array<out PermissionResult>.oneIsNotAsked(): Boolean {
    // True as soon as any entry is NOT_ASKED; false for an empty array.
    forEach { if (it == PermissionResult.NOT_ASKED) return true }
    return false
}

/**
 * Convert all the results into one result.
 */
fun Array<out PermissionResult>.condense(): PermissionResult {
    // GRANTED is the neutral value of plus, so it is a safe start. For example, GRANTED, DENIED,
    // NOT_ASKED folds to DENIED and then to NOT_ASKED, and an empty array stays GRANTED.
    var result = PermissionResult.GRANTED

    forEach {
        result += it
    }

    return result
}
