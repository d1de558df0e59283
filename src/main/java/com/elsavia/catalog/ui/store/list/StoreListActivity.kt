/*
 * Hosts the store list screen: onCreate inflates act_store_list and places a StoreListFragment,
 * created with true, in the root container.
 */
package com.elsavia.catalog.ui.store.list

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.exitModalWay

import com.elsavia.catalog.R
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity

class StoreListActivity : DummyElsaviaActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed(), so the default back handling happens first.
        exitModalWay()
    }

    companion object {
        /**
         * Builds an explicit Intent; callers start the activity themselves.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, StoreListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_store_list)

        // replace swaps out whatever R.id.root holds, so this fragment is the only one shown
        // there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.root, StoreListFragment.create(true))
            .commit()
    }
}
