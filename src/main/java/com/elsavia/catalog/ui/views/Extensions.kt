/*
 * Kotlin extension helpers for Android views, windows and activities that show or hide text and
 * images depending on whether content is empty, read and write margins, convert dp to pixels, set
 * up RecyclerViews, and hook focus, layout and window-attach callbacks. Several helpers keep
 * per-view state in view tags: getTagOrSet caches an object under an id, and startRolling and
 * whenDetached store their handler and listeners under tags so that a repeated call replaces them
 * rather than stacking them. Delayed work runs through Handlers on the main looper. The throttled
 * text and search listeners and the rolling pager each clear their handler's pending messages
 * before posting, so only the latest request runs.
 */
package com.elsavia.catalog.ui.views

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsetsController
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.show
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elsavia.core.ui.escapeSpanned
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.util.getQuantityStringOrZero
import com.elsavia.core.ui.escapeSpanned
import com.elsavia.data.utils.toHtml
import com.google.android.material.tabs.TabLayout
import com.zhpan.indicator.IndicatorView
import kotlin.math.roundToInt

/**
 * Each call creates a new Handler, so a caller that wants to cancel its own posts must keep the
 * instance it got.
 */
fun MainHandler() = Handler(Looper.getMainLooper())

/**
 * The callback runs only when a tag stored under id exists and is a T; otherwise the result is
 * null and nothing runs.
 */
inline fun <reified T> View.withTag(@IdRes id: Int, callback: T.() -> Unit) =
    (getTag(id) as? T)?.let(callback)

/**
 * Creates and stores the value on first use; a tag of another type fails the cast and is
 * overwritten.
 */
inline fun <reified T> View.getTagOrSet(@IdRes id: Int, creator: () -> T): T {
    return getTag(id) as? T ?: creator().also { setTag(id, it) }
}

/**
 * Ids with no matching view in this subtree are dropped, so the list can be shorter than ids; it
 * keeps the order of ids.
 */
fun View.findViewsByIds(vararg ids: Int): List<View> =
    ids.asList().mapNotNull { findViewById<View>(it) }

/**
 * The search starts at the direct parent, so the view itself is never matched. It stops at the
 * first parent that is not a ViewGroup, such as the view root.
 */
fun View.findParentViewGroup(id: Int): ViewGroup? {
    var parent = parent
    while (parent is ViewGroup) {
        if (id == parent.id) {
            return parent
        }
        parent = parent.parent
    }
    return null
}

/**
 * view.y is relative to its direct parent, so the loop adds each ancestor's y up to this
 * ScrollView. For example, a view at y=40 inside a container at y=200 scrolls to 240. x is taken
 * from the view alone.
 */
fun ScrollView.smoothScrollTo(view: View) {
    val x = view.x
    var y = view.y
    var parent: ViewParent? = view.parent
    while (parent != null && parent != this) {
        if (parent is View) {
            // only the vertical offset of the parents is accumulated
            parent.x
            y += parent.y
        }
        parent = parent.parent
    }
    smoothScrollTo(x.toInt(), y.toInt())
}

/**
 * Same offset accumulation as the ScrollView overload, for NestedScrollView.
 */
fun NestedScrollView.smoothScrollTo(view: View) {
    val x = view.x
    var y = view.y
    var parent: ViewParent? = view.parent
    while (parent != null && parent != this) {
        if (parent is View) {
            // only the vertical offset of the parents is accumulated
            parent.x
            y += parent.y
        }
        parent = parent.parent
    }
    smoothScrollTo(x.toInt(), y.toInt())
}

/**
 * A resid of 0 is treated as no text. A formatted string that is empty or whitespace only also
 * clears the text and sets the view to GONE.
 */
fun TextView.setTextOrGone(@StringRes resid: Int, vararg formatArgs: Any?) {
    val string = if (resid != 0) context.getString(resid, *formatArgs) else null
    if (string.isNullOrBlank()) {
        text = null
        isGone = true
    } else {
        text = string
        isVisible = true
    }
}

/**
 * Null, empty or whitespace-only text clears the view and sets it to GONE; anything else is shown
 * and made visible.
 */
fun TextView.setTextOrGone(text: CharSequence?) {
    if (text.isNullOrBlank()) {
        this.text = null
        isGone = true
    } else {
        this.text = text
        isVisible = true
    }
}

