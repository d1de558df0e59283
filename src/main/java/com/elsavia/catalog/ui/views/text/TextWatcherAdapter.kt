package com.elsavia.catalog.ui.views.text

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose callbacks do nothing, for watchers that only react to some of them. */
abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
