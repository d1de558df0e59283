package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalTime
import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.AppointmentMode
import com.elsavia.apollo.queries.type.AppointmentSlotType

/**
 * appointment slot
 */
data class AppointmentTimeSlot(
  
  /**
   * slot end time
   */
  val endTime: BLGLocalTime,
  
  /**
   * slot identifier
   */
  val id: String,
  
  /**
   * whether the slot is available
   */
  val isAvailable: Boolean,
  
  /**
   * slot modes
   */
  val modes: List<AppointmentMode>,
  
  /**
   * slot start time
   */
  val startTime: BLGLocalTime,
  
  /**
   * slot type
   */
  val type: AppointmentSlotType
) : Fragment.Data
