package com.elsavia.ui.account.loyalty

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun aClubPlusMemberSeesTheirPotAndTheNextTier() {
        graph.signIn()
        val viewModel = LoyaltyViewModel()

        viewModel.initialize()
        val state = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }

        assertEquals(ApiState.IDLE, state.apiState)
        val club = state.loyaltyData!!
        assertEquals(ProgramLoyalty.CLUB_PLUS, club.program)
        assertEquals(ProgramLoyalty.INFINITY, club.nextTierProgram)
        assertEquals(340, club.jackpotData!!.mainJackpot!!.jackpotPoints)
        assertEquals(club.endDate, club.subscriptionEndDate)
    }
}
