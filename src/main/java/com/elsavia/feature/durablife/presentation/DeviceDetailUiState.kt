/*
 * Holds the device-detail screen state: Success carries the detail and recommendations together,
 * while Error and Loading carry no data.
 */
package com.elsavia.feature.durablife.presentation

import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.feature.durablife.modelui.entities.DeviceDetailUi

sealed class DeviceDetailUiState {
    data object Error : DeviceDetailUiState()
    data object Loading : DeviceDetailUiState()
    data class Success(val deviceDetail: DeviceDetailUi, val recommendations: Recommendations) :
        DeviceDetailUiState()
}
