package com.elsavia.catalog.ui.home.mkp

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.navigation.Displayer
import com.elsavia.catalog.ui.fragments.main.DummyMainFragment
import com.elsavia.catalog.ui.home.carousel.CarouselItem
import com.elsavia.catalog.ui.parcelableArg

class MarketPlaceFragment : DummyMainFragment() {
    override val page: Nothing? = null
    override val layoutResId : Int = com.elsavia.catalog.R.layout.market_place_content

    val item : CarouselItem by parcelableArg(ARG_ITEM)
    /**
     * Resolved on first use, normally the first click. get_activity()!! throws if the fragment is
     * detached by then.
     */
    val displayer : Displayer by lazy { get_activity()!!.displayer }

    private lateinit var adapter : MarketSpaceAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackButton(requireView().findViewById<Toolbar>(ViewIds.toolbar))
        requireView().findViewById<Toolbar>(ViewIds.toolbar).title = item.title
        val rv = requireView().findViewById<RecyclerView>(ViewIds.recycler)
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        val adapter = MarketSpaceAdapter(
                { uri ->
                    uri?.let { deepLinkManager.handleDeepLink(uri, displayer, item.title) }
                }
        )
        rv.adapter = adapter
        adapter.items = item.content
        this.adapter = adapter
    }

    companion object {
        private const val ARG_ITEM = "CAROUSSEL_ITEM"

        fun create(item: CarouselItem)= MarketPlaceFragment().apply {
            // A new fragment has no arguments, so a bundle holding the item is created. ARG_ITEM
            // is the same key handed to parcelableArg, which lets the item be read back after the
            // fragment is recreated.
            arguments = arguments ?: Bundle().apply { putParcelable(ARG_ITEM, item) }
        }
    }
}
