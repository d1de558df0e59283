/*
 * Shows review photos in a swipeable ViewPager that opens on a chosen photo. The companion's
 * intent() packs the photos and the start index into extras under fixed keys. The delegated
 * properties read them back under the same keys. onCreate hands the photos to a
 * ProductReviewGalleryAdapter and then moves the pager to the start index.
 */
package com.elsavia.catalog.ui.product.review.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.exitPushingLeft
import androidx.viewpager.widget.ViewPager
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.catalog.ui.intArg
import com.elsavia.catalog.ui.parcelableArrayListArg
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity

class ProductReviewGalleryActivity : DummyElsaviaActivity() {

    companion object {
        private const val EXTRA_ITEMS = "ITEMS"
        private const val EXTRA_INDEX = "INDEX"

        fun intent(context: Context, list: List<ProductReview.Photo>, startPosition: Int): Intent {
            return Intent(context, ProductReviewGalleryActivity::class.java).apply {
                // The extra needs an ArrayList, so any List is wrapped in a new ArrayList first.
                putParcelableArrayListExtra(EXTRA_ITEMS, ArrayList(list))
                putExtra(EXTRA_INDEX, startPosition)
            }
        }
    }

    val list: ArrayList<ProductReview.Photo> by parcelableArrayListArg<ProductReview.Photo>(EXTRA_ITEMS)
    val startPosition: Int by intArg(EXTRA_INDEX)
    private lateinit var adapter: ProductReviewGalleryAdapter

    override val lightStatusBarUnderlay: Boolean = false

    override fun finish() {
        super.finish()
        exitPushingLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_gallery)
        adapter = ProductReviewGalleryAdapter();
        adapter.data = list
        // The adapter must be attached before currentItem is set, because ViewPager ignores
        // setCurrentItem while it has no adapter or no pages.
        findViewById<ViewPager>(ViewIds.pager).adapter = adapter
        // ViewPager clamps the index to the page range. With 3 photos, a start of 5 opens page 2.
        findViewById<ViewPager>(ViewIds.pager).currentItem = startPosition
    }

}
