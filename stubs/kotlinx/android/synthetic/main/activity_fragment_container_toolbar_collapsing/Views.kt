// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// activity_fragment_container_toolbar_collapsing (Kotlin 2 has no such plugin): one property on an Activity per view that StoreStrongPointDetailsActivity uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
package kotlinx.android.synthetic.main.activity_fragment_container_toolbar_collapsing

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.views.button.CallToAction

/**
 * Each accessor in this file calls findViewById every time it is read. The plugin's Activity
 * accessors cached each view after the first lookup.
 */
val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.toolbar_logo get() = findViewById<ImageView>(R.id.toolbar_logo)
val Activity.details_strong_point_text get() = findViewById<TextView>(R.id.details_strong_point_text)
val Activity.details_strong_point_image get() = findViewById<ImageView>(R.id.details_strong_point_image)
val Activity.details_strong_point_cta get() = findViewById<CallToAction>(R.id.details_strong_point_cta)
val Activity.details_strong_point_expert_section get() = findViewById<View>(R.id.details_strong_point_expert_section)
val Activity.details_strong_point_expert_section_title get() = findViewById<TextView>(R.id.details_strong_point_expert_section_title)
val Activity.details_strong_point_expert_section_text get() = findViewById<TextView>(R.id.details_strong_point_expert_section_text)
val Activity.details_strong_point_expert_section_image get() = findViewById<ImageView>(R.id.details_strong_point_expert_section_image)
val Activity.details_strong_point_gallery_section get() = findViewById<View>(R.id.details_strong_point_gallery_section)
val Activity.details_strong_point_gallery_section_title get() = findViewById<TextView>(R.id.details_strong_point_gallery_section_title)
val Activity.details_strong_point_gallery_section_text get() = findViewById<TextView>(R.id.details_strong_point_gallery_section_text)
val Activity.details_strong_point_gallery_section_image get() = findViewById<ImageView>(R.id.details_strong_point_gallery_section_image)
val Activity.details_strong_point_catalog_section get() = findViewById<View>(R.id.details_strong_point_catalog_section)
val Activity.details_strong_point_catalog_section_title get() = findViewById<TextView>(R.id.details_strong_point_catalog_section_title)
val Activity.details_strong_point_catalog_section_text get() = findViewById<TextView>(R.id.details_strong_point_catalog_section_text)
val Activity.details_strong_point_catalog_section_image get() = findViewById<ImageView>(R.id.details_strong_point_catalog_section_image)
val Activity.details_strong_point_catalog_section_cta get() = findViewById<CallToAction>(R.id.details_strong_point_catalog_section_cta)
val Activity.call_to_action_visit get() = findViewById<CallToAction>(R.id.call_to_action_visit)
