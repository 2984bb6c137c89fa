/*
 * Builds the registration form in Jetpack Compose. RegistrationRoute gets a RegistrationViewModel
 * from Koin, collects its ui state and passes it, along with the view model's onUiEvent, to the
 * stateless RegistrationScreen. The screen draws fields from RegistrationScreenUiState and turns
 * each user action into a RegistrationScreenUiEvent. It never changes that state itself, so an
 * edit, toggle or selection appears only after the view model emits a new state. The private cards
 * take plain values and callbacks; the only local state in the file is whether the group menu is
 * open.
 */
package ru.elvodor.edu.feature.authentication.ui.registration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import ru.elvodor.edu.core.designsystem.component.dialog.InformationDialog
import ru.elvodor.edu.core.designsystem.component.screen.LoadingScreen
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.model.data.group.Group
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.core.ui.MaskVisualTransformation
import ru.elvodor.edu.feature.authentication.R
import ru.elvodor.edu.feature.authentication.model.registration.RegistrationScreenUiEvent
import ru.elvodor.edu.feature.authentication.model.registration.RegistrationScreenUiState

/**
 * Entry point for navigation. The view model defaults to a Koin-provided instance, and callers may
 * pass their own in its place.
 */
@Composable
internal fun RegistrationRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    model: RegistrationViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Until the
    // flow emits, it shows the flow's current value.
    val state by model.uiState.collectAsStateWithLifecycle()
    RegistrationScreen(
        onShowSnackbar = onShowSnackbar,
        state = state,
        onEvent = model::onUiEvent,
    )
}

/**
 * Stateless renderer: everything shown comes from state, and everything the user does leaves
 * through onEvent. This lets the previews drive it with a mock state and a no-op event handler.
 */
