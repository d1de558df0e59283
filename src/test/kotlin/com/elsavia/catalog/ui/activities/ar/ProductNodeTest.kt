package com.elsavia.catalog.ui.activities.ar

import androidx.test.core.app.ApplicationProvider
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ModelRenderable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductNodeTest {

    @Test
    fun theBoxOutlineHasItsFourDepthEdges() {
        // a 120 x 70 x 10 cm television placed on the floor, as the AR screen places it
        val node = ProductNode(ApplicationProvider.getApplicationContext(), Vector3(1.2f, 0.7f, 0.1f), null, false, null) {}

        // the bars that run front to back sit at mid-depth, on the box's side corners (in mm)
        val depthEdges = node.children.filter { it.renderable is ModelRenderable && it.localPosition.z == 0f && it.localPosition.x != 0f }
        assertEquals(
            listOf(595 to 695, 595 to 5, -595 to 5, -595 to 695),
            depthEdges.map { Math.round(it.localPosition.x * 1000) to Math.round(it.localPosition.y * 1000) }
        )
    }
}