/**
 * Compares string forms, so text that differs only in spans is not reassigned; this avoids firing
 * TextWatchers for an unchanged value.
 */
fun TextView.setTextIfDifferent(text: String?) {
    if (this.text?.toString() != text) {
        this.text = text
    }
}

/**
 * Same show/hide rule as TextView.setTextOrGone, applied to CallToAction.
 */
fun CallToAction.setTextOrGone(text: String?) {
    if (text.isNullOrBlank()) {
        this.text = null
        isGone = true
    } else {
        this.text = text
        isVisible = true
    }
}

/**
 * The formatted resource string is passed through toHtml. The view is hidden when the result is
 * null or blank, for example markup that renders to nothing visible.
 */
fun TextView.setHtmlOrGone(@StringRes resid: Int, vararg formatArgs: Any?) {
    val html = context.getString(resid, *formatArgs)
    val spanned = html.toHtml()
    if (spanned.isNullOrBlank()) {
        text = null
        isGone = true
    } else {
        text = spanned
        isVisible = true
    }
}

/**
 * A null html skips the conversion and hides the view.
 */
fun TextView.setHtmlOrGone(html: String?) {
    val spanned = html?.toHtml()
    if (spanned.isNullOrBlank()) {
        text = null
        isGone = true
    } else {
        text = spanned
        isVisible = true
    }
}

fun TextView.setPlurals(
    @PluralsRes resid: Int,
    quantity: Int,
    @StringRes stringForZero: Int,
    vararg formatArgs: Any?,
) {
    // The text comes from getQuantityStringOrZero, which receives both the plural and the zero
    // string resource plus the format args.
    text = context.resources.getQuantityStringOrZero(resid, quantity, stringForZero, *formatArgs)
}

fun TextView.setText(@StringRes resid: Int, vararg formatArgs: Any?) {
    text = context.getString(resid, *formatArgs)
}

/**
 * Formats the string first, then assigns the result of escapeSpanned rather than the raw string.
 */
fun TextView.escapeSpanned(@StringRes resid: Int, vararg formatArgs: Any?) {
    val string = context.getString(resid, *formatArgs)
    text = string.escapeSpanned()
}

/**
 * Null when the view has no layout params yet, or when its params do not support margins.
 */
val View.marginLayoutParams: ViewGroup.MarginLayoutParams?
    get() {
        return layoutParams as? ViewGroup.MarginLayoutParams
    }

/**
 * Width and height come from the new bounds only. For example, left=10 and right=110 give width
 * 100. The listener is never removed, so it fires on every layout change.
 */
fun <V : View> V.addOnLayoutChangeListener(listener: (V, width: Int, height: Int) -> Unit) {
    addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
        listener(this, right - left, bottom - top)
    }
}

/**
 * The getter is null when margins are unsupported. In the setter, null becomes 0, and with no
 * margin params the assignment does nothing. Reassigning layoutParams makes the view request a new
 * layout, so the change takes effect.
 */
var View.leftMargin: Int?
    get() {
        return marginLayoutParams?.leftMargin
    }
    set(value) {
        marginLayoutParams?.let {
            it.leftMargin = value ?: 0
            layoutParams = it
        }
    }

/**
 * Same null and reassignment rules as leftMargin.
 */
var View.rightMargin: Int?
    get() {
        return marginLayoutParams?.rightMargin
    }
    set(value) {
        marginLayoutParams?.let {
            it.rightMargin = value ?: 0
            layoutParams = it
        }
    }

/**
 * Same null and reassignment rules as leftMargin.
 */
var View.topMargin: Int?
    get() {
        return marginLayoutParams?.topMargin
    }
    set(value) {
        marginLayoutParams?.let {
            it.topMargin = value ?: 0
            layoutParams = it
        }
    }

/**
 * Same null and reassignment rules as leftMargin.
 */
var View.bottomMargin: Int?
    get() {
        return marginLayoutParams?.bottomMargin
    }
    set(value) {
        marginLayoutParams?.let {
            it.bottomMargin = value ?: 0
            layoutParams = it
        }
    }

/**
 * Scales by display density and rounds to the nearest pixel. For example, 10dp at density 2.625 is
 * 26.25, which becomes 26.
 */
fun View.dpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    ).roundToInt()
}

/**
 * Float overload with the same rounding: 1.5dp at density 2.0 becomes 3.
 */
fun View.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    ).roundToInt()
}

