/*
 * Shows a paged product list in a RecyclerView as one flat row list: a count header, an optional
 * augmented-reality banner, product cards with a marketing panel inserted at intervals, and a
 * trailing loading row while more products are expected. init and append store the data and call
 * rebuild, which recomputes the rows and refreshes the whole list. getItemViewType maps each row
 * to a view type, onCreateViewHolder inflates it through loadView, and onBindViewHolder fills the
 * holder. A subclass must supply the product card layout by overriding loadView.
 */
package com.elsavia.catalog.ui.catalog.products

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.util.getQuantityStringOrZero
import com.elsavia.data.utils.toHtml
import com.elsavia.catalog.models.apnl.ARMileRix
import com.elsavia.catalog.models.apnl.MarketingMileRixObject
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.catalog.ui.Images
import com.elsavia.core.ui.escapeSpanned
import com.elsavia.core.utils.formatKeyPointsAndPlus
import com.elsavia.core.utils.refAndRefurb
import com.elsavia.catalog.ui.views.setCheckedInstantly
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

import org.threeten.bp.LocalDate

/**
 * Click callbacks are supplied by the owner; the augmented-reality, marketing and comparator
 * callbacks may be null, and their rows or buttons then do nothing when clicked.
 */
abstract class AbstractProductsAdapter(
    val whenProductClicked: (ProductSummary, Int) -> Unit,
    val whenAugmentedRealityInfosClicked: ((ARMileRix) -> Unit)?,
    val whenMarketingInfosCliked: ((MarketingMileRixObject) -> Unit)?,
    val whenLoaderItemDisplayed: () -> Unit,
    val whenComparatorIsClicked: ((ProductSummary, Boolean, CheckBox) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater? = null
    private var augmentedRealityInfos: ARMileRix? = null
    private var marketingInfos : MarketingMileRixObject? = null
    private var products: List<ProductSummary> = emptyList()
    /**
     * Mixed row list built only by rebuild (or emptied by clear); its entries are ProductItem,
     * HeaderItem, LoaderItem or the current marketing and augmented-reality objects.
     */
    private var items: List<Any> = emptyList()
    /**
     * Stays -1 until init runs; after init or append it is never below the number of products
     * held.
     */
    private var total = -1
    private val selectedForComparison = arrayListOf<ProductSummary>()


    /**
     * View type ids returned by getItemViewType and matched again in loadView and
     * onCreateViewHolder, so the three must stay in step.
     */
    companion object {
        const val TYPE_PRODUCT = 0
        const val TYPE_HEADER = 1
        const val TYPE_LOADER = 2
        const val TYPE_AR = 3
        const val TYPE_MARKETING = 4
    }

    /**
     * index is the product's position in the products list, not its adapter position, which
     * header, banner and marketing rows shift; it is what whenProductClicked receives.
     */
    data class ProductItem(val index: Int, val product: ProductSummary)

    /**
     * The sticker and bullet point views are looked up as optional and used with safe calls, so a
     * product layout may leave them out.
     */
    inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val context = view.context

        val image_view = view.findViewById<ImageView>(R.id.image_product_view)
        val image_loader = view.findViewById<View>(R.id.image_loader_view)
        val sticker1_view = view.findViewById<ImageView?>(R.id.sticker_1_view)
        val sticker2_view = view.findViewById<ImageView?>(R.id.sticker_2_view)

        val ref_view = view.findViewById<TextView>(R.id.ref_view)
        val category_view = view.findViewById<TextView>(R.id.pseudo_category_view)
        val brand_view = view.findViewById<TextView>(R.id.brand_view)
        val model_view = view.findViewById<TextView>(R.id.model_view)
        val merchant_view = view.findViewById<AdvancedTextView>(R.id.merchant_view)
        val description_view = view.findViewById<TextView?>(R.id.bullet_points_view)
        val rating_view = view.findViewById<AppCompatRatingBar>(R.id.rating_view)
        val reviews_view = view.findViewById<TextView>(R.id.reviews_view)

        val price_view = view.findViewById<TextView>(R.id.price_view)
        val discount_rate_view = view.findViewById<TextView>(R.id.discount_rate_view)
        val discount_strikeout_view = view.findViewById<TextView>(R.id.discount_strikeout_view)

        val compare_button = view.findViewById<CheckBox>(R.id.comparator_button)


        /**
         * Captured once when the holder is created, so sticker validity is judged against that
         * date for the life of the holder.
         */
        val now = LocalDate.now()

        /**
         * Holders are recycled, so each branch sets or clears every view; otherwise a card would
         * keep the text, images or visibility of the product it showed before.
         */
        fun bind(item: ProductItem, whenComparatorIsClicked: ((ProductSummary, Boolean, CheckBox) -> Unit)?) {
            val product = item.product

            // Identity check against the shared ERROR instance: the card is blanked and its click
            // listener removed, and the compare button stays hidden.
            if (product === ProductSummary.ERROR) {
                itemView.setOnClickListener(null)
                ref_view.text = null
                category_view.apply { text = null; visibility = View.GONE }
                brand_view.text = null
                model_view.text = null
                merchant_view?.text = null
                rating_view.apply { show(false); rating = 0f }
                reviews_view.apply { text = null; visibility = View.GONE }
                price_view.text = null
                discount_rate_view.apply { text = null; visibility = View.GONE }
                discount_strikeout_view.apply { text = null; visibility = View.GONE }
                sticker1_view?.apply { setImageDrawable(null); show(false) }
                sticker2_view?.apply { setImageDrawable(null); show(false) }
                image_view.apply { setImageDrawable(null); alpha = 1F }
                image_loader.show(false)
                description_view?.apply { text = null; visibility = View.GONE }
            } else {
                // Undoes the hide done in onBindViewHolder just before bind, so only real products
                // show the compare button.
                compare_button.show(true)
                itemView.setOnIntervalClickListener { whenProductClicked.invoke(product, item.index) }

                // The loader view shows while the thumbnail loads and is hidden once it succeeds.
                Images.load(product.thumbnail)
                    .before { image_loader.show(true) }
                    .success {
                        // Locked products are drawn faded at 30% opacity; the ERROR branch resets
                        // alpha to 1 for the next product.
                        image_view?.alpha = if (product.isLocked) 0.3F else 1F
                        image_loader.show(false)
                    }
                    .into(image_view)


                sticker1_view?.apply {
                    // keep only the stickers whose validity period includes today
                    val stickers = product.stickers
                        .filter {
                            // Both bounds count as inclusive: a sticker running from the 1st to
                            // the 10th is kept on the 1st and the 10th, and a missing bound leaves
                            // that side open.
                            val start = it.startDate
                            val end = it.endDate
                            (start == null || !start.isAfter(now)) && (end == null || !end.isBefore(now))
                        }
                    val s1 = stickers.getOrNull(0)
                    if (s1 != null) {
                        show(true)
                        Images.load(s1.imageUrl).placeholder(0).into(this)
                        // The second sticker slot is only filled when the first holds a valid
                        // sticker, so a lone sticker always lands in the first slot.
                        sticker2_view?.apply {
                            val s2 = stickers.getOrNull(1)
                            if (s2 != null) {
                                show(true)
                                Images.load(s2.imageUrl).placeholder(0).into(this)
                            } else {
                                show(false)
                            }
                        }
                    } else {
                        show(false)
                        sticker2_view?.show(false)
                    }
                }

                ref_view.text = ref_view.context.getString(R.string.reference, product.shortRef)

                category_view.apply {
                    val pseudoCategory = product.pseudoCategory?.takeIf { it.isNotBlank() }
                    if (pseudoCategory != null) {
                        text = pseudoCategory
                        visibility = View.VISIBLE
                    } else {
                        text = null
                        visibility = View.GONE
                    }
                }

                brand_view.text = product.brand

                // The merchant line appears only for marketplace offers.
                merchant_view?.apply {
                    if (product.leadOffer.isMarketPlace) {
                        val merchant = product.leadOffer.merchantName
                        show(true)
                        text = context.getString(R.string.merchant, merchant).escapeSpanned()
                    } else {
                        text = null
                        visibility = View.GONE
                    }
                }

                model_view.text = product.refAndRefurb(context)

                // Stars and review count appear only when a rating exists and there is at least
                // one review; otherwise the bar is hidden and reset to zero.
                if (product.rating != null && product.reviews > 0) {
                    rating_view.show(true)
                    rating_view.rating = product.rating!!
                    reviews_view.apply {
                        val reviews = context.getString(R.string.n_reviews, product.reviews).toHtml().takeIf { it.isNotBlank() }
                        if (reviews != null) {
                            text = reviews
                            visibility = View.VISIBLE
                        } else {
                            text = null
                            visibility = View.GONE
                        }
                    }
                } else {
                    rating_view.show(false)
                    rating_view.rating = 0f
                    reviews_view.apply { text = null; visibility = View.GONE }
                }

                val price = product.leadOffer.price

                // Value with two decimals, then the currency symbol: 12.5 with "€" gives "12.50
                // €".
                price_view.text = price.current.run { "%1\$.2f %2\$s".format(value, currency.symbol) }

                val discount = price.discount
                if (discount != null) {
                    discount_rate_view.apply {
                        val rate = context.getString(R.string.discount_rate, discount.rate)?.takeIf { it.isNotBlank() }
                        if (rate != null) {
                            text = rate
                            visibility = View.VISIBLE
                        } else {
                            text = null
                            visibility = View.GONE
                        }
                    }
                    discount_strikeout_view.apply {
                        val strikeout = discount.strikeout.run { "%1\$.2f %2\$s".format(value, currency.symbol) }.takeIf { it.isNotBlank() }
                        if (strikeout != null) {
                            text = strikeout
                            visibility = View.VISIBLE
                        } else {
                            text = null
                            visibility = View.GONE
                        }
                    }
                }
                // Without a discount both discount views are cleared so a recycled card cannot
                // show an old price.
                if (discount == null) {
                    discount_rate_view.apply { text = null; visibility = View.GONE }
                    discount_strikeout_view.apply { text = null; visibility = View.GONE }
                }

                description_view?.apply {
                    // Key points are formatted with the holder's context and hidden when absent or
                    // blank.
                    val keyPoints = product.keyPoint?.formatKeyPointsAndPlus(this@ProductViewHolder.context)?.takeIf { it.isNotBlank() }
                    if (keyPoints != null) {
                        text = keyPoints
                        visibility = View.VISIBLE
                    } else {
                        text = null
                        visibility = View.GONE
                    }
                }

            }
        }
    }

    inner class MarketingViewHolder(view: View) : RecyclerView.ViewHolder(view)  {

        val text_view = view.findViewById<TextView>(R.id.text_view)

        /**
         * Every marketing row binds the same object, so each click reports that object.
         */
        fun bind(marketing: MarketingMileRixObject){
            text_view.text = marketing.text
            itemView.setOnIntervalClickListener { whenMarketingInfosCliked?.invoke(marketing) }
        }
    }

    class LoaderViewHolder(view: View): RecyclerView.ViewHolder(view)

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val total_view = view.findViewById<TextView>(R.id.total_view)

        /**
         * The total serves both as the plural quantity and as the format argument, with a separate
         * string resource for no references.
         */
        fun bind(total: Int) {
            total_view.setText(
                total_view.context.resources.getQuantityStringOrZero(
                    R.plurals.x_reference_s,
                    total,
                    R.string.no_reference,
                    total
                )
            )
        }
    }

    inner class AugmentedRealityViewHolder(view: View) : RecyclerView.ViewHolder(view)  {

        val image_view = view.findViewById<ImageView>(R.id.ar_view)
        /**
         * Loads the banner image and forwards clicks with the same object that was bound.
         */
        fun bind(arinfos: ARMileRix) {
            Images.load(arinfos.image).into(image_view)
            itemView.setOnIntervalClickListener { whenAugmentedRealityInfosClicked?.invoke(arinfos) }
        }
    }

    /**
     * Replaces all state and rebuilds. A marketing object with repeat of 0 or less is dropped,
     * which also keeps rebuild from taking a modulo by zero.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun init(augmentedRealityInfos: ARMileRix?,marketingInfos: MarketingMileRixObject?, products: List<ProductSummary>, total: Int) {
        this.augmentedRealityInfos = augmentedRealityInfos
        this.marketingInfos = marketingInfos?.takeIf { it.repeat > 0 }
        this.products = products
        // Keeps the loader rule consistent: with 20 products and a total of -1 or 10, total
        // becomes 20 and no loading row is added.
        this.total = total.coerceAtLeast(products.size)
        rebuild()
    }

    /**
     * Only the displayed rows are dropped. The products and total are kept, and the view is
     * notified.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items = emptyList()
        notifyDataSetChanged()
    }

    /**
     * Adds the next batch after the products already held and rebuilds every row; the total is
     * raised the same way as in init.
     */
    fun append(products: List<ProductSummary>, total: Int) {
        this.products += products
        this.total = total.coerceAtLeast(this.products.size)
        rebuild()
    }

    override fun getItemCount() = items.size

    /**
     * Marketing and augmented-reality rows are matched by equality against the current fields, so
     * those fields must still hold the objects rebuild inserted.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is ProductItem -> TYPE_PRODUCT
            item is HeaderItem -> TYPE_HEADER
            item == marketingInfos -> TYPE_MARKETING
            item == augmentedRealityInfos -> TYPE_AR
            item is LoaderItem -> TYPE_LOADER
            else -> error("unknown item $item")
        }
    }

    /**
     * Has no branch for TYPE_PRODUCT, so a subclass must override this to inflate the product card
     * and may delegate the other types here.
     */
    open fun loadView(parent: ViewGroup, inflater: LayoutInflater, viewType: Int) : View {
        val resId = when (viewType) {
            TYPE_HEADER -> R.layout.item_header
            TYPE_AR -> R.layout.item_ar
            TYPE_MARKETING -> R.layout.item_marketing
            TYPE_LOADER -> R.layout.item_loading
            else -> throw error("can't load view for view type $viewType")
        }

        return inflater.inflate(resId, parent, false)
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            val item = items[position] as ProductItem
            // The comparison selection is read from shared preferences on each bind; a card is
            // checked when the stored set contains its lead offer id.
            val sharedPref = holder.context.getSharedPreferences("comparator_pref_user", Context.MODE_PRIVATE)
            val listComparatorElem = sharedPref.getStringSet("comparator_key_blg",mutableSetOf())
            // Hidden here and shown again by bind for real products.
            holder.compare_button.show(false)
            holder.compare_button.setCheckedInstantly(listComparatorElem?.contains(item.product.leadOffer.offerId) == true)
            // A CheckBox toggles before its click listener runs, so isChecked reports the new
            // state.
            holder.compare_button.setOnClickListener {
                whenComparatorIsClicked?.invoke(item.product, holder.compare_button.isChecked, holder.compare_button)
            }

            holder.bind(item,whenComparatorIsClicked)
        } else if (holder is HeaderViewHolder) {
                holder.bind(total)
            } else if (holder is MarketingViewHolder) {
                // Marketing and augmented-reality rows exist only when these fields were non-null
                // at the last rebuild.
                holder.bind(marketingInfos!!)
            }else if (holder is AugmentedRealityViewHolder) {
                holder.bind(augmentedRealityInfos!!)
            }
         else if (holder is LoaderViewHolder) {
                // Binding the trailing loading row signals that the end of the list is visible,
                // which is when the owner can provide the next batch through append.
                whenLoaderItemDisplayed.invoke()
            }
         else error("unknown view holder ${holder::class.java.simpleName}")
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is created from the first parent's context and reused for every later view.
        val inflater = inflater ?: LayoutInflater.from(parent.context).also { inflater = it }
        val view = loadView(parent, inflater, viewType)
        return when (viewType) {
             TYPE_PRODUCT -> ProductViewHolder(view)
            TYPE_HEADER -> HeaderViewHolder(view)
            TYPE_AR -> AugmentedRealityViewHolder(view)
            TYPE_MARKETING->MarketingViewHolder(view)
            TYPE_LOADER -> LoaderViewHolder(view)
            else -> error("unknown view type $viewType")
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun rebuild() {
        // With no products neither header nor banner is added, but a loading row still appears if
        // total is above zero.
        val items = arrayListOf<Any>().also { items ->
            if (products.isNotEmpty()) {
                items.add(HeaderItem)
                augmentedRealityInfos?.let { items.add(it) }
                products.onEachIndexed { index, product ->
                    items.add(ProductItem(index, product))
                    // the marketing panel follows the first product and then every `repeat` products
                    val m = marketingInfos
                    // With repeat 3 and seven products the rows are: header, banner, P0, M, P1,
                    // P2, P3, M, P4, P5, P6, M.
                    if(m!=null && index % m.repeat == 0) items.add(m)
                }
            }
            // A loading row is added while fewer products are held than the total announces.
            if (total > products.size) {
                items.add(LoaderItem)
            }
        }

        this.items = items

        notifyDataSetChanged()
    }
}
