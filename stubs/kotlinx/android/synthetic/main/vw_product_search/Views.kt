// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// vw_product_search (Kotlin 2 has no such plugin): one property on a Fragment per view that ProductSearchFragment uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
package kotlinx.android.synthetic.main.vw_product_search

import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.views.ErrorView
import com.google.android.material.appbar.AppBarLayout

val Fragment.app_bar get() = AppBarLayout::class.java.cast(view?.findViewById(R.id.app_bar))
val Fragment.empty_view get() = TextView::class.java.cast(view?.findViewById(R.id.empty_view))
val Fragment.error_view get() = ErrorView::class.java.cast(view?.findViewById(R.id.error_view))
val Fragment.filters_button get() = View::class.java.cast(view?.findViewById(R.id.filters_button))
val Fragment.filters_summary get() = RecyclerView::class.java.cast(view?.findViewById(R.id.filters_summary))
val Fragment.grid_button get() = ImageView::class.java.cast(view?.findViewById(R.id.grid_button))
val Fragment.loader get() = View::class.java.cast(view?.findViewById(R.id.loader))
val Fragment.media_image get() = ImageView::class.java.cast(view?.findViewById(R.id.media_image))
val Fragment.media_layer get() = TextureView::class.java.cast(view?.findViewById(R.id.media_layer))
val Fragment.products_recycler get() = RecyclerView::class.java.cast(view?.findViewById(R.id.products_recycler))
val Fragment.sort_button get() = View::class.java.cast(view?.findViewById(R.id.sort_button))
val Fragment.sort_button_type get() = TextView::class.java.cast(view?.findViewById(R.id.sort_button_type))
val Fragment.toolbar get() = Toolbar::class.java.cast(view?.findViewById(R.id.toolbar))
