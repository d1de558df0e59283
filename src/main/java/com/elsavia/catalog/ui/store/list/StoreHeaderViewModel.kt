/*
 * Holds a header's title and an optional subtitle, null by default, as one StoreViewModelGroup
 * entry.
 */
package com.elsavia.catalog.ui.store.list

import com.elsavia.catalog.ui.store.info.StoreViewModelGroup

data class StoreHeaderViewModel(
    val title: String,
    val subTitle: String? = null
) : StoreViewModelGroup()
