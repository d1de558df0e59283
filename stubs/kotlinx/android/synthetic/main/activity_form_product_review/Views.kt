// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// activity_form_product_review (Kotlin 2 has no such plugin): one property on an Activity per view that ProductReviewFormActivity uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
// A view whose class is not in the build yet is typed with its built base class, named beside it.
package kotlinx.android.synthetic.main.activity_form_product_review

import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.elsavia.catalog.R

val Activity.topToolbar get() = findViewById<Toolbar>(R.id.topToolbar)
val Activity.title_view get() = findViewById<AppCompatEditText>(R.id.title_view)  // MaterialEditText, not in the build yet
val Activity.review_text get() = findViewById<AppCompatEditText>(R.id.review_text)  // MaterialEditText, not in the build yet
val Activity.review_pseudo get() = findViewById<AppCompatEditText>(R.id.review_pseudo)  // MaterialEditText, not in the build yet
val Activity.email_view get() = findViewById<AppCompatEditText>(R.id.email_view)  // MaterialEditText, not in the build yet
val Activity.date_view get() = findViewById<TextView>(R.id.date_view)
val Activity.ratingbar_product_review get() = findViewById<RatingBar>(R.id.ratingbar_product_review)
val Activity.switchCGU get() = findViewById<SwitchCompat>(R.id.switchCGU)
val Activity.switchEmailUpdate get() = findViewById<SwitchCompat>(R.id.switchEmailUpdate)
val Activity.tvCGURead get() = findViewById<TextView>(R.id.tvCGURead)
val Activity.pbPublishReview get() = findViewById<Button>(R.id.pbPublishReview)
val Activity.pbProductReviewPublishLoader get() = findViewById<ProgressBar>(R.id.pbProductReviewPublishLoader)