fun ViewGroup.lastView(): View? {
    // Null for an empty group instead of an index error.
    return if (childCount == 0) null else getChildAt(childCount - 1)
}

fun ViewGroup.removeLastView() {
    // Does nothing on an empty group.
    if (childCount != 0) {
        removeViewAt(childCount - 1)
    }
}

/**
 * attachToRoot is false, so this group supplies layout params but the view is not added; the
 * caller must add it.
 */
fun ViewGroup.inflate(@LayoutRes layoutResId: Int) =
    LayoutInflater.from(context).inflate(layoutResId, this, false)

/**
 * Inflates with this group's layout params, appends the view as the last child and returns it.
 */
fun ViewGroup.addView(@LayoutRes layoutResId: Int) =
    LayoutInflater.from(context).inflate(layoutResId, this, false).also { addView(it) }

/**
 * Swaps two children's positions. Equal views return early, and a reversed pair recurses so that
 * index1 is less than index2. For children [A,B,C,D] with invert(B,D): removing B and D leaves
 * [A,C], adding D at 1 gives [A,D,C], and adding B at 3 gives [A,D,C,B].
 */
fun ViewGroup.invert(view1: View, view2: View) {
    if (view1 == view2) {
        return
    }
    val index1 = indexOfChild(view1)
    val index2 = indexOfChild(view2)
    if (index1 > index2) {
        invert(view2, view1)
    } else {
        removeView(view1)
        removeView(view2)
        addView(view2, index1)
        addView(view1, index2)
    }
}

fun <T : View> T.onFirstLayout(listener: (T) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before calling back, so it runs exactly once, even if
            // the callback causes another layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            listener(this@onFirstLayout)
        }
    })
}

/**
 * Never removed: the listener runs on every global layout pass of the tree.
 */
fun <T : View> T.whenGlobalLayout(listener: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            listener()
        }
    })
}

fun TabLayout.selectTab(index: Int) {
    selectTab(getTabAt(index))
}

/**
 * A ViewGroup normally stops dispatching insets once a child consumes them. This listener passes
 * the same insets to every child and reports them consumed if any child consumed them. For
 * example, if the second of three children consumes, all three still receive them.
 */
fun ViewGroup.dispatchWindowInsetsToAllChildren() {
    setOnApplyWindowInsetsListener { _, insets ->
        var isConsumed = false
        for (i in 0 until childCount) {
            if (getChildAt(i).dispatchApplyWindowInsets(insets).isConsumed) {
                isConsumed = true
            }
        }
        if (isConsumed) insets.consumeSystemWindowInsets() else insets
    }
}

fun View.onFocusLost(callback: () -> Unit) {
    // Replaces any existing focus listener. This helper and whenGetFocus assign the same property,
    // so the later call wins.
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            callback()
        }
    }
}

fun View.whenGetFocus(callback: () -> Unit) {
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            callback()
        }
    }
}

/**
 * Each call adds one more divider decoration. The same RecyclerView is returned for chaining.
 */
fun RecyclerView.addVerticalDividerItemDecoration(): RecyclerView = apply {
    addItemDecoration(
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    )
}

fun RecyclerView.setVerticalLinearLayoutManager(
    reverse: Boolean = false,
): RecyclerView {
    setLayoutManager(
        LinearLayoutManager(context, RecyclerView.VERTICAL, reverse)
    )
    return this
}

/**
 * builder runs before the manager is attached, so its settings are in place when the RecyclerView
 * first uses it.
 */
fun RecyclerView.setVerticalLinearLayoutManager(
    reverse: Boolean = false,
    builder: (LinearLayoutManager) -> Unit
): RecyclerView {
    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, reverse)
    builder(layoutManager)
    setLayoutManager(layoutManager)
    return this
}

fun RecyclerView.setHorizontalLinearLayoutManager(
    reverse: Boolean = false,
): RecyclerView {
    setLayoutManager(
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, reverse)
    )
    return this
}

/**
 * Returns the adapter with its concrete type, so the caller can keep a typed reference in one
 * expression.
 */
fun <VH : RecyclerView.ViewHolder, A : RecyclerView.Adapter<VH>> RecyclerView.adapting(adapter: A): A {
    setAdapter(adapter)
    return adapter
}

