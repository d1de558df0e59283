package com.elsavia.catalog.ui.views.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.SearchView

/**
 * The app's search field: appcompat's SearchView with a secondary button at its end (the user's
 * location, a scan), shown once setSecondaryButtonClickListener gives it something to do.
 */
class BlgSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.searchViewStyle
) : SearchView(context, attrs, defStyleAttr) {

    private val secondaryButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_mylocation)
        background = null
        visibility = GONE
    }

    init {
        addView(secondaryButton)
    }

    fun setSecondaryButtonClickListener(listener: (View) -> Unit) {
        secondaryButton.setOnClickListener(listener)
        secondaryButton.visibility = VISIBLE
    }
}
