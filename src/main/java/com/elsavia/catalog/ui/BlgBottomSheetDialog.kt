package com.elsavia.catalog.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StyleRes
import com.elsavia.catalog.R
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hannesdorfmann.mosby3.mvp.MvpView
import org.koin.core.Koin
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Standard [BottomSheetDialog] with injection capabilities
 */
abstract class BlgBottomSheetDialog(context: Context, @StyleRes themeResId: Int = R.style.BottomSheetDialogTheme) :
        BottomSheetDialog(context, themeResId), BlgUiComponent {

    /**
     * Koin scope for lookups: the root scope unless a subclass overrides it.
     */
    open val skope: Scope
        get() = getKoin().scopeRegistry.rootScope

    /**
     * Injected tracking adapter
     */
    val tracking: UserTrackingRepo by inject()





    // use the BlgUiComponent getter for the Koin instance
    override fun getKoin(): Koin = super<BlgUiComponent>.getKoin()


    /**
     * hides the soft keyboard of the focused view, if any
     */
    fun hideKeyboard() {
        // Does nothing when no view has focus; the focused view's window token selects the
        // keyboard to hide, and flags 0 requests no options.
        currentFocus?.let { view ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
