package com.elsavia.core.ui.compose.navbar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class BalloonShapeTest {
    /** The balloon's outline drawn as a border: the body's bottom edge stops at the arrow and leaves its base open. */
    @Test
    fun theBorderLeavesTheArrowOpen() {
        // 200 x 100 px at density 1: the body ends 14 px above the bottom, at y = 86; the arrow spans x 80..120.
        val outline = BalloonShape(cornerRadius = 8.dp, arrowHeight = 14.dp, arrowWidth = 40.dp)
            .createOutline(Size(200f, 100f), LayoutDirection.Ltr, Density(1f)) as Outline.Generic
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPath(outline.path.asAndroidPath(), Paint().apply { style = Paint.Style.STROKE; strokeWidth = 2f })

        assertNotEquals(0, Color.alpha(bitmap.getPixel(50, 86)))
        assertEquals(0, Color.alpha(bitmap.getPixel(100, 86)))
    }
}
