/*
 * Models each user action on the registration screen as one value: actions with input carry it as
 * a data-class field, and actions without input are singleton data objects.
 */
package ru.elvodor.edu.feature.authentication.model.registration

import ru.elvodor.edu.core.model.data.group.Group

/**
 * Being sealed, every subtype is known at compile time, so a `when` over these events with no
 * `else` branch must list all fifteen.
 */
sealed interface RegistrationScreenUiEvent {
    data object SendClick : RegistrationScreenUiEvent
    /**
     * Data-class equality compares the carried string, so two events with the same text are equal.
     */
    data class NameChange(val name: String) : RegistrationScreenUiEvent
    data class SurnameChange(val surname: String) : RegistrationScreenUiEvent
    data class PatronymicChange(val patronymic: String) : RegistrationScreenUiEvent
    data class EmailChange(val email: String) : RegistrationScreenUiEvent
    /**
     * Carries a whole Group instance rather than an identifier.
     */
    data class GroupSelect(val selectedGroup: Group) : RegistrationScreenUiEvent
    data class PhoneNumberChange(val phoneNumber: String) : RegistrationScreenUiEvent
    /**
     * Data objects have one instance each, and their toString prints just the object name.
     */
    data object EmailEnoughClick : RegistrationScreenUiEvent
    data object DialogDismissOrConfirm : RegistrationScreenUiEvent
    data object HasUniversityEnterPassClick : RegistrationScreenUiEvent
    data object NeedCallbackClick : RegistrationScreenUiEvent
    data object PersonalDataConsentAgreementClick : RegistrationScreenUiEvent
    data object AutomaticTransmissionClick : RegistrationScreenUiEvent
    data object ManualTransmissionClick : RegistrationScreenUiEvent
    data object SnackbarShown : RegistrationScreenUiEvent
}
