/*
 * Checks that a picture in the ERROR state is drawn in the design system's error colour. The test
 * renders the item in an activity of its own, with a fixed screen size and density. It draws the
 * activity's whole decor view into an ARGB bitmap and looks for any pixel that equals the error
 * colour exactly.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.form.picture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.elsavia.data.showScreen
import fr.elsavia.designsystem.theme.DSColorsError
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes the canvas draw real pixels, and the qualifiers fix the decor view's
 * size in pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class TakePictureItemTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A photo whose upload failed, as the review form lists it: its slot is drawn in the error colour. */
    @Test
    fun aPictureInErrorIsDrawnInTheErrorColour() {
        val picture = Picture(Uri.parse("file:///photo.png"), PictureState.ERROR)
        showScreen { Column { TakePictureItem(listOf(picture), 2, onClick = {}, onClickRemovePicture = {}) } }.use { scenario ->
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                // A pixel must match the error colour exactly, so blended edge pixels do not
                // count; a single pixel of the full colour is enough to pass.
                assertTrue(pixels.any { it == DSColorsError().error500.toArgb() })
            }
        }
    }
}
