/*
 * Supplies one full-size photo page per review photo to a ViewPager. Assigning data notifies the
 * pager. Because getItemPosition returns POSITION_NONE, every existing page is then destroyed and
 * rebuilt through instantiateItem. Each page's inflated view also serves as its key object, which
 * isViewFromObject and destroyItem rely on.
 */
package com.elsavia.catalog.ui.product.review.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class ProductReviewGalleryAdapter(
    val listener: ((position: Int, item: ProductReview.Photo) -> Unit)? = null
) : PagerAdapter() {

    var data: List<ProductReview.Photo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Created once from the first container's context and reused for later pages.
     */
    var inflater: LayoutInflater? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (inflater == null) {
            inflater = LayoutInflater.from(container.context)
        }

        // The view is inflated with attachToRoot false and then added by hand, because the adapter
        // itself must place the page in the container.
        val view = inflater!!.inflate(R.layout.item_product_review_gallery, container, false)
        container.addView(view)
        val item = data[position]
        Images.load(item.url).placeholder(R.drawable.ic_product_placeholder)
            .fit()
            .centerInside()
            .into(view.findViewById<ImageView>(ViewIds.carousel_image))
        // The click handler captures this page's position and photo. With no listener, taps do
        // nothing.
        view.setOnIntervalClickListener {
            listener?.invoke(position, item)
        }
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj;
    }

    // Forces every page to be rebuilt when the data changes
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

}
