/*
 * Immutable state for changing a delivery appointment: load status, optional toast, chosen slot
 * and sale ids, raw slots with a nextFrom timestamp, and their mapped UI form.
 */
package com.elsavia.ui.account.purchases.lvb

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.models.purchase.BLGDeliveryLvbAppointmentSlot

import com.elsavia.core.models.ApiState
import com.elsavia.feature.frontservice.modelui.AppointmentSlotUi

import fr.elsavia.designsystem.toaster.ToastData

/**
 * The two ApiState fields start apart, apiState as LOADING and updateDeliveryState as IDLE.
 * isDeliveryUpdate is nullable yet defaults to false.
 */
data class PurchaseUpdateLvbState(
  val apiState: ApiState = ApiState.LOADING,
  val updateDeliveryState: ApiState = ApiState.IDLE,
  val toastData: ToastData? = null,
  val slotId: String? = null,
  val saleId: String? = null,
  val nextFrom: BLGOffsetDateTime? = null,
  val deliveryAppointmentSlot: List<BLGDeliveryLvbAppointmentSlot>? = null,
  val isDeliveryUpdate: Boolean? = false,
  val mappedDeliverySlot: List<AppointmentSlotUi>? = null,
)