fun IndicatorView.configure(
    pager: ViewPager? = null,
    normalColor: Int = ContextCompat.getColor(context, 2131099713),
    selectedColor: Int = ContextCompat.getColor(context, 2131099716),
    sliderWidth: Float = resources.getDimension(2131165840),
    sliderHeight: Float = resources.getDimension(2131165839),
    slideMode: Int = 0,
    indicatorStyle: Int = 4,
): IndicatorView {
    // Applies colors, slider size, slide mode and style in this order, then binds to the pager
    // only when one is given.
    setSliderColor(normalColor, selectedColor)
    setSliderWidth(sliderWidth)
    setSliderHeight(sliderHeight)
    setSlideMode(slideMode)
    setIndicatorStyle(indicatorStyle)
    if (pager != null) {
        setupWithViewPager(pager)
    }
    return this
}

fun View.onMainThread(callback: () -> Unit) {
    // Runs the callback at once on the main thread. Otherwise it posts, using the view's own
    // handler when the view has one and a new main-looper handler otherwise.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        callback()
    } else {
        (handler ?: MainHandler()).post(callback)
    }
}

inline fun TextView.addStringChangedListenerWithThrottle(
    throttle: Long = 300L,
    crossinline afterTextChanged: (String?) -> Unit,
) {
    // Converts the Editable to a String before calling back; the throttle works as in
    // addTextChangedListenerWithThrottle.
    addTextChangedListenerWithThrottle(throttle) {
        afterTextChanged(it?.toString())
    }
}

fun TextView.addTextChangedListenerWithThrottle(
    throttle: Long = 300L,
    afterTextChanged: (Editable?) -> Unit,
) {
    // This handler belongs to this watcher alone, so clearing all its messages cancels only its
    // own pending call. Each change restarts the delay. With throttle 300 and edits at 0, 100 and
    // 200 ms, afterTextChanged runs once, at 500 ms.
    MainHandler().also { handler ->
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    afterTextChanged(s)
                }, throttle)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }
}

fun SearchView.onQueryTextFocusLost(callback: () -> Unit) {
    // Replaces the query focus listener, so this helper and whenQueryTextGetFocus cannot both be
    // active.
    setOnQueryTextFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            callback()
        }
    }
}

fun SearchView.whenQueryTextGetFocus(callback: () -> Unit) {
    setOnQueryTextFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            callback()
        }
    }
}

fun ImageView.setImageResourceOrGone(@DrawableRes resId: Int?) {
    // A resource id of 0 becomes null, which clears the drawable. The Boolean from
    // setImageResource (true when an image was set) is passed to show.
    show(setImageResource(resId?.takeIf { it != 0 }))
}

fun ImageView.setImageResource(@DrawableRes resId: Int?): Boolean {
    // Null clears the drawable and returns false. For a non-null id the member
    // setImageResource(Int) is called, because members take precedence over extensions, so this
    // does not recurse.
    return if (resId == null) {
        setImageDrawable(null)
        false
    } else {
        setImageResource(resId)
        true
    }
}

fun SearchView.setOnQueryTextListenerWithThrottle(listener: SearchView.OnQueryTextListener) {
    // Change callbacks are delayed by 650 ms and only the last change in a burst is delivered. The
    // wrapper returns true at once, so the wrapped listener's return value for changes is not
    // used. Submit is forwarded immediately and its result returned.
    MainHandler().also { handler ->
        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    listener.onQueryTextChange(query)
                }, 650L)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return listener.onQueryTextSubmit(query)
            }
        })
    }
}

fun CompoundButton.setCheckedInstantly(checked: Boolean) {
    this.isChecked = checked
    // Skips the toggle animation so the drawable shows the new state immediately.
    this.jumpDrawablesToCurrentState()
}

fun Activity.goToPlayStore() {
    val packageName = packageName
    // The market: URI needs an app that handles it. If none exists, ActivityNotFoundException
    // triggers the web store URL instead.
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

/**
 * 0 when the pager has no adapter.
 */
val ViewPager.count: Int get() = adapter?.count ?: 0

fun Context.longToast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}


