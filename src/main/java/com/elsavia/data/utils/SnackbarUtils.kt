/*
 * Shows Material snackbars from a string resource or from plain text. Every public call goes
 * through one private helper, which pins the snackbar to the top of its parent, raises its
 * elevation, may override its duration, and applies config before showing it. A null view, or null
 * text, makes a call do nothing.
 */
package com.elsavia.data.utils

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

class SnackbarUtils {

    companion object {
        /**
         * Passed to setDuration in milliseconds, replacing the LENGTH_LONG given to make.
         */
        private const val LONG_DURATION = 4000

        fun showSnackbar(view: View?, @StringRes text: Int) {
            view?.let {
                val snackbar = Snackbar.make(it, text, Snackbar.LENGTH_LONG)
                showSnackbar(snackbar)
            }
        }

        fun showSnackbarLongDuration(view: View?, @StringRes text: Int) {
            view?.let {
                val snackbar = Snackbar.make(it, text, Snackbar.LENGTH_LONG)
                showSnackbar(snackbar, LONG_DURATION)
            }
        }

        fun showSnackbar(view: View?, text: String?) {
            if (view != null && text != null) {
                val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
                showSnackbar(snackbar)
            }
        }

        // Raises the snackbar above other views and anchors it to the top of its parent
        private fun showSnackbar(snackbar: Snackbar, duration: Int? = null) {
            val snackbarViewGroup = snackbar.view
            snackbarViewGroup.z = 200000f
            val params = snackbarViewGroup.layoutParams
            // Each LayoutParams subclass has its own gravity field, so each needs its own branch.
            // RelativeLayout uses a rule instead, and any other params type is left unchanged.
            if (params is CoordinatorLayout.LayoutParams) {
                params.gravity = Gravity.TOP
            } else if (params is LinearLayout.LayoutParams) {
                params.gravity = Gravity.TOP
            } else if (params is FrameLayout.LayoutParams) {
                params.gravity = Gravity.TOP
            } else if (params is RelativeLayout.LayoutParams) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }

            // The params are assigned back so the view picks up the changed gravity or rule.
            snackbarViewGroup.layoutParams = params

            // A null duration keeps the LENGTH_LONG set by make.
            duration?.let { snackbar.setDuration(it) }

            snackbar.config().show()
        }
    }
}
