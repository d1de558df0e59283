package com.elsavia.catalog.ui.product.characteristics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.exitPushingLeft
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity

class ProductCharacteristicsActivity : DummyElsaviaActivity() {
    companion object {
        private const val ARG_PRODUCT = "product"

        /**
         * The product travels as a parcelable extra under ARG_PRODUCT, which the product delegate
         * reads back.
         */
        fun intent(context: Context, product: ElsaviaProduct): Intent =
                Intent(context, ProductCharacteristicsActivity::class.java).apply {
                    putExtra(ARG_PRODUCT, product)
                }
    }
    private val product by parcelableArg<ElsaviaProduct>(ARG_PRODUCT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.catalog_activity_product_characteristics)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val recycler_view = findViewById<RecyclerView>(ViewIds.recyclerView)
        recycler_view.setHasFixedSize(false)
        recycler_view.layoutManager = LinearLayoutManager(recycler_view.context)
        // Links tapped in any characteristic value, however deeply nested, end up in displayUrl.
        val adapter = ProductCharacteristicsAdapter {
            displayUrl(it)
         }
        recycler_view.adapter = adapter
        // The pictogram strip is always the first row, even when pictos is empty. Groups follow in
        // product order.
        adapter.items = listOf(CharacteristicsItem.PictosItem(product.pictos)) +
                product.characteristics.map { CharacteristicsItem.GroupItem(it) }
    }

    /**
     * Overriding finish applies the exit transition to every path that closes the screen through
     * it.
     */
    override fun finish() {
        super.finish()
        exitPushingLeft()
    }
}
