package com.elsavia.catalog.ui.store.info.team.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import com.elsavia.catalog.R
import com.elsavia.catalog.geoloc.GeolocService
import com.elsavia.catalog.utils.LocationUtils
import com.elsavia.catalog.utils.MapIcons
import com.elsavia.data.models.transport.Transport
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.parcelableArrayListArg
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.store.info.team.StoreTeamMemberViewObject
import com.elsavia.catalog.ui.transport.TransportsDialog
import com.elsavia.catalog.ui.views.button.CallToAction
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

/**
 * Shows one store team member; getIntent puts the member, the store and the transports list that
 * these delegates read back.
 */
class StoreTeamMemberActivity : DummyElsaviaActivity() {
    val member by parcelableArg<StoreTeamMemberViewObject>(EXTRA_ITEM)
    val store by parcelableArg<StoreViewModel>(EXTRA_STORE)
    val transports: ArrayList<Transport> by parcelableArrayListArg<Transport>(EXTRA_TRANSPORTS)
    /**
     * A new rule id is created for each activity instance, when the instance is constructed.
     */
    override val chatRuleId: UUID = chatManager.createRuleId()
    /**
     * Lazy, so the service is looked up on the first tap of the call to action, not in onCreate.
     */
    val geoloc: GeolocService by lazy { skope.get<GeolocService>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_team_member)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
        }
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
        }

        title = member.memberName ?: ""
        val storeName = store.modifiedDesignation
        // With no member name the default title string is used; a name is passed as the format
        // argument.
        findViewById<Toolbar>(R.id.toolbar).title = member.memberName?.run {
            getString(R.string.store_team_member_title, this)
        } ?: getString(R.string.store_team_member_title_default)
        findViewById<Toolbar>(R.id.toolbar).subtitle = store.modifiedDesignation

        // Blank texts hide their view
        val positionView = findViewById<TextView>(R.id.details_actuality_title)
        // A blank position such as "   " counts as missing, so the view is cleared and hidden, not
        // shown empty.
        val position = member.memberPosition?.takeUnless { it.isBlank() }
        if (position == null) {
            positionView.text = null
            positionView.visibility = View.GONE
        } else {
            positionView.text = position
            positionView.visibility = View.VISIBLE
        }
        val bioView = findViewById<TextView>(R.id.details_actuality_text)
        val bio = member.memberBio?.takeUnless { it.isBlank() }
        if (bio == null) {
            bioView.text = null
            bioView.visibility = View.GONE
        } else {
            bioView.text = bio
            bioView.visibility = View.VISIBLE
        }

        // With a null url the image view keeps its layout visibility and nothing is loaded.
        member.url?.let {
            findViewById<ImageView>(R.id.details_actuality_image).show(true)
            Images.load(it).into(findViewById<ImageView>(R.id.details_actuality_image))
        }

        val contact = getString(R.string.nous_rendre_visite)
        val emoji = MapIcons.ResourceHelper.fromCodePoint(128075)
        // The code point is appended straight after the text, with no separator.
        findViewById<CallToAction>(R.id.call_to_action).setText("$contact$emoji")

        findViewById<CallToAction>(R.id.call_to_action).setOnClickListener {
            storeName.replace(" ", "_")
            val location = geoloc.lastLocation()
            // With no last known location the dialog gets a null LatLng.
            val latLng: LatLng? = location?.let { LocationUtils.toLatLng(it) }
            TransportsDialog.showTransportsBottomDialog(
                this,
                this,
                store,
                latLng,
                transports
            )
        }
    }

    companion object {
        private const val EXTRA_ITEM = "equip"
        private const val EXTRA_STORE = "store"
        private const val EXTRA_TRANSPORTS = "transports"

        fun getIntent(
            context: Context,
            member: StoreTeamMemberViewObject,
            store: StoreViewModel,
            transports: List<Transport>
        ): Intent = Intent(context, StoreTeamMemberActivity::class.java).apply {
            putExtra(EXTRA_ITEM, member)
            putExtra(EXTRA_STORE, store)
            // The list is copied because putParcelableArrayListExtra takes an ArrayList.
            putParcelableArrayListExtra(EXTRA_TRANSPORTS, ArrayList(transports))
        }
    }
}