@Composable
private fun RegistrationScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    state: RegistrationScreenUiState,
    onEvent: (RegistrationScreenUiEvent) -> Unit,
) {
    if (state.snackbarState.showSnackbar) {
        // The text is a string resource id. stringResource is composable, so it must be resolved
        // here during composition and cannot be called inside the LaunchedEffect block.
        val errorMessage = stringResource(state.snackbarState.data.text)
        // Keyed on Unit, so the snackbar is shown once per entry into the showSnackbar state; once
        // it is gone the flag is cleared, so the next failure shows it again.
        LaunchedEffect(Unit) {
            onShowSnackbar(errorMessage)
            // The Boolean returned by onShowSnackbar is ignored. SnackbarShown is sent only after
            // the suspend call returns.
            onEvent(RegistrationScreenUiEvent.SnackbarShown)
        }
    }
    // The dialog is drawn on top of the form rather than in its place. Dismissing and confirming
    // send the same DialogDismissOrConfirm event, so the view model cannot tell them apart.
    if (state.showSuccessRegistrationDialog) {
        SuccessRegistrationDialog(
            onDismiss = {
                onEvent(RegistrationScreenUiEvent.DialogDismissOrConfirm)
            },
        )
    }
    // A full loading screen appears only while no groups are loaded and progress is on. For
    // example, with groups already loaded and showProgress true during sending, the form stays
    // visible and is not replaced. With no groups and showProgress false, the form appears with an
    // empty group menu.
    if (state.openGroups.isEmpty() && state.showProgress)
        LoadingScreen()
    else
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each field shows state.name and the others. Every keystroke sends an event carrying
            // the whole new text, so typing shows up only once the view model writes it back.
            // ImeAction.Next moves focus to the following field.
            OutlinedTextField(
                value = state.name,
                onValueChange = { onEvent(RegistrationScreenUiEvent.NameChange(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(R.string.name)) },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                ),
                shape = RoundedCornerShape(16.dp),
            )
            OutlinedTextField(
                value = state.surname,
                onValueChange = { onEvent(RegistrationScreenUiEvent.SurnameChange(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(R.string.surname)) },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                ),
                shape = RoundedCornerShape(16.dp),
            )
            OutlinedTextField(
                value = state.patronymic,
                onValueChange = { onEvent(RegistrationScreenUiEvent.PatronymicChange(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(R.string.patronymic)) },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                ),
                shape = RoundedCornerShape(16.dp),
            )
            // KeyboardType.Email only picks the soft keyboard layout. It does not check the
            // address.
            OutlinedTextField(
                value = state.email,
                onValueChange = { onEvent(RegistrationScreenUiEvent.EmailChange(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(R.string.email)) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
                shape = RoundedCornerShape(16.dp),
            )
            // The mask changes only how the text is drawn, not the value. PhoneNumberChange
            // receives exactly what the field holds, without the mask characters. This is the last
            // text field, so it uses ImeAction.Done instead of Next.
            OutlinedTextField(
                value = state.phoneNumber,
                onValueChange = { onEvent(RegistrationScreenUiEvent.PhoneNumberChange(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(R.string.mobile_phone)) },
                visualTransformation = MaskVisualTransformation("+7 (###) ###-##-##"),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done,
                ),
                shape = RoundedCornerShape(16.dp),
            )
            // The group list and the current selection both come from state. Picking a group only
            // sends GroupSelect, and the shown name changes once state.selectedGroup does.
            GroupSelectionCard(
                openGroups = state.openGroups,
                selectedGroup = state.selectedGroup,
                onGroupSelect = { onEvent(RegistrationScreenUiEvent.GroupSelect(it)) },
            )
            NotifyVariantSelectionCard(
                isNeedCallback = state.isNeedCallback,
                onNeedCallbackClick = {
                    onEvent(RegistrationScreenUiEvent.NeedCallbackClick)
                },
                onEmailEnoughClick = {
                    onEvent(RegistrationScreenUiEvent.EmailEnoughClick)
                },
            )
            // The callback ignores the Boolean that the checkbox or label passes and sends a
            // value-less toggle event. The new checked state is therefore decided entirely by the
            // view model.
            UniversityStudentOrEmployeeSelectionCard(
                hasUniversityEnterPass = state.hasUniversityEnterPass,
                onCheckedChange = {
                    onEvent(RegistrationScreenUiEvent.HasUniversityEnterPassClick)
                },
            )
            TransmissionTypeSelectionCard(
                selectedTransmissionType = state.selectedTransmissionType,
                onManualTransmissionClick = {
                    onEvent(RegistrationScreenUiEvent.ManualTransmissionClick)
                },
                onAutomaticTransmissionClick = {
                    onEvent(RegistrationScreenUiEvent.AutomaticTransmissionClick)
                },
            )
            PersonalDataConsentAgreement(
                agree = state.isAgreeWithPersonalDataConsent,
                onAgreeChange = {
                    onEvent(RegistrationScreenUiEvent.PersonalDataConsentAgreementClick)
                },
            )
            // Whether the button is enabled is read as-is from state.isSendButtonEnabled and is
            // not computed here. When it is false, clicks send nothing.
            FilledTonalButton(
                onClick = { onEvent(RegistrationScreenUiEvent.SendClick) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isSendButtonEnabled,
                shape = RoundedCornerShape(16.dp),
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 18.dp,
                ),
            ) {
                Text(text = stringResource(R.string.apply_to))
            }
            // Column's 16dp spacing comes before this spacer, so the button ends up 24dp above the
            // bottom of the scrolled content.
            Spacer(modifier = Modifier.height(8.dp))
        }
}

/**
 * A read-only field acts as the anchor of a dropdown listing openGroups. The open/closed flag
 * lives in remember, so it is not in the view model and resets when this card leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GroupSelectionCard(
    openGroups: List<Group>,
    selectedGroup: Group?,
    onGroupSelect: (Group) -> Unit,
) {
    val isGroupDropdownMenuExpanded = remember { mutableStateOf(false) }
    OutlinedCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = stringResource(R.string.group_you_whant_to_study))
            ExposedDropdownMenuBox(
                expanded = isGroupDropdownMenuExpanded.value,
                onExpandedChange = { isGroupDropdownMenuExpanded.value = it },
            ) {
                // selectedGroup null shows an empty field. The empty onValueChange together with
                // readOnly means the only way to change the value is through a menu item.
                OutlinedTextField(
                    value = selectedGroup?.name.orEmpty(),
                    onValueChange = {},
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth(),
                    readOnly = true,
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = isGroupDropdownMenuExpanded.value)
                    },
                )
                // Tapping outside sends onDismissRequest, which closes the menu without selecting
                // anything.
                ExposedDropdownMenu(
                    expanded = isGroupDropdownMenuExpanded.value,
                    onDismissRequest = { isGroupDropdownMenuExpanded.value = false },
                ) {
                    // With an empty openGroups the menu still opens but has no items. Each item
                    // reports its group first and then closes the menu.
                    openGroups.forEach { group ->
                        DropdownMenuItem(
                            text = { Text(text = group.name) },
                            onClick = {
                                onGroupSelect(group)
                                isGroupDropdownMenuExpanded.value = false
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Two mutually exclusive radio rows built from a single Boolean. isNeedCallback false selects the
 * email row, and true selects the callback row. selectableGroup lets accessibility services treat
 * the rows as one choice.
 */
@Composable
private fun NotifyVariantSelectionCard(
    isNeedCallback: Boolean,
    onNeedCallbackClick: () -> Unit,
    onEmailEnoughClick: () -> Unit,
) {
    OutlinedCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .selectableGroup(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = stringResource(R.string.how_can_we_notify_you))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = !isNeedCallback,
                    onClick = onEmailEnoughClick,
                )
                // The label calls the same handler as its radio button, so tapping the text counts
                // as selecting that option.
                Text(
                    text = stringResource(R.string.email_is_enough),
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            onClick = onEmailEnoughClick,
                        ),
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = isNeedCallback,
                    onClick = onNeedCallbackClick,
                )
                Text(
                    text = stringResource(R.string.need_call),
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            onClick = onNeedCallbackClick,
                        ),
                )
            }
        }
    }
}

