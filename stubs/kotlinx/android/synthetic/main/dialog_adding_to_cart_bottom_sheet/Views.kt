// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// dialog_adding_to_cart_bottom_sheet (Kotlin 2 has no such plugin): one property on a Dialog per view that AddingProductToCartBottomSheetDialog uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
package kotlinx.android.synthetic.main.dialog_adding_to_cart_bottom_sheet

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.elsavia.catalog.R

val Dialog.loader_container get() = findViewById<View>(R.id.loader_container)
val Dialog.error_layout get() = findViewById<View>(R.id.error_layout)
val Dialog.confirmation_container get() = findViewById<View>(R.id.confirmation_container)
val Dialog.textViewErrorCart get() = findViewById<TextView>(R.id.textViewErrorCart)
