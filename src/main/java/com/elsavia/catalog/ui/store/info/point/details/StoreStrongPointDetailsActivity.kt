/*
 * Shows the details screen for one store strong point, built from three intent extras that
 * getIntent writes: the item, its store and a list of transports. onCreate inflates a
 * collapsing-toolbar layout and fills the toolbar from the item. It then calls show(true) on the
 * header, expert, gallery and catalogue sections and their parts only when the matching data is
 * present. Links inside HTML text are sent to the deep link manager, and call-to-action buttons
 * open their URL through an ACTION_VIEW intent. The visit button opens the transports bottom
 * dialog for the store.
 */
package com.elsavia.catalog.ui.store.info.point.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.isVisible
import androidx.appcompat.widget.setTextViewHTML
import androidx.appcompat.widget.show
import com.elsavia.catalog.R
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.catalog.utils.MapIcons
import com.elsavia.data.models.transport.Transport
import com.elsavia.data.utils.startActivitySafe
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.parcelableArrayListArg
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.store.info.point.StoreStrongPointItem
import com.elsavia.catalog.ui.transport.TransportsDialog
import kotlinx.android.synthetic.main.activity_fragment_container_toolbar_collapsing.*
import java.util.UUID

class StoreStrongPointDetailsActivity : DummyElsaviaActivity() {

    override val chatRuleId: UUID = chatManager.storesRuleId

    /**
     * These three values are read from the launching intent under the ARG_ keys, so the activity
     * expects to be started with the Intent built by getIntent.
     */
    val item: StoreStrongPointItem by parcelableArg<StoreStrongPointItem>(ARG_ITEM)
    val store: StoreViewModel by parcelableArg<StoreViewModel>(ARG_STORE)
    val transports: ArrayList<Transport> by parcelableArrayListArg<Transport>(ARG_TRANSPORTS)
    val deeplinkManager: DeepLinkManager by inject()

    companion object {

        private const val ARG_ITEM = "strong_point"
        private const val ARG_STORE = "store"
        private const val ARG_TRANSPORTS = "transports"

        // transportApps is copied into a new ArrayList because putParcelableArrayListExtra accepts
        // only an ArrayList, not a plain List.
        fun getIntent(context: Context, item: StoreStrongPointItem, store: StoreViewModel, transportApps: List<Transport>): Intent {
            return Intent(context, StoreStrongPointDetailsActivity::class.java).apply {
                putExtra(ARG_ITEM, item)
                putExtra(ARG_STORE, store)
                putParcelableArrayListExtra(ARG_TRANSPORTS, ArrayList(transportApps))
            }
        }

    }



    /**
     * Runs from the logo load's success callback, so once a logo is shown it stands in for the
     * name and store name.
     */
    private fun hideToolbarTexts() {
        toolbar.title = " "
        toolbar.subtitle = " "
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container_toolbar_collapsing)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        toolbar.title = item.name
        // When the item has no storeName, the subtitle falls back to the store's
        // modifiedDesignation.
        toolbar.subtitle = item.storeName ?: store.modifiedDesignation
        // The texts are cleared only inside success, so they stay in place when the logo does not
        // load.
        Images.load(item.logo?.url).success {
            hideToolbarTexts()
        }.into(toolbar_logo)

        // Header
        item.infoSection?.description?.let {
            // Each link tapped in the HTML description is parsed into a Uri and handed to
            // deeplinkManager along with displayer. The expert, gallery and catalogue texts below
            // handle links the same way.
            details_strong_point_text.setTextViewHTML(it) { link ->
                val uri = Uri.parse(link)
                deeplinkManager.handle(uri, displayer)
            }
            details_strong_point_text.show(true)
        }

        item.infoSection?.image?.let {
            Images.load(it.url).into(details_strong_point_image)
            details_strong_point_image.show(true)
        }

        // The button is shown only when the info section has a CTA. A tap builds an ACTION_VIEW
        // intent from cta.url and launches it through startActivitySafe.
        item.infoSection?.cTA?.let { cta ->
            details_strong_point_cta.show(true)
            details_strong_point_cta.text = cta.text
            details_strong_point_cta.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(cta.url)
                startActivitySafe(intent)
            }
        }

        // Expert
        item.expertSection?.takeIf { it.sectionTitle != null || it.description != null || it.image != null }?.also {
            details_strong_point_expert_section.show(true)

            item.expertSection?.sectionTitle?.let { details_strong_point_expert_section_title.text = it }

            item.expertSection?.description?.let {
                details_strong_point_expert_section_text.setTextViewHTML(it) { link ->
                    val uri = Uri.parse(link)
                    deeplinkManager.handle(uri, displayer)
                }
                details_strong_point_expert_section_text.show(true)
            }
            item.expertSection?.image?.let {
                Images.load(it.url).into(details_strong_point_expert_section_image)
                details_strong_point_expert_section_image.show(true)
            }
        }

        // Gallery
        item.gallerySection?.sectionTitle?.also {
            details_strong_point_gallery_section.show(true)

            item.gallerySection?.sectionTitle?.let { details_strong_point_gallery_section_title.text = it }

            // Unlike the other sections, an empty gallery description string is skipped here and
            // never marks the text view visible.
            item.gallerySection?.description?.takeIf { it.isNotEmpty() }?.let {
                details_strong_point_gallery_section_text.setTextViewHTML(it) { link ->
                    val uri = Uri.parse(link)
                    deeplinkManager.handle(uri, displayer)
                }
                details_strong_point_gallery_section_text.show(true)
            }

            item.gallerySection?.image?.let {
                Images.load(it.url).into(details_strong_point_gallery_section_image)
                details_strong_point_gallery_section_image.show(true)
            }

            // If neither the text view nor the image view is visible after the steps above, the
            // whole gallery section is hidden again. So a gallery with a title but no content does
            // not stay on screen.
            if (!details_strong_point_gallery_section_text.isVisible && !details_strong_point_gallery_section_image.isVisible) details_strong_point_gallery_section.show(false)
        }

        // Catalogue
        item.catalogSection?.takeIf { it.sectionTitle != null }?.also {
            details_strong_point_catalog_section.show(true)

            item.catalogSection?.sectionTitle?.let { details_strong_point_catalog_section_title.text = it }

            item.catalogSection?.description?.let {
                details_strong_point_catalog_section_text.setTextViewHTML(it) { link ->
                    val uri = Uri.parse(link)
                    deeplinkManager.handle(uri, displayer)
                }
                details_strong_point_catalog_section_text.show(true)
            }

            item.catalogSection?.image?.let {
                Images.load(it.url).into(details_strong_point_catalog_section_image)
                details_strong_point_catalog_section_image.show(true)
            }

            item.catalogSection?.cTA?.let { cta ->
                details_strong_point_catalog_section_cta.show(true)
                details_strong_point_catalog_section_cta.text = cta.text
                details_strong_point_catalog_section_cta.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(cta.url)
                    startActivitySafe(intent)
                }
            }


        }


        // Visit
        call_to_action_visit.text = "${getString(R.string.nous_rendre_visite)}${MapIcons.ResourceHelper.fromCodePoint(0x1F44B)}"
        call_to_action_visit.setOnClickListener {
            // The dialog gets the store and the transports list taken from the intent, with null
            // for its fourth argument.
            TransportsDialog.showTransportsBottomDialog(this, this, store, null, transports)
        }
    }
}
