/*
 * Returns creation extras from the optional producer, or the activity's default extras when there
 * is no producer.
 */
package com.elsavia.catalog.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider2(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    val extrasProducer = this.extrasProducer
    if (extrasProducer != null) {
      // A null from the producer falls through to the activity defaults as well.
      return extrasProducer() ?: return activity.defaultViewModelCreationExtras
    }
    return activity.defaultViewModelCreationExtras
  }
}
