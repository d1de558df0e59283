/*
 * Checks that ids from both the core R class and the catalog module's R class resolve to resources
 * with the expected entry names, so an id that points at the wrong resource fails here.
 */
package com.elsavia.core

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun theFirstCommitsIdsReachTheirResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("elsavia_app_name", context.resources.getResourceEntryName(R.string.elsavia_app_name))
        assertEquals("widget_provider_large", context.resources.getResourceEntryName(com.elsavia.catalog.R.xml.widget_provider_large))
    }
}
