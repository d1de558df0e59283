/*
 * Names the store picker's two tabs, each with a fixed index.
 */
package com.elsavia.core.ui.compose.store

enum class StorePickerTab(val index: Int) { LIST(0), MAP(1) }
