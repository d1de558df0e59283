/*
 * Returns the activity's ViewModelStore, read on each call so the activity's current store is
 * used.
 */
package com.elsavia.catalog.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
  private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = activity.viewModelStore
}
