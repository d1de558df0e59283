package com.elsavia.catalog.ui.product.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.exitPushingLeft
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.product.review.gallery.ProductReviewGalleryActivity
import com.elsavia.catalog.ui.product.review.gallery.ProductReviewGalleryAdapter
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.ui.views.ViewPagerWrapHeight
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.rd.PageIndicatorView
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale

/**
 * Shows one review, read entirely from intent extras. Error callbacks only log.
 */
class ProductReviewDetailsActivity : DummyElsaviaActivity(),
    ProductReviewDetailsView {

    private var adapter: ProductReviewGalleryAdapter? = null

    /**
     * These three extras are always put by intent(), so launch through it.
     */
    val review: ProductReview by parcelableArg(EXTRA_REVIEW)
    val title: String by stringArg(EXTRA_TITLE)
    val pimId: String by stringArg(EXTRA_PIM_ID)

    /**
     * Fixed two-digit day, two-digit month and four-digit year, whatever the device locale.
     */
    private val dateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.product_review_details)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<Toolbar>(ViewIds.toolbar).subtitle = title

        // The model name line shows only when the review belongs to a product other than the one
        // being viewed.
        if (review.productSapId != pimId) {
            findViewById<TextView>(ViewIds.model_name).show(true)
            findViewById<TextView>(ViewIds.model_name).text = getString(R.string.product_review_model_name, review.modelName)
        } else {
            findViewById<TextView>(ViewIds.model_name).show(false)
            findViewById<TextView>(ViewIds.model_name).text = null
        }

        // A missing rating shows "-".
        findViewById<TextView>(ViewIds.rating).setText(review.rating?.toString() ?: "-")
        findViewById<TextView>(ViewIds.user_nickname).text = getString(R.string.product_review_user_nickname, review.userNickname)
        findViewById<TextView>(ViewIds.submission_date).setText(
            getString(R.string.product_review_submission_date, dateFormat.format(review.submissionDateTime))
        )

        if (review.experienceTime == null) {
            findViewById<TextView>(ViewIds.experience_time).show(false)
            findViewById<TextView>(ViewIds.experience_time).text = null
        } else {
            findViewById<TextView>(ViewIds.experience_time).show(true)
            findViewById<TextView>(ViewIds.experience_time).text =
                getString(R.string.product_review_you_own_for, dateFormat.format(review.experienceTime))
        }
        // A null or blank title removes the view from the layout. The review text below follows
        // the same rule.
        findViewById<TextView>(ViewIds.review_title).also { textView ->
            review.title
                ?.takeIf(String::isNotBlank)
                .let { text ->
                    if (text == null) {
                        textView.text = null
                        textView.visibility = View.GONE
                    } else {
                        textView.text = text
                        textView.visibility = View.VISIBLE
                    }
                }
        }
        findViewById<TextView>(ViewIds.review_text).also { textView ->
            review.text
                ?.takeIf(String::isNotBlank)
                .let { text ->
                    if (text == null) {
                        textView.text = null
                        textView.visibility = View.GONE
                    } else {
                        textView.text = text
                        textView.visibility = View.VISIBLE
                    }
                }
        }

        // The response body starts collapsed. With no response, the header and arrow are hidden
        // and the text is cleared.
        review.response.let { response ->
            findViewById<ConstraintLayout>(ViewIds.response_layout).show(false)
            if (response == null) {
                findViewById<ImageView>(ViewIds.response_arrow).show(false)
                findViewById<LinearLayout>(ViewIds.response_expandable).show(false)
                findViewById<TextView>(ViewIds.response_text).text = null
            } else {
                findViewById<ImageView>(ViewIds.response_arrow).show(true)
                findViewById<LinearLayout>(ViewIds.response_expandable).show(true)
                findViewById<TextView>(ViewIds.response_text).text = response.text

                findViewById<TextView>(ViewIds.response_name).also { textView ->
                    if (response.name == null) {
                        textView.text = null
                    } else {
                        // The name is followed by the department when present: name "A" with
                        // department "B" gives "A, B". Without a name the line stays empty even if
                        // a department is set.
                        textView.text = listOfNotNull(response.name, response.department).joinToString(", ")
                    }
                }
                findViewById<TextView>(ViewIds.response_date).also { textView ->
                    if (response.date == null) {
                        textView.show(false)
                        textView.text = null
                    } else {
                        textView.show(true)
                        textView.text = dateFormat.format(response.date)
                    }
                }

                // Tapping the header toggles the body. The arrow is at 0° when open and 180° when
                // closed.
                findViewById<LinearLayout>(ViewIds.response_expandable).setOnIntervalClickListener {
                    if (findViewById<ConstraintLayout>(ViewIds.response_layout).visibility == View.GONE) {
                        findViewById<ConstraintLayout>(ViewIds.response_layout).visibility = View.VISIBLE
                        findViewById<ImageView>(ViewIds.response_arrow).rotation = 0f
                    } else {
                        findViewById<ConstraintLayout>(ViewIds.response_layout).visibility = View.GONE
                        findViewById<ImageView>(ViewIds.response_arrow).rotation = 180f
                    }
                }
            }
        }

        // The photo section, its icon and its label show only when there is at least one photo.
        review.photos.isNotEmpty().also { hasPhotos ->
            findViewById<LinearLayout>(ViewIds.photos_layout).show(hasPhotos)
            findViewById<ImageView>(ViewIds.photos_icon).show(hasPhotos)
            findViewById<TextView>(ViewIds.photos_label).show(hasPhotos)
        }
        findViewById<ImageView>(ViewIds.verified_icon).show(review.isVerifiedPurchased)
        findViewById<TextView>(ViewIds.verified_label).show(review.isVerifiedPurchased)

        // Tapping a page opens the gallery screen at that photo's position.
        adapter = ProductReviewGalleryAdapter { position, _ ->
            startActivity(
                ProductReviewGalleryActivity.intent(
                    this,
                    review.photos,
                    position
                )
            )
        }
        findViewById<ViewPagerWrapHeight>(ViewIds.photos_pager).adapter = adapter
        adapter?.setData(review.photos)
        // Bound last, once the pager has its adapter and data.
        findViewById<PageIndicatorView>(ViewIds.page_indicator)
            .setViewPager(findViewById<ViewPagerWrapHeight>(ViewIds.photos_pager))
    }

    /**
     * Resolves the resource ids, then goes through the String overload, which only logs.
     */
    override fun onError(title: Int, desc: Int) {
        onError(getString(title), getString(desc))
    }

    override fun showErrorDialog(title: Int, message: Int) {
        onError(title, message)
    }

    override fun onError(title: String, desc: String) {
        Timber.e(Exception(), "$title : $desc")
    }

    /**
     * No loader is shown on this screen.
     */
    override fun showLoader(show: Boolean) {
    }

    /**
     * Runs right after finish() on every close path, Up and back included.
     */
    override fun finish() {
        super.finish()
        exitPushingLeft()
    }

    companion object {
        const val EXTRA_REVIEW = "review"
        const val EXTRA_TITLE = "title"
        const val EXTRA_PIM_ID = "pim_id"

        /**
         * sapId is stored under EXTRA_PIM_ID and compared with review.productSapId to decide on
         * the model name line.
         */
        fun intent(context: Context, review: ProductReview, title: String, sapId: String) =
            Intent(context, ProductReviewDetailsActivity::class.java)
                .apply {
                    putExtra(EXTRA_REVIEW, review)
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_PIM_ID, sapId)
                }
    }
}
