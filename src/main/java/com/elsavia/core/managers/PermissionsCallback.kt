/*
 * Callback that receives permission request results, Parcelable so a pending callback can be kept
 * in saved state. OnResult collapses the results into one granted flag with areGranted. OnGranted
 * calls onGranted only when every result is granted and otherwise does nothing.
 */
package com.elsavia.core.managers

import android.os.Parcel
import android.os.Parcelable

interface PermissionsCallback : Parcelable {

	fun onResults(source: Any, permissions: Array<out String>, asked: Boolean, results: Array<out PermissionResult>)

	abstract class OnResult : PermissionsCallback {

		override fun onResults(source: Any, permissions: Array<out String>, asked: Boolean, results: Array<out PermissionResult>) {
			onResult(results.areGranted())
		}

		abstract fun onResult(isGranted: Boolean)

		override fun describeContents(): Int = 0

		// Nothing is written, so any fields a subclass holds are not carried across a parcel.
		override fun writeToParcel(dest: Parcel, flags: Int) {}

	}

	abstract class OnGranted : PermissionsCallback {

		override fun onResults(source: Any, permissions: Array<out String>, asked: Boolean, results: Array<out PermissionResult>) {
			if (results.areGranted()) {
				onGranted(source, permissions, asked)
			}
		}

		abstract fun onGranted(source: Any, permissions: Array<out String>, asked: Boolean)

		// TODO: gerer le parcelable

	}

}
