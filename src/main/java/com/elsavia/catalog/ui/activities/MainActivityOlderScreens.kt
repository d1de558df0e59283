package com.elsavia.catalog.ui.activities

import com.elsavia.catalog.ui.activities.ar.ARActivity
import com.elsavia.catalog.ui.catalog.products.ProductSearchFragment
import com.elsavia.catalog.ui.catalog.products.ProductsComparatorUpdate
import com.elsavia.catalog.ui.nav.StackNavigator
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.data.models.catalog.ProductComparison

// The members of MainActivity the older screens call with their own types (built with them, so
// imported by their callers); the others stand in MainActivity.

fun MainActivity.startAr(urlPathName: String) = startActivity(ARActivity.getIntent(this, urlPathName))

/** Pushes the older screen over the activity's content; back (the displayer's) pops it. */
fun MainActivity.navigate(builder: StackNavigator.StackNavigation.() -> Unit) {
    StackNavigator.StackNavigation().apply(builder).fragment?.let {
        supportFragmentManager.beginTransaction().add(android.R.id.content, it).addToBackStack(null).commit()
    }
}

/** The products the comparator bar shows, and the comparison opens. */
fun MainActivity.updateComparator(products: List<ProductComparison>?) {
    comparedProducts = products
    supportFragmentManager.fragments.filterIsInstance<ProductSearchFragment>().forEach {
        ProductsComparatorUpdate(products, it).invoke()
    }
}

fun MainActivity.displayStore(store: StoreViewModel) = displayer.displayStore(store.store.siteId)
