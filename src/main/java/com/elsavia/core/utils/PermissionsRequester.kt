/*
 * Gives fragments and activities one interface for requesting runtime permissions, asking whether
 * a rationale should be shown, and reaching a context through ContextHandler. Each wrapper only
 * forwards these calls to the platform object it holds. The companion's wrap functions choose the
 * wrapper. An object that already implements the interface comes back as it is, an Activity or
 * Fragment is wrapped, and anything else gives null.
 */
package com.elsavia.core.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.elsavia.data.utils.ContextHandler

interface PermissionsRequester : ContextHandler {

    fun requestPermissions(permissions: Array<String>, requestCode: Int)
    fun shouldShowRequestPermissionRationale(permission: String): Boolean

    class FragmentWrapper(val fragment: Fragment) : PermissionsRequester {
        override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
            fragment.requestPermissions(permissions, requestCode)
        }

        override fun shouldShowRequestPermissionRationale(permission: String) =
            fragment.shouldShowRequestPermissionRationale(permission)

        /**
         * The fragment's context is null while it is not attached to a host, so callers of this
         * wrapper can get null.
         */
        override fun getContext() = fragment.context
    }

    class ActivityWrapper(private val activity: Activity) : PermissionsRequester {
        override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
            activity.requestPermissions(permissions, requestCode)
        }

        override fun shouldShowRequestPermissionRationale(permission: String) =
            activity.shouldShowRequestPermissionRationale(permission)

        override fun getContext(): Context {
            return activity
        }
    }

    companion object {
        fun wrap(any: Any?): PermissionsRequester? {
            // This check runs first, so an Activity or Fragment that itself implements the
            // interface is returned without a wrapper.
            if (any is PermissionsRequester) return any
            if (any is Activity) return wrap(any)
            if (any is Fragment) return wrap(any)
            return null
        }

        fun wrap(fragment: Fragment) = FragmentWrapper(fragment)
        fun wrap(activity: Activity) = ActivityWrapper(activity)
    }
}