/**
 * A checkbox with a label, where tapping either one calls onCheckedChange. The label passes the
 * inverse of the current value.
 */
@Composable
private fun UniversityStudentOrEmployeeSelectionCard(
    hasUniversityEnterPass: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    OutlinedCard {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = hasUniversityEnterPass,
                onCheckedChange = onCheckedChange,
            )
            Text(
                text = stringResource(R.string.employee_or_student),
                modifier = Modifier
                    .weight(1f)
                    .clickable { onCheckedChange(!hasUniversityEnterPass) },
            )
        }
    }
}

/**
 * Each radio is marked selected only when selectedTransmissionType equals its own constant, MANUAL
 * or AUTOMATIC. Clicks send separate events, one per type, and carry no value.
 */
@Composable
private fun TransmissionTypeSelectionCard(
    selectedTransmissionType: TransmissionType,
    onManualTransmissionClick: () -> Unit,
    onAutomaticTransmissionClick: () -> Unit,
) {
    OutlinedCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .selectableGroup(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = stringResource(R.string.select_transmission_type))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = selectedTransmissionType == TransmissionType.MANUAL,
                    onClick = onManualTransmissionClick,
                )
                Text(
                    text = stringResource(R.string.manual_transmission),
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            onClick = onManualTransmissionClick,
                        ),
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = selectedTransmissionType == TransmissionType.AUTOMATIC,
                    onClick = onAutomaticTransmissionClick,
                )
                Text(
                    text = stringResource(R.string.automatic_transmission),
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            onClick = onAutomaticTransmissionClick,
                        ),
                )
            }
        }
    }
}

/**
 * Unlike the sections above, this row is not wrapped in an OutlinedCard; only 16dp padding sets it
 * apart. Both the checkbox and the label call onAgreeChange, and the label passes the inverse of
 * agree.
 */
@Composable
private fun PersonalDataConsentAgreement(
    agree: Boolean,
    onAgreeChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = agree,
            onCheckedChange = onAgreeChange,
        )
        Text(
            text = stringResource(R.string.agree_with_personal_data_consent),
            modifier = Modifier
                .weight(1f)
                .clickable { onAgreeChange(!agree) },
        )
    }
}

/**
 * Success message built from the shared InformationDialog, with a title and text from this
 * module's string resources. The one callback handles dismissal.
 */
@Composable
private fun SuccessRegistrationDialog(
    onDismiss: () -> Unit,
) = InformationDialog(
    onDismiss = onDismiss,
    title = stringResource(R.string.registration_success_title),
    text = stringResource(R.string.registration_success_text),
)

/**
 * Renders the whole form from RegistrationScreenUiState.mock in dark and light themes.
 * onShowSnackbar always returns true, and events are dropped, so nothing in the preview reacts to
 * input.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun RegistrationScreenPreview() {
    ElvodorTheme {
        RegistrationScreen(
            onShowSnackbar = { true },
            state = RegistrationScreenUiState.mock,
            onEvent = {},
        )
    }
}

/**
 * Shows the success dialog by itself, without the form behind it, in both themes.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun SuccessRegistrationDialogPreview() {
    ElvodorTheme {
        SuccessRegistrationDialog(onDismiss = {})
    }
}
