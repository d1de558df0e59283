package com.elsavia.catalog.ui.store.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.store.socle.toDayPlusShortDate
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.store.info.StoreViewModelGroup
import com.elsavia.catalog.ui.views.card.AdvancedCardView
import com.elsavia.catalog.ui.views.text.AdvancedTextView
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Every data or selection change redraws all rows via notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class StoresAdapter(
    val storeListener: (StoreViewModelGroup) -> Unit,
    val gotoMapListener: () -> Unit
) :
    RecyclerView.Adapter<StoresAdapter.GenericViewHolder<in StoreViewModelGroup>>() {

    companion object {
        private const val STORE_SELECTED_VIEW_TYPE = 3
        private const val STORE_VIEW_TYPE = 2
        private const val STORE_HEADER_VIEW_TYPE = 1
        private const val STORE_FAVORITE_VIEW_TYPE = 4

        fun bindStoreViewModel(
            itemView: View,
            storeViewModel: StoreViewModel,
            listener: ((storeViewModel: StoreViewModel) -> Unit)?,
            selected: Boolean = false
        ) {
            val context = itemView.context
            itemView.findViewById<TextView>(ViewIds.store_designation).text =
                storeViewModel.modifiedDesignation
            // A reopen date takes precedence over timeDisplay.
            val reopenDate = storeViewModel.store.reopenDate
            if (reopenDate != null) {
                itemView.findViewById<TextView>(ViewIds.store_time_display).visibility = VISIBLE
                itemView.findViewById<TextView>(ViewIds.store_time_display).text =
                    context.getString(
                        R.string.back_on,
                        reopenDate.toDayPlusShortDate()
                    )
            } else if (storeViewModel.timeDisplay.isEmpty()) {
                // Views are recycled, so every branch sets both visibility and text. Otherwise a
                // previous row's hours would remain.
                itemView.findViewById<TextView>(ViewIds.store_time_display).visibility = GONE
                itemView.findViewById<TextView>(ViewIds.store_time_display).text = null
            } else {
                itemView.findViewById<TextView>(ViewIds.store_time_display).visibility = VISIBLE
                itemView.findViewById<TextView>(ViewIds.store_time_display).text = storeViewModel.timeDisplay
            }
            (itemView.findViewById(ViewIds.store_card) as AdvancedCardView).setOnClickListener {
                listener?.invoke(storeViewModel)
            }
            setCompoundDrawableToTextView(
                itemView.findViewById(ViewIds.store_open_closed),
                storeViewModel.status.isOpen
            )
            itemView.findViewById<TextView>(ViewIds.store_open_closed).text =
                context.getString(storeViewModel.status.labelResId)
            setDistanceInKm(
                itemView.findViewById<AdvancedTextView>(ViewIds.store_distance),
                storeViewModel.distance
            )
        }

        fun formatDistance(context: Context, distance: Float?): String? {
            // Null, zero or negative distances give null, which setDistanceInKm turns into a
            // hidden view. The default locale sets the decimal separator.
            return if (distance != null && distance > 0f) {
                String.format(
                    Locale.getDefault(),
                    context.getString(R.string.distance_placeholder), distance
                )
            } else {
                null
            }
        }

        fun setCompoundDrawableToTextView(
            tv: TextView,
            open: Boolean
        ) {
            tv.setCompoundDrawablesWithIntrinsicBounds(
                tv.context.getDrawable(
                    if (open) R.drawable.ic_store_open else R.drawable.ic_store_closed
                ), null, null, null
            )
        }

        fun setDistanceInKm(tv: TextView, distance: Float?) {
            if (formatDistance(tv.context, distance) != null) {
                tv.text =
                    formatDistance(tv.context, distance)
                tv.visibility = VISIBLE
            } else tv.visibility = GONE
        }
    }


    private var selectedIndex: Int = -1
    fun clear() {
        items = emptyList()
    }

    var items: List<StoreViewModelGroup> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    lateinit var parent: ViewGroup
    val inflater: LayoutInflater by lazy {
        LayoutInflater.from(parent.context)
    }

    /**
     * Selected and unselected rows share item_store and differ only by this theme. Selection
     * therefore shows by choosing the inflater, not in bind.
     */
    val selectedInflater: LayoutInflater by lazy {
        LayoutInflater.from(
            ContextThemeWrapper(
                parent.context,
                R.style.TextAppearance_Bcc_Subtitle2_Selected
            )
        )
    }

    val unselectedInflater: LayoutInflater by lazy {
        LayoutInflater.from(
            ContextThemeWrapper(
                parent.context,
                R.style.TextAppearance_Bcc_Subtitle2
            )
        )
    }

    @Deprecated("should not exist")
    val favoriteStore: StoreViewModel? get() = items.map { it as? StoreViewModel }.find { it?.isFavorite == true }

    @Deprecated("should not exist")
    val favoriteStoreCode: String? get() = favoriteStore?.store?.siteId

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is StoreViewModel -> {
            // A favorite keeps its own layout even at selectedIndex. Selection styling applies
            // only to ordinary store rows.
            if (item.isFavorite) STORE_FAVORITE_VIEW_TYPE
            else if (position == selectedIndex) STORE_SELECTED_VIEW_TYPE else STORE_VIEW_TYPE
        }
        is StoreHeaderViewModel -> STORE_HEADER_VIEW_TYPE
        else -> super.getItemViewType(position)
    }

    @Deprecated("should not exist")
    val nonHeaderItemsAndNoFavorite: List<StoreViewModel>
        get() = items.mapNotNull {
            (it as? StoreViewModel)?.let { storeViewModel ->
                if (storeViewModel.isFavorite) null else storeViewModel
            }
        }

    override fun onBindViewHolder(
        holder: GenericViewHolder<in StoreViewModelGroup>,
        position: Int
    ) {
        holder.bind(items[position], position)
    }

    fun setSelectedItem(position: Int) {
        // Clamps to the range -1 to itemCount - 1, so 9 with five items becomes 4 and -3 becomes
        // -1. An empty list always gives -1. A full refresh is needed because selection changes
        // the view type, not just the bound data.
        selectedIndex = min(max(-1, position), itemCount - 1)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<StoreViewModelGroup> {
        // The lazy inflaters read parent.context on first use and keep it. They must not be
        // touched before the first onCreateViewHolder, and later parents do not change them.
        this.parent = parent
        parent.clipChildren = false
        return when (viewType) {
            STORE_HEADER_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.store_header, parent, false)
                StoreHeaderViewHolder(view)
            }
            STORE_VIEW_TYPE -> StoreViewHolder(
                unselectedInflater.inflate(
                    R.layout.item_store,
                    parent,
                    false
                )
            )
            STORE_SELECTED_VIEW_TYPE -> StoreViewHolder(
                selectedInflater.inflate(
                    R.layout.item_store,
                    parent,
                    false
                )
            )
            STORE_FAVORITE_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.item_favorite_store, parent, false)
                StoreViewHolder(view)
            }
            else -> throw IllegalStateException("cannot be")
        } as GenericViewHolder<StoreViewModelGroup>
    }

    abstract inner class GenericViewHolder<in T : StoreViewModelGroup>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(group: T, position: Int)
    }

    inner class StoreViewHolder(itemView: View) :
        GenericViewHolder<StoreViewModel>(itemView) {
        override fun bind(storeViewModel: StoreViewModel, position: Int) {
            bindStoreViewModel(
                itemView = itemView,
                listener = storeListener,
                storeViewModel = storeViewModel,
                selected = position == selectedIndex
            )
        }
    }


    inner class StoreHeaderViewHolder(itemView: View) :
        GenericViewHolder<StoreHeaderViewModel>(itemView) {
        override fun bind(storeHeader: StoreHeaderViewModel, position: Int) {
            itemView.findViewById<TextView>(ViewIds.store_header_title).text = storeHeader.title
            itemView.findViewById<TextView>(ViewIds.store_header_subtitle).text = storeHeader.subTitle

            // The subtitle opens the map only when it has text.
            if (!storeHeader.subTitle.isNullOrEmpty())
                itemView.findViewById<TextView>(ViewIds.store_header_subtitle).setOnClickListener {
                    gotoMapListener()
                }
        }
    }


}
