// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// component_place_suggestion_row (Kotlin 2 has no such plugin): one property on a View per view that StoresAutocompleteAdapter uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
package kotlinx.android.synthetic.main.component_place_suggestion_row.view

import android.view.View
import android.widget.TextView
import com.elsavia.catalog.R

val View.suggest_row_name get() = findViewById<TextView>(R.id.suggest_row_name)
