/*
 * Shows the full details of one store news item on a screen with a toolbar. It takes the item, its
 * store and the transport apps from the intent that getIntent builds. onCreate fills in the title,
 * then reveals the image, description, call-to-action, services and date views only when the item
 * carries those values. The call-to-action button opens the item's URL in another app, and the
 * visit button opens the transports bottom dialog for the store.
 */
package com.elsavia.catalog.ui.store.info.actuality.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.utils.MapIcons
import com.elsavia.data.models.rest.store.yext.YextCornerCTADTO
import com.elsavia.data.models.transport.Transport
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.parcelableArrayListArg
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.store.info.actuality.StoreActualityItem
import com.elsavia.catalog.ui.transport.TransportsDialog
import com.elsavia.catalog.ui.views.button.CallToAction
import com.dynatrace.android.callback.Callback
import java.util.UUID

class StoreLocalActualityDetailsActivity : DummyElsaviaActivity() {

    /**
     * Read from the intent extras, so the key constants must match the ones getIntent writes.
     */
    val actualityItem: StoreActualityItem by parcelableArg(ARG_ITEM)

    val storeViewModel: StoreViewModel by parcelableArg(ARG_STORE)

    val transportApps: ArrayList<Transport> by parcelableArrayListArg(ARG_TRANSPORTS)

    override val chatRuleId: UUID = chatManager.storesRuleId

    companion object {
        private const val ARG_ITEM = "actuality"
        private const val ARG_STORE = "store"
        private const val ARG_TRANSPORTS = "transports"

        /**
         * Builds the launch intent. The transports are copied into an ArrayList because
         * putParcelableArrayListExtra accepts only that type.
         */
        fun getIntent(
            context: Context,
            item: StoreActualityItem,
            store: StoreViewModel,
            transportApps: List<Transport>
        ): Intent {
            val intent = Intent(context, StoreLocalActualityDetailsActivity::class.java)
            intent.putExtra(ARG_ITEM, item)
            intent.putExtra(ARG_STORE, store)
            intent.putParcelableArrayListExtra(ARG_TRANSPORTS, ArrayList(transportApps))
            return intent
        }
    }

    /**
     * A null name gives an empty title instead of null.
     */
    val actualityTitle: String get() = actualityItem.name.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.next_store_item_local_actuality_details)

        setSupportActionBar(findViewById(ViewIds.toolbar))

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }

        // The item's own store name wins, and the view model's designation is used only when it is
        // null; the result labels the toolbar subtitle and is passed to the visit button.
        val storeName = actualityItem.storeName ?: storeViewModel.modifiedDesignation

        findViewById<Toolbar>(ViewIds.toolbar).subtitle = storeName

        findViewById<TextView>(ViewIds.detailsActualityTitle).text = actualityItem.name

        // Each optional block below touches its views only when the field is present, so absent
        // fields leave the layout as inflated.
        actualityItem.image?.let {
            findViewById<ImageView>(ViewIds.detailsActualityImage).show(true)
            Images.load(it.url).into(findViewById<ImageView>(ViewIds.detailsActualityImage))
        }

        actualityItem.eventDescription?.let {
            findViewById<TextView>(ViewIds.detailsActualityDescription).show(true)
            findViewById<TextView>(ViewIds.detailsActualityDescription).text = it
        }

        actualityItem.ctaActuality?.let {
            findViewById<CallToAction>(ViewIds.detailsActualityCta).show(true)
            findViewById<CallToAction>(ViewIds.detailsActualityCta).text = it.text
            // The handler is wrapped in Callback enter and exit calls, with exit in finally so it
            // runs even if opening the URL throws.
            findViewById<CallToAction>(ViewIds.detailsActualityCta).setOnClickListener { view ->
                Callback.onClick_ENTER(view)
                try {
                    openActionUrl(it, this, view)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
        }

        actualityItem.eventService?.let { services ->
            var servicesAndGuarantees = ""
            services.forEach {
                servicesAndGuarantees += "\n\u2022 $it"
            }

            if (servicesAndGuarantees.isNotEmpty()) {
                findViewById<AppCompatTextView>(ViewIds.detailsActualityServices).show(true)
                findViewById<AppCompatTextView>(ViewIds.detailsActualityServices).text = servicesAndGuarantees

            }
        }

        actualityItem.eventDate?.let {
            // An empty date counts as absent. When the date is shown, the hour view is revealed
            // with it and gets eventHour as is, even if that is null.
            if (it.isNotEmpty()) {
                findViewById<TextView>(ViewIds.detailsActualityDate).show(true)
                findViewById<TextView>(ViewIds.detailsActualityDate).text = it

                findViewById<TextView>(ViewIds.detailsActualityHour).show(true)
                findViewById<TextView>(ViewIds.detailsActualityHour).text = actualityItem.eventHour
            }
        }

        MapIcons.getEmoji(128075)
        findViewById<CallToAction>(ViewIds.visitStoreButton).text = getString(R.string.nous_rendre_visite)
        findViewById<CallToAction>(ViewIds.visitStoreButton).setOnClickListener { view ->
            Callback.onClick_ENTER(view)
            try {
                showTransports(storeName, this, view)
            } finally {
                Callback.onClick_EXIT()
            }
        }
    }

    private fun openActionUrl(
        action: YextCornerCTADTO,
        activity: StoreLocalActualityDetailsActivity,
        view: View
    ) {
        // A null URL ends the call. Otherwise an ACTION_VIEW intent lets the system pick an app,
        // and if none can handle it the exception is caught and the tap does nothing.
        val url = action.url ?: return
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }.also { intent ->
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    private fun showTransports(
        storeName: String,
        activity: StoreLocalActualityDetailsActivity,
        view: View
    ) {
        val labelTrafic = storeName.replace(" ", "_")

        // Passes this activity as both first arguments, along with the store view model, null and
        // the transports from the extras.
        TransportsDialog.showTransportsBottomDialog(activity, activity, activity.storeViewModel, null, activity.transportApps)
    }
}
