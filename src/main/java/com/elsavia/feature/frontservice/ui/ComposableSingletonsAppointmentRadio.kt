package com.elsavia.feature.frontservice.ui

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.R
import com.elsavia.feature.frontservice.modelui.mocks.mockPmAppointmentUi

@Preview
@Composable
private fun AppointmentRadioPreview() {
    // Rendered inside ElsaviaDSTheme so theme values used by AppointmentRadio resolve in the
    // preview.
    ElsaviaDSTheme {
        AppointmentRadio(
            stringResource(R.string.chatbot_slot_title_afternoon),
            mockPmAppointmentUi(),
        )
    }
}
