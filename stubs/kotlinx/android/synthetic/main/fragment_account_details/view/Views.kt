// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// fragment_account_details (Kotlin 2 has no such plugin): one property on a View per view that AccountDetailsFragment uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
package kotlinx.android.synthetic.main.fragment_account_details.view

import android.view.View
import com.elsavia.catalog.R

val View.addresses_button get() = findViewById<View>(R.id.addresses_button)
