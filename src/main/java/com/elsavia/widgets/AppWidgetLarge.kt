/*
 * Renders a home-screen widget as a rounded, themed panel that holds a search button above a row
 * of four icons. The receiver creates this widget, and provideGlance wraps the layout in
 * BLGlanceTheme so that GlanceTheme.colors resolve to the widget's light or dark scheme. The
 * search button opens a deep link through an ACTION_VIEW intent. Each icon is handed to
 * ImageWidget with a drawable, a logo flag and a short route string.
 */
package com.elsavia.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.OutlineButton
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width

class AppWidgetLarge: GlanceAppWidget() {

    /**
     * Gap placed between each pair of the four icons, which gives the row three 40dp gaps in
     * addition to the icons.
     */
    private val spacerIconWidth = 40.dp

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // provideContent supplies the composition, and the context captured here is used later to
        // read string resources.
        provideContent {
            BLGlanceTheme {
                MyContent(context)
            }
        }
    }

    @Composable
    private fun MyContent(context: Context) {

        val modifierAll = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.background)
            .cornerRadius(24.dp)


        Column (
            modifier = modifierAll,
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The fixed 260dp width keeps the button and the icon row the same width, centred in
            // the full-size column whatever the widget's size.
            Box(modifier = GlanceModifier.width(260.dp)) {

                Column {

                    val modifier = GlanceModifier
                        .fillMaxWidth()
                        .height(40.dp)

                    // The button text comes from the core module's string resources, and a tap
                    // starts whichever activity handles the blgapp search URI.
                    OutlineButton(
                        text = context.resources.getString(com.elsavia.core.R.string.search_product_hint),
                        contentColor = GlanceTheme.colors.primary,
                        icon = ImageProvider(com.elsavia.core.R.drawable.picto_search),
                        modifier = modifier,
                        onClick = actionStartActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("blgapp://search")
                            )
                        )
                    )

                    // Vertical gap between the search button and the icon row.
                    Spacer(modifier = GlanceModifier.size(12.dp))


                    Row(
                        modifier = GlanceModifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Only this first icon sets isLogo to true; the other three pass false
                        // along with their own route strings.
                        ImageWidget(
                            drawable = com.elsavia.core.R.drawable.picto_bbloc,
                            isLogo = true,
                            uri = "home",
                        )

                        Spacer(modifier = GlanceModifier.size(spacerIconWidth))

                        ImageWidget(
                            drawable = com.elsavia.core.R.drawable.picto_shopping_bag,
                            isLogo = false,
                            uri = "cart"
                        )

                        Spacer(modifier = GlanceModifier.size(spacerIconWidth))

                        ImageWidget(
                            drawable = com.elsavia.core.R.drawable.picto_wishlist,
                            isLogo = false,
                            uri = "wishlist"
                        )

                        Spacer(modifier = GlanceModifier.size(spacerIconWidth))

                        ImageWidget(
                            drawable = com.elsavia.core.R.drawable.picto_account,
                            isLogo = false,
                            uri = "account"
                        )
                    }
                }
            }
        }
    }
}
