/*
 * Immutable snapshot of the registration screen: loading and snackbar state, the open groups, the
 * entered personal details, the chosen group and transmission, consent and whether sending is
 * enabled.
 */
package ru.elvodor.edu.feature.authentication.model.registration

import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.model.data.group.Group
import ru.elvodor.edu.core.ui.model.SnackbarState

/**
 * The selectedGroup default reads the openGroups argument. An empty list gives null.
 * copy(openGroups = ...) keeps the previous selectedGroup rather than picking again.
 */
data class RegistrationScreenUiState(
    val showProgress: Boolean = false,
    val snackbarState: SnackbarState = SnackbarState(),
    val openGroups: List<Group> = emptyList(),
    val showSuccessRegistrationDialog: Boolean = false,
    val name: String = "",
    val surname: String = "",
    val patronymic: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val selectedGroup: Group? = openGroups.firstOrNull(), // первый из списка
    val isNeedCallback: Boolean = false,
    val hasUniversityEnterPass: Boolean = false,
    val selectedTransmissionType: TransmissionType = TransmissionType.MANUAL,
    val isAgreeWithPersonalDataConsent: Boolean = false,
    val isSendButtonEnabled: Boolean = false
) {
    companion object {
        /**
         * Because openGroups is passed, selectedGroup becomes the group with id 1. Patronymic
         * stays empty and the send button stays disabled.
         */
        val mock = RegistrationScreenUiState(
            openGroups = listOf(Group(id = 1, name = "Группа 1"), Group(id = 2, name = "Группа 2")),
            name = "Иван",
            surname = "Иванов",
            email = "ivanov@example.ru",
            phoneNumber = "9161234567",
        )
    }
}
