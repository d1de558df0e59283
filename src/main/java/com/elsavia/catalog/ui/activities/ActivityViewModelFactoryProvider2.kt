/*
 * Returns the activity's default ViewModel factory, looked up anew each time it is invoked.
 */
package com.elsavia.catalog.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(
  private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