// Moves the pager to the next page every 3 seconds while it is idle; stops when detached from the window.
fun ViewPager.startRolling(onPageSelected: ((Int) -> Unit)? = null) {
    val pager = this
    // The handler lives in a view tag, so repeated calls reuse it and clearing its messages
    // cancels timers left by earlier calls.
    val handler = getTag(2131363726) as? Handler
        ?: MainHandler().also { setTag(2131363726, it) }
    // Removes the page listener from any earlier call, so only one rolling listener stays
    // attached.
    val listener = getTag(2131363727) as? ViewPager.OnPageChangeListener
    if (listener != null) {
        removeOnPageChangeListener(listener)
    }
    // Holder lets the local function and the page listener share the latest scroll state. It
    // starts at 0, the value of SCROLL_STATE_IDLE, so the first timer may advance.
    class Holder {
        var state: Int = 0
    }

    val holder = Holder()
    // Advances only while the pager is idle and wraps around: with 5 pages and current item 4,
    // (4+1)%5 moves to 0. If the pager is not idle, nothing is reposted, and the next switch to
    // idle restarts the timer. With 0 pages the chain stops.
    fun startRollingNext() {
        if (holder.state == ViewPager.SCROLL_STATE_IDLE) {
            val count = pager.count
            if (count > 0) {
                val index = (pager.currentItem + 1) % count
                pager.currentItem = index
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    startRollingNext()
                }, 3000L)
            }
        }
    }
    val onWindowAttachListener = object : ViewTreeObserver.OnWindowAttachListener {
        override fun onWindowAttached() {}

        // Detaching cancels pending advances and removes the page listener. onWindowAttached is
        // empty, so rolling does not resume on its own after reattachment.
        override fun onWindowDetached() {
            handler.removeCallbacksAndMessages(null)
            val listener = getTag(2131363727) as? ViewPager.OnPageChangeListener
            if (listener != null) {
                removeOnPageChangeListener(listener)
            }
        }
    }
    // A window-attach listener stored by an earlier call is unregistered before the new one is
    // stored and added.
    val viewTreeObserver = viewTreeObserver
    (getTag(2131363725) as? ViewTreeObserver.OnWindowAttachListener)?.also {
        viewTreeObserver.removeOnWindowAttachListener(it)
    }
    setTag(2131363725, onWindowAttachListener)
    this.viewTreeObserver.addOnWindowAttachListener(onWindowAttachListener)
    val newListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            onPageSelected?.invoke(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
        }

        // Every return to idle, including after a user swipe, clears the handler and restarts the
        // 3-second countdown, so a manual swipe postpones the next automatic advance.
        override fun onPageScrollStateChanged(state: Int) {
            holder.state = state
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    startRollingNext()
                }, 3000L)
            }
        }
    }
    setTag(2131363727, newListener)
    addOnPageChangeListener(newListener)
    // The first automatic advance happens 3 seconds after this call.
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({
        startRollingNext()
    }, 3000L)
}


// When tagId is given, a listener previously stored under that tag is replaced.
fun View.whenDetached(
    @IdRes tagId: Int? = null,
    callback: View.() -> Unit
): ViewTreeObserver.OnWindowAttachListener {
    // origin is captured because, inside the anonymous listener, this refers to the listener
    // rather than the view.
    val origin = this
    val onWindowAttachListener =
        object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() {}

            override fun onWindowDetached() {
                origin.callback()
            }
        }

    // With a tagId, a listener stored by an earlier call is unregistered and replaced. Without
    // one, each call adds another listener, and the returned object is the caller's only way to
    // remove it.
    if (tagId != null) {
        val viewTreeObserver = viewTreeObserver
        (getTag(tagId) as? ViewTreeObserver.OnWindowAttachListener)?.also {
            viewTreeObserver.removeOnWindowAttachListener(it)
        }
        setTag(tagId, onWindowAttachListener)
    }
    viewTreeObserver.addOnWindowAttachListener(onWindowAttachListener)
    return onWindowAttachListener
}

fun Window.setFlag(flag: Int, on: Boolean) {
    // Reads, modifies and writes back the window attributes; the reassignment applies the change
    // to the window. With flags 0b0101, turning off flag 0b0100 leaves 0b0001, and other bits are
    // untouched.
    val winParams = attributes
    winParams?.flags = if (on) {
        winParams.flags or flag
    } else {
        winParams.flags and flag.inv()
    }
    attributes = winParams
}


fun Window.setLightStatusBarUnderlay(light: Boolean) {
    // Above API 29, the insets controller is used, and the mask limits the change to the
    // light-status-bar bit. From API 23 to 29, the same bit in systemUiVisibility is set or
    // cleared. Below API 23, nothing changes.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        insetsController?.run {
            setSystemBarsAppearance(
                if (light) {
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                } else {
                    0
                }, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = decorView
        decorView.systemUiVisibility = if (light) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
