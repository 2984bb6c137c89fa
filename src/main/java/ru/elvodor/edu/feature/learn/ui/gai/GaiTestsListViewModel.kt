/*
 * Loads the user's GAI test results once at creation and exposes them sorted by order. A click
 * stores the chosen test id and its last success percent in the attestation session, then requests
 * navigation to the GaiTest destination. uiState starts with progress shown, and each handled load
 * outcome clears it.
 */
package ru.elvodor.edu.feature.learn.ui.gai

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.gai.GaiTestsRepository
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.learn.model.gai.GaiTestsListScreenUiEvent
import ru.elvodor.edu.feature.learn.model.gai.GaiTestsListScreenUiState
import ru.elvodor.edu.feature.learn.navigation.LearnDestination
import ru.elvodor.edu.feature.learn.session.attestation.requireAttestationSession

/**
 * Список билетов ГИБДД с последним результатом пользователя по каждому.
 */
class GaiTestsListViewModel(
    private val gaiTestsRepository: GaiTestsRepository,
    private val sessionHolder: AppSessionHolder,
    private val onNavigate: (LearnDestination, NavOptions) -> Unit,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(GaiTestsListScreenUiState(showProgress = true))
    val uiState: StateFlow<GaiTestsListScreenUiState> = mutableUiState

    init {
        // Runs on IO. MutableStateFlow.update applies its change atomically, so state can be
        // written from this background thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = gaiTestsRepository.getGaiTestsResults()) {
                is NetworkResult.Success -> mutableUiState.update {
                    // Sorting happens once here, so both the list and the lookup in openGaiTest
                    // work from the same loaded data.
                    it.copy(tests = result.value.sortedBy { test -> test.order }, showProgress = false)
                }
                is NetworkResult.HttpRequestError, is NetworkResult.NetworkProviderError -> {
                    Logger.e(GaiTestsListViewModel::class.qualifiedName) { "Failed to get GAI tests." }
                    // Both error kinds end the same way: a logged message, the generic error
                    // snackbar, and tests left as they were.
                    mutableUiState.update { it.copy(snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE, showProgress = false) }
                }
            }
        }
    }

    fun onUiEvent(event: GaiTestsListScreenUiEvent) {
        when (event) {
            is GaiTestsListScreenUiEvent.GaiTestClicked -> openGaiTest(event.gaiTestID)
        }
    }

    private fun openGaiTest(gaiTestID: Int) {
        // Both session fields are written before onNavigate is called, and all of it runs on Main.
        viewModelScope.launch(Dispatchers.Main) {
            val session = sessionHolder.requireAttestationSession()
            session.gaiTestID.value = gaiTestID
            // first throws if gaiTestID is not in the loaded list, so the ids passed in must come
            // from uiState.tests.
            session.previousGaiTestSuccessPercent.value =
                mutableUiState.value.tests.first { it.id == gaiTestID }.lastResultSuccessPercent
            onNavigate(LearnDestination.GaiTest, navOptions { launchSingleTop = true })
        }
    }
}
