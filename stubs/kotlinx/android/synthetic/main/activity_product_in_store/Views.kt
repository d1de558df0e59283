// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// activity_product_in_store (Kotlin 2 has no such plugin): one property on an Activity per view that ProductInStoreActivity uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
package kotlinx.android.synthetic.main.activity_product_in_store

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R

/**
 * Each accessor in this file calls findViewById every time it is read. The plugin's Activity
 * accessors cached each view after the first lookup.
 */
val Activity.pageLoader get() = findViewById<View>(R.id.pageLoader)
val Activity.main_recommendations_radio_group get() = findViewById<RadioGroup>(R.id.main_recommendations_radio_group)
val Activity.main_recommendations_widget1_button get() = findViewById<RadioButton>(R.id.main_recommendations_widget1_button)
val Activity.main_recommendations_widget2_button get() = findViewById<RadioButton>(R.id.main_recommendations_widget2_button)
val Activity.product_rating_missing get() = findViewById<View>(R.id.product_rating_missing)
val Activity.product_reviews_services_button get() = findViewById<View>(R.id.product_reviews_services_button)
val Activity.product_reviews get() = findViewById<View>(R.id.product_reviews)
val Activity.product_image get() = findViewById<ImageView>(R.id.product_image)
val Activity.product_name get() = findViewById<TextView>(R.id.product_name)
val Activity.product_ref get() = findViewById<TextView>(R.id.product_ref)
val Activity.product_current_price get() = findViewById<TextView>(R.id.product_current_price)
val Activity.old_price get() = findViewById<TextView>(R.id.old_price)
val Activity.product_discount get() = findViewById<TextView>(R.id.product_discount)
val Activity.product_eco_part get() = findViewById<TextView>(R.id.product_eco_part)
val Activity.product_rating get() = findViewById<RatingBar>(R.id.product_rating)
val Activity.product_rating_text get() = findViewById<TextView>(R.id.product_rating_text)
val Activity.product_rating_container get() = findViewById<View>(R.id.product_rating_container)
val Activity.product_characteristics get() = findViewById<View>(R.id.product_characteristics)
val Activity.instore_product_presentation get() = findViewById<View>(R.id.instore_product_presentation)
val Activity.cart_plus_button get() = findViewById<View>(R.id.cart_plus_button)
val Activity.product_delivery_promise get() = findViewById<TextView>(R.id.product_delivery_promise)
val Activity.product_store_promise get() = findViewById<View>(R.id.product_store_promise)
val Activity.product_warranty_info_button get() = findViewById<TextView>(R.id.product_warranty_info_button)
val Activity.product_store_name get() = findViewById<TextView>(R.id.product_store_name)
val Activity.store_availability get() = findViewById<TextView>(R.id.store_availability)
val Activity.product_store_promise_hours get() = findViewById<TextView>(R.id.product_store_promise_hours)
val Activity.main_recommendations get() = findViewById<RecyclerView>(R.id.main_recommendations)
