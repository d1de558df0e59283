/*
 * Screen contract that the catalog presenter fills with loaded segments.
 */
package com.elsavia.catalog.ui.catalog

import com.elsavia.catalog.models.catalog.Segment
import com.elsavia.catalog.ui.views.ScreenView

interface CatalogView : ScreenView {

    fun displayCatalog(segments: List<Segment>)
}
