/*
 * Turns off Sceneform's selection highlight: both hooks do nothing, so a selected node shows no
 * extra visual.
 */
package com.elsavia.catalog.ui.activities.ar

import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.SelectionVisualizer

class BlanckSelectionVisualizer : SelectionVisualizer {
    override fun applySelectionVisual(node: BaseTransformableNode?) { }

    override fun removeSelectionVisual(node: BaseTransformableNode?) { }
}
