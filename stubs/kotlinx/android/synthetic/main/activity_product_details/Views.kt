// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// activity_product_details (Kotlin 2 has no such plugin): one property on an Activity per view that ProductDetailsActivity uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
package kotlinx.android.synthetic.main.activity_product_details

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.views.ErrorView
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.pageindicator.PageIndicator

/**
 * Each accessor in this file calls findViewById every time it is read. The plugin's Activity
 * accessors cached each view after the first lookup. That cache was cleared only by
 * clearFindViewByIdCache, so repeated reads in a loop or a bind method now repeat the search.
 */
val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.error_view get() = findViewById<ErrorView>(R.id.error_view)
val Activity.coordinator_layout get() = findViewById<CoordinatorLayout>(R.id.coordinator_layout)
val Activity.scroll_view get() = findViewById<NestedScrollView>(R.id.scroll_view)
val Activity.loader get() = findViewById<View>(R.id.loader)
val Activity.medias_view_pager get() = findViewById<ViewPager>(R.id.medias_view_pager)
val Activity.medias_view_pager_indicator get() = findViewById<PageIndicator>(R.id.medias_view_pager_indicator)
val Activity.product_category get() = findViewById<TextView>(R.id.product_category)
val Activity.product_name get() = findViewById<TextView>(R.id.product_name)
val Activity.product_reference get() = findViewById<TextView>(R.id.product_reference)
val Activity.product_merchant_name get() = findViewById<TextView>(R.id.product_merchant_name)
val Activity.product_numeric_delivery get() = findViewById<View>(R.id.product_numeric_delivery)
val Activity.product_condition get() = findViewById<TextView>(R.id.product_condition)
val Activity.product_state_mention get() = findViewById<View>(R.id.product_state_mention)
val Activity.energy_tag get() = findViewById<ImageView>(R.id.energy_tag)
val Activity.internet_only_icon get() = findViewById<View>(R.id.internet_only_icon)
val Activity.opeco1 get() = findViewById<ImageView>(R.id.opeco1)
val Activity.opeco2 get() = findViewById<ImageView>(R.id.opeco2)
val Activity.product_price get() = findViewById<TextView>(R.id.product_price)
val Activity.product_old_price get() = findViewById<TextView>(R.id.product_old_price)
val Activity.product_reduction get() = findViewById<TextView>(R.id.product_reduction)
val Activity.product_eco_taxe get() = findViewById<TextView>(R.id.product_eco_taxe)
val Activity.private_copy get() = findViewById<TextView>(R.id.private_copy)
val Activity.product_payment_facilities get() = findViewById<View>(R.id.product_payment_facilities)
val Activity.product_not_buyable_web get() = findViewById<View>(R.id.product_not_buyable_web)
val Activity.product_docked_buttons_layout get() = findViewById<View>(R.id.product_docked_buttons_layout)
val Activity.product_rating_layout get() = findViewById<View>(R.id.product_rating_layout)
val Activity.product_no_review get() = findViewById<View>(R.id.product_no_review)
val Activity.product_rating_text get() = findViewById<TextView>(R.id.product_rating_text)
val Activity.product_rating_bar get() = findViewById<RatingBar>(R.id.product_rating_bar)
val Activity.product_add_review get() = findViewById<View>(R.id.product_add_review)
val Activity.product_key_points_title get() = findViewById<TextView>(R.id.product_key_points_title)
val Activity.product_key_points_content get() = findViewById<TextView>(R.id.product_key_points_content)
val Activity.product_key_points_plus_content get() = findViewById<TextView>(R.id.product_key_points_plus_content)
val Activity.product_key_points_layout get() = findViewById<View>(R.id.product_key_points_layout)
val Activity.product_repairability get() = findViewById<ImageView>(R.id.product_repairability)
val Activity.product_presentation get() = findViewById<View>(R.id.product_presentation)
val Activity.product_characteristics get() = findViewById<View>(R.id.product_characteristics)
val Activity.download_documents get() = findViewById<View>(R.id.download_documents)
val Activity.download_notice get() = findViewById<View>(R.id.download_notice)
val Activity.product_details_layout get() = findViewById<View>(R.id.product_details_layout)
val Activity.product_condition_infos get() = findViewById<TextView>(R.id.product_condition_infos)
val Activity.product_condition_infos_layout get() = findViewById<View>(R.id.product_condition_infos_layout)
val Activity.product_condition_infos_text get() = findViewById<TextView>(R.id.product_condition_infos_text)
val Activity.product_condition_infos_more get() = findViewById<View>(R.id.product_condition_infos_more)
val Activity.product_condition_infos_custom_text get() = findViewById<TextView>(R.id.product_condition_infos_custom_text)
val Activity.mkp_leader_warranty_layout get() = findViewById<View>(R.id.mkp_leader_warranty_layout)
val Activity.mkp_leader_warranty_title get() = findViewById<TextView>(R.id.mkp_leader_warranty_title)
val Activity.mkp_leader_warranty_duration get() = findViewById<TextView>(R.id.mkp_leader_warranty_duration)
val Activity.mkp_leader_warranty_details get() = findViewById<View>(R.id.mkp_leader_warranty_details)
val Activity.mkp_offers_layout get() = findViewById<View>(R.id.mkp_offers_layout)
val Activity.mkp_offers_link get() = findViewById<TextView>(R.id.mkp_offers_link)
val Activity.mkp_offers_list get() = findViewById<RecyclerView>(R.id.mkp_offers_list)
val Activity.product_help_choosing_buying_guide get() = findViewById<View>(R.id.product_help_choosing_buying_guide)
val Activity.product_help_choosing_make_appointment get() = findViewById<View>(R.id.product_help_choosing_make_appointment)
val Activity.product_help_choosing_layout get() = findViewById<View>(R.id.product_help_choosing_layout)
val Activity.product_add_to_cart get() = findViewById<CallToAction>(R.id.product_add_to_cart)
val Activity.add_to_cart_local_stock get() = findViewById<CallToAction>(R.id.add_to_cart_local_stock)
val Activity.product_see_recommendations get() = findViewById<CallToAction>(R.id.product_see_recommendations)
val Activity.recommendations_1 get() = findViewById<View>(R.id.recommendations_1)
val Activity.recommendations_2 get() = findViewById<View>(R.id.recommendations_2)
val Activity.available_in_store_mention get() = findViewById<View>(R.id.available_in_store_mention)
val Activity.delivery_free_mention get() = findViewById<View>(R.id.delivery_free_mention)
val Activity.services_summary_labels get() = findViewById<TextView>(R.id.services_summary_labels)
val Activity.services_summary_price get() = findViewById<TextView>(R.id.services_summary_price)
val Activity.services_summary_layout get() = findViewById<View>(R.id.services_summary_layout)
val Activity.product_main_buttons_layout get() = findViewById<View>(R.id.product_main_buttons_layout)
