/*
 * Shows a static refurbished-product info screen under a toolbar whose up button uses a close
 * icon.
 */
package com.elsavia.catalog.ui.product.refurb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity

class RefurbInfosActivity : DummyElsaviaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.product_refurb_infos)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    companion object {
        /**
         * The Intent carries no extras, since the screen needs no input.
         */
        fun intent(context: Context) = Intent(context, RefurbInfosActivity::class.java)
    }

}
