package com.elsavia.core.ui.compose

import kotlinx.coroutines.CoroutineScope

abstract class ViewModelSlice {
    /**
     * Reading this before invoke throws.
     */
    lateinit var viewModelScope: CoroutineScope

    operator fun invoke(scope: CoroutineScope) {
        // Set first so afterInit overrides can use it.
        viewModelScope = scope
        afterInit()
    }

    /**
     * Override to run code once the scope has been set
     */
    open fun afterInit() {
    }
}
