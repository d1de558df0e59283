package androidx.core.app

import android.app.Activity
import com.elsavia.core.R

/** Closing transition of a pushed screen: it leaves to the right, the one below comes back from the left. */
fun Activity.exitPushingLeft() = overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

/** Closing transition of a modal screen: it slides down and away. */
fun Activity.exitModalWay() = overridePendingTransition(0, R.anim.slide_out_bottom)
