/*
 * Styles this text view from a text component and does nothing for any other kind. It builds
 * full-width, content-height layout params with margins, caps the line count only when one is
 * given, then sets text color, size in sp and gravity. The last step passes the view and component
 * to c.f.a_6.a.
 */
package com.batch.android.r0

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.batch.android.e.t
import com.batch.android.g0.c
import com.batch.android.k0.a
import com.batch.android.o0.b

/**
 * Standard text view with a style
 */
class g(context: Context) : AppCompatTextView(context), f {
    override fun a(component: c) {
        // Any other component kind makes the method return before any property is set, so the view
        // keeps its earlier state.
        if (component !is c.i) {
            t.c("Messaging", "Trying to apply a non-text style")
            return
        }

        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Margins
        params.setMargins(
                a.a(component.u().c()),
                a.a(component.u().f()),
                a.a(component.u().e()),
                a.a(component.u().b())
        )
        // The margins are set before the params are assigned, so the layout pass sees them.
        layoutParams = params

        // Lines
        if (component.v() > 0) {
            // Only a positive count applies. For example, 3 shows at most three lines and ends
            // overflow with an ellipsis. A count of zero or less leaves maxLines unchanged.
            val lines = component.v()
            maxLines = lines
            ellipsize = TextUtils.TruncateAt.END
        }

        // Text color
        val textColor = component.r()

        setTextColor(b.c(textColor.a(context)))

        // Text size
        val sizeInSps = component.s()
        // Sp units make the size follow the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeInSps.toFloat())

        // Text alignement
        gravity = component.w().c()

        // Apply common style
        c.f.a_6.a(this, component)
    }
}
