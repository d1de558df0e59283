/*
 * Draws a small home-screen widget as a rounded, full-size column with two centred rows of two
 * tappable icons each, and a 12 dp spacer between the rows. provideGlance hands the layout to
 * Glance through provideContent, wrapping MyContent in BLGlanceTheme. Each icon is an ImageWidget
 * whose uri picks the deep link it opens. Only the first icon passes true for isLogo, so it keeps
 * its own colours while the other three are tinted.
 */
package com.elsavia.widgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.size
import com.elsavia.core.R

class AppWidgetSmall : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            BLGlanceTheme {
                MyContent()
            }
        }
    }

    @Composable
    private fun MyContent() {

        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .background(GlanceTheme.colors.background)
                .cornerRadius(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ImageWidget(R.drawable.picto_bbloc, true, uri = "home")
                // The gap is 30 dp and each icon uses ImageWidget's default 35 dp, so the row's
                // content is 35 + 30 + 35 = 100 dp wide.
                Spacer(GlanceModifier.size(30.dp))
                ImageWidget(R.drawable.picto_widget_search, uri = "search")
            }

            Spacer(GlanceModifier.size(12.dp))

            // This row does not fill the width, so its centring comes from the column's
            // CenterHorizontally alignment.
            Row(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ImageWidget(R.drawable.picto_wishlist, uri = "wishlist")
                Spacer(GlanceModifier.size(30.dp))
                ImageWidget(R.drawable.picto_account, uri = "account")
            }
        }
    }
}
