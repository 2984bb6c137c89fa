/*
 * Runs the registration screen's form. On creation it loads the open groups, then keeps every
 * field edit in one immutable RegistrationScreenUiState held in a StateFlow and exposed read-only
 * to the screen. UI events enter through onUiEvent. Most handlers change one field with an atomic
 * update and then launch a recomputation of whether sending is allowed. The group load and the
 * send request run in viewModelScope on Dispatchers.IO, so they end when the ViewModel is cleared.
 * A failure in either request is logged and shown as the unknown-error snackbar, which the screen
 * clears again by sending SnackbarShown.
 */
package ru.elvodor.edu.feature.authentication.ui.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.authentication.AuthenticationRepository
import ru.elvodor.edu.core.data.repository.group.GroupRepository
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.model.data.group.Group
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.SnackbarState
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.authentication.model.registration.RegistrationScreenUiEvent
import ru.elvodor.edu.feature.authentication.model.registration.RegistrationScreenUiState

internal class RegistrationViewModel(
  private val authenticationRepository: AuthenticationRepository,
  private val groupRepository: GroupRepository,
) : ViewModel() {

  /**
   * Starts with showProgress set because the init block begins loading groups right away. Every
   * other field takes the RegistrationScreenUiState defaults.
   */
  private val _uiState: MutableStateFlow<RegistrationScreenUiState> = MutableStateFlow(
    value = RegistrationScreenUiState(
      showProgress = true,
    )
  )
  /**
   * Callers read and collect through this StateFlow view, while only this class writes through
   * _uiState.
   */
  val uiState: StateFlow<RegistrationScreenUiState> get() = _uiState

  init {
    viewModelScope.launch(context = Dispatchers.IO) {
      when (val dataOrError = groupRepository.getOpenGroups()) {
        is NetworkResult.Success -> {
          _uiState.update {
            val groups: List<Group> = dataOrError.value
            it.copy(
              showProgress = false,
              openGroups = groups,
              selectedGroup = groups.firstOrNull(),
            )
          }
        }

        is NetworkResult.HttpRequestError,
        is NetworkResult.NetworkProviderError -> {
          Logger.e(
            tag = RegistrationViewModel::class.qualifiedName,
            msg = { "Failed to get open groups." },
          )
          // showProgress is cleared on failure too, so the screen does not stay in the loading state
          // waiting for groups that never arrive.
          _uiState.update {
            it.copy(
              showProgress = false,
              snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
            )
          }
        }
      }
    }
  }

  /**
   * This is the screen's single entry point. Each event maps to exactly one state change or
   * action.
   */
  fun onUiEvent(event: RegistrationScreenUiEvent) {
    when (event) {
      RegistrationScreenUiEvent.DialogDismissOrConfirm -> hideSuccessDialog()
      is RegistrationScreenUiEvent.NameChange -> updateName(name = event.name)
      is RegistrationScreenUiEvent.SurnameChange -> updateSurname(surname = event.surname)
      is RegistrationScreenUiEvent.PatronymicChange -> updatePatronymic(patronymic = event.patronymic)
      is RegistrationScreenUiEvent.EmailChange -> updateEmail(email = event.email)
      is RegistrationScreenUiEvent.PhoneNumberChange -> updatePhoneNumber(phoneNumber = event.phoneNumber)
      is RegistrationScreenUiEvent.GroupSelect -> updateSelectedGroup(selectedGroup = event.selectedGroup)
      RegistrationScreenUiEvent.NeedCallbackClick -> selectNeedCallback()
      RegistrationScreenUiEvent.EmailEnoughClick -> selectEmailEnough()
      RegistrationScreenUiEvent.HasUniversityEnterPassClick -> toggleUniversityEnterPass()
      RegistrationScreenUiEvent.ManualTransmissionClick -> selectManualTransmission()
      RegistrationScreenUiEvent.AutomaticTransmissionClick -> selectAutomaticTransmission()
      RegistrationScreenUiEvent.PersonalDataConsentAgreementClick -> togglePersonalDataConsent()
      RegistrationScreenUiEvent.SendClick -> sendRegistrationRequest()
      // Replaces the error snackbar with a default SnackbarState once the screen has shown it, so
      // a later failure sets the snackbar again.
      RegistrationScreenUiEvent.SnackbarShown -> _uiState.update { it.copy(snackbarState = SnackbarState()) }
    }
  }

  private fun hideSuccessDialog() {
    // This change does not affect form validity, so no check follows. Being a separate coroutine,
    // it is not ordered against other pending updates.
    viewModelScope.launch(context = Dispatchers.IO) {
      _uiState.update {
        it.copy(showSuccessRegistrationDialog = false)
      }
    }
  }

  private fun updateName(name: String) {
    _uiState.update {
      it.copy(name = name)
    }
    checkRegistrationFormValidity()
  }

  private fun updateSurname(surname: String) {
    _uiState.update {
      it.copy(surname = surname)
    }
    checkRegistrationFormValidity()
  }

  private fun updatePatronymic(patronymic: String) {
    _uiState.update {
      it.copy(patronymic = patronymic)
    }
    checkRegistrationFormValidity()
  }

  private fun updateEmail(email: String) {
    _uiState.update {
      it.copy(email = email)
    }
    checkRegistrationFormValidity()
  }

  private fun updatePhoneNumber(phoneNumber: String) {
    // Input longer than 10 characters is ignored.
    if (phoneNumber.length <= 10) {
      _uiState.update {
        it.copy(phoneNumber = phoneNumber)
      }
    }
    // The validity check runs even when an input of 11 or more characters was rejected. For
    // example, "01234567890" leaves the earlier value in place and recomputes the same result.
    checkRegistrationFormValidity()
  }

  private fun updateSelectedGroup(selectedGroup: Group?) {
    _uiState.update {
      it.copy(selectedGroup = selectedGroup)
    }
    checkRegistrationFormValidity()
  }

  /**
   * This and selectEmailEnough act as a two-way choice on isNeedCallback.
   */
  private fun selectNeedCallback() {
    _uiState.update {
      it.copy(isNeedCallback = true)
    }
    checkRegistrationFormValidity()
  }

  private fun selectEmailEnough() {
    _uiState.update {
      it.copy(isNeedCallback = false)
    }
    checkRegistrationFormValidity()
  }

  /**
   * The new value is derived from the current state inside update, so two quick clicks flip the
   * flag twice rather than both setting the same value.
   */
  private fun toggleUniversityEnterPass() {
    _uiState.update {
      it.copy(hasUniversityEnterPass = !it.hasUniversityEnterPass)
    }
    checkRegistrationFormValidity()
  }

  /**
   * The transmission choice plays no part in the validity rule below and is only passed through to
   * register.
   */
  private fun selectManualTransmission() {
    _uiState.update {
      it.copy(selectedTransmissionType = TransmissionType.MANUAL)
    }
    checkRegistrationFormValidity()
  }

  private fun selectAutomaticTransmission() {
    _uiState.update {
      it.copy(selectedTransmissionType = TransmissionType.AUTOMATIC)
    }
    checkRegistrationFormValidity()
  }

  private fun togglePersonalDataConsent() {
    _uiState.update {
      it.copy(isAgreeWithPersonalDataConsent = !it.isAgreeWithPersonalDataConsent)
    }
    checkRegistrationFormValidity()
  }

  /**
   * The five text fields must be non-blank, a group must be selected and consent must be given.
   * isNeedCallback, hasUniversityEnterPass and the transmission type are not checked, and the
   * phone number's length is not checked. Example: all text filled and a group chosen but consent
   * off gives false; one consent click then gives true.
   */
  private fun checkRegistrationFormValidity() {
    viewModelScope.launch(context = Dispatchers.IO) {
      // Runs as a separate coroutine after the field update, so isSendButtonEnabled can briefly lag the
      // latest input; it is computed from the state current when this block runs, not from the
      // event.
      _uiState.update { state ->
        state.copy(
          isSendButtonEnabled = state.name.isNotBlank() &&
              state.surname.isNotBlank() &&
              state.patronymic.isNotBlank() &&
              state.email.isNotBlank() &&
              state.phoneNumber.isNotBlank() &&
              state.selectedGroup != null &&
              state.isAgreeWithPersonalDataConsent
        )
      }
    }
  }

  private fun sendRegistrationRequest() {
    // The request fields are read from _uiState.value after the progress flag is set, so they
    // reflect the state at that moment rather than the state when SendClick arrived.
    viewModelScope.launch(context = Dispatchers.IO) {
      // showProgress is set before the request and cleared on both outcomes.
      _uiState.update {
        it.copy(showProgress = true)
      }
      when (
        authenticationRepository.register(
          email = _uiState.value.email,
          groupID = _uiState.value.selectedGroup!!.id,
          hasEnterPass = _uiState.value.hasUniversityEnterPass,
          name = _uiState.value.name,
          needCall = _uiState.value.isNeedCallback,
          patronymic = _uiState.value.patronymic,
          phoneNumber = _uiState.value.phoneNumber,
          surname = _uiState.value.surname,
          transmission = _uiState.value.selectedTransmissionType,
        )
      ) {
        is NetworkResult.Success -> {
          // The form fields are kept after success. The dialog stays up until a
          // DialogDismissOrConfirm event clears it.
          _uiState.update {
            it.copy(
              showProgress = false,
              showSuccessRegistrationDialog = true,
            )
          }
        }

        is NetworkResult.HttpRequestError,
        is NetworkResult.NetworkProviderError -> {
          // The form contents are left untouched on failure, so the user can send again without
          // re-entering data.
          Logger.e(
            tag = RegistrationViewModel::class.qualifiedName,
            msg = { "Registration failed." },
          )
          _uiState.update {
            it.copy(
              showProgress = false,
              snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
            )
          }
        }
      }
    }
  }
}
