/*
 * Implements all three TabLayout tab callbacks as empty methods, so a subclass overrides only the
 * callbacks it needs.
 */
package com.elsavia.catalog.ui.views.tabs

import com.google.android.material.tabs.TabLayout

open class OnTabSelectedListenerImpl : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {}
}
