/*
 * Shows a scrolling list of driving instructors split by gearbox type, with a two-button selector
 * on top and one card per instructor below it. DrivingRoute takes state from DrivingViewModel and
 * sends every user action back as a DrivingScreenUiEvent. It also handles one-off events by
 * opening a map app at a meeting place. The stateless private DrivingScreen is shared by that
 * route and by MockDrivingScreen, which instead switches between two fixed instructor lists held
 * in local state. The list's scroll position is sent upward when the screen leaves composition,
 * and the next entry starts from whatever position the incoming state carries.
 */
package ru.elvodor.edu.feature.driving.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import ru.elvodor.edu.core.designsystem.component.button.SectionButton
import ru.elvodor.edu.core.designsystem.component.dialog.ProgressIndicatorDialog
import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.model.data.common.Coordinates
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.feature.driving.R
import ru.elvodor.edu.feature.driving.model.DrivingItemModel
import ru.elvodor.edu.feature.driving.model.DrivingScreenSingleEvent
import ru.elvodor.edu.feature.driving.model.DrivingScreenUiEvent
import ru.elvodor.edu.feature.driving.model.DrivingScreenUiState
import ru.elvodor.edu.feature.driving.model.InstructorItemModel

/**
 * Instructor cards that MockDrivingScreen shows while the manual gearbox is selected; each entry
 * is built with positional arguments, so their order must match the InstructorItemModel
 * constructor.
 */
private val manualTransmissionInstructors = listOf(
    InstructorItemModel(
        1,
        1,
        1,
        "https://school.example/uploads/st-web2.0-media/31edf600-130b-11ed-8c80-f11ab38dc8d3.png",
        "Ford Focus 3",
        "Иванов И. И.",
        "instructor@school.example",
        "8 800 000 00 00",
        "https://school.example/uploads/st-web2.0-media/ae832700-d88a-11ec-a813-dd5f15c14c7a.JPG",
        45,
        4.9f,
        Coordinates(55.978594, 37.173911),
    ),
    InstructorItemModel(
        2,
        2,
        2,
        "https://school.example/uploads/st-web2.0-media/1895c7a0-3f0c-11ed-9072-a7e3f5bf6507.jpg",
        "Volkswagen Polo",
        "Петров С. В.",
        "instructor@school.example",
        "8 800 000 00 00",
        "https://school.example/uploads/st-web2.0-media/cf325750-d91b-11ec-b35b-912ba5b63264.jpg",
        10,
        5.0f,
        Coordinates(55.978594, 37.173911),
    ),
)

/**
 * Cards for the automatic gearbox, which MockDrivingScreen returns once the automatic button has
 * been pressed.
 */
private val automaticTransmissionInstructors = listOf(
    InstructorItemModel(
        3,
        3,
        3,
        "https://school.example/uploads/st-web2.0-media/4ed0fa00-3f08-11ed-9072-a7e3f5bf6507.png",
        "Hyundai Elantra",
        "Сидоров Д. А.",
        "instructor@school.example",
        "8 800 000 00 00",
        "https://school.example/uploads/st-web2.0-media/655d3d20-d82d-11ec-a16b-43f809cf54da.jpg",
        60,
        5.0f,
        Coordinates(55.978249, 37.173915),
    ),
    InstructorItemModel(
        4,
        4,
        4,
        "https://school.example/uploads/st-web2.0-media/27d7ef50-3f06-11ed-9072-a7e3f5bf6507.jpg",
        "Volkswagen Polo",
        "Петрова О. К.",
        "instructor@school.example",
        "8 800 000 00 00",
        "https://school.example/uploads/st-web2.0-media/740cf100-d7f4-11ec-a16b-43f809cf54da.jpg",
        36,
        5.0f,
        Coordinates(55.978594, 37.173911),
    ),
)

/**
 * Bundles both lists so MockDrivingScreen can pick one by the selected TransmissionType; it is
 * created once when the file is loaded and is shared by every call.
 */
private val model = DrivingItemModel(
    manualTransmission = manualTransmissionInstructors,
    automaticTransmission = automaticTransmissionInstructors,
)

/**
 * Public entry point with no parameters that renders MockDrivingScreen, so it shows the fixed
 * lists; DrivingRoute is the variant wired to DrivingViewModel.
 */
@Composable
fun DrivingScreen() {
    MockDrivingScreen()
}

@Composable
private fun MockDrivingScreen() {
    // Local toggle state for previews only; the transmission buttons switch between the mock lists.
    var state by remember { mutableStateOf(TransmissionType.MANUAL) }
    // The selected type decides which of the two fixed lists goes into DrivingScreenUiState on
    // each recomposition.
    val instructors = if (state == TransmissionType.MANUAL) {
        model.manualTransmission
    } else {
        model.automaticTransmission
    }
    // Only the two transmission events change the selection here; scroll, meeting place and
    // schedule events reach the lambda and have no effect, and onShowSnackbar always reports
    // false. Example: tapping the automatic button sets state to AUTOMATIC, recomposition picks
    // automaticTransmission, and the cards of the second list replace the first.
    DrivingScreen(
        onShowSnackbar = { false },
        state = DrivingScreenUiState(instructors = instructors, selectedTransmission = state),
        onUiEvent = { event ->
            if (event == DrivingScreenUiEvent.ManualTransmissionClicked) state = TransmissionType.MANUAL
            if (event == DrivingScreenUiEvent.AutomaticTransmissionClicked) state = TransmissionType.AUTOMATIC
        },
    )
}

/**
 * UI state flows down from the view model, user actions go back through onUiEvent, and one-off
 * events arrive on the separate singleEvent flow handled below.
 */
@Composable
internal fun DrivingRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    viewModel: DrivingViewModel,
) {
    // Collects only while the lifecycle is at least STARTED, so state updates pause while the
    // screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on Unit, so one collector runs for as long as DrivingRoute stays in composition and is
    // started again when the route re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.singleEvent.collect { event ->
            when (event) {
                is DrivingScreenSingleEvent.MeetingPlaceClick -> {
                    // Builds a geo URI with latitude first, then longitude; for latitude 55.978594
                    // and longitude 37.173911 the string is geo:55.978594,37.173911.
                    val uri = Uri.parse("geo:${event.coordinates.latitude},${event.coordinates.longitude}")
                    // Started from the composable's context; if no app on the device handles geo:
                    // URIs, nothing opens.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
    }
    // Passes the view model's handler directly, so every DrivingScreenUiEvent goes to
    // DrivingViewModel, including the scroll position sent on dispose.
    DrivingScreen(
        onShowSnackbar = onShowSnackbar,
        state = state,
        onUiEvent = viewModel::onUiEvent,
    )
}

/**
 * Everything drawn comes from state, and every interaction is reported through onUiEvent, so the
 * same function serves both the route and the mock wrapper.
 */
@Composable
private fun DrivingScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    state: DrivingScreenUiState,
    onUiEvent: (DrivingScreenUiEvent) -> Unit,
) {
    // The initial index and offset are read only when the list state is first remembered; later
    // changes to state.scrollState do not move a list that is already shown.
    val scrollState = rememberLazyListState(
        initialFirstVisibleItemIndex = state.scrollState.firstVisibleItemIndex,
        initialFirstVisibleItemScrollOffset = state.scrollState.firstVisibleItemScrollOffset,
    )

    // Keeps the list position when the screen leaves composition
    DisposableEffect(Unit) {
        // Runs only when the screen leaves composition, so the view model gets the final index and
        // offset once instead of on every scroll frame; rememberLazyListState above restores from
        // those values on the next entry.
        onDispose {
            onUiEvent(
                DrivingScreenUiEvent.ScrollStateChanged(
                    scrollState.firstVisibleItemIndex,
                    scrollState.firstVisibleItemScrollOffset,
                )
            )
        }
    }

    // The dialog stays shown for as long as the incoming state keeps showProgress true; this
    // function never clears the flag itself.
    if (state.showProgress) {
        ProgressIndicatorDialog()
    }

    // The text is resolved during composition because stringResource is a composable call and
    // cannot run inside the effect's suspend block.
    if (state.snackbarState.showSnackbar) {
        val text = stringResource(state.snackbarState.data.text)
        // Keyed on Unit, so the snackbar is requested once each time this branch enters
        // composition; while showSnackbar stays true, a new text does not trigger a second
        // request, and the Boolean result of onShowSnackbar is not used.
        LaunchedEffect(Unit) {
            onShowSnackbar(text)
        }
    }

    // The selector is item zero and the instructor cards follow it, so the saved first visible
    // index counts the selector too. Example: index 1 with offset 0 means the first instructor
    // card sits at the top.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        state = scrollState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            TransmissionSelector(
                type = state.selectedTransmission,
                onManualClick = {
                    onUiEvent(DrivingScreenUiEvent.ManualTransmissionClicked)
                },
                onAutomaticClick = {
                    onUiEvent(DrivingScreenUiEvent.AutomaticTransmissionClicked)
                },
            )
        }
        // Keys each card by instructor id so its composition state follows the instructor when the
        // list changes; LazyColumn rejects duplicate keys, so ids must be unique within one list.
        items(items = state.instructors, key = { it.id }) { instructor ->
            InstructorCard(
                instructor = instructor,
                onMeetingPlaceClick = { onUiEvent(DrivingScreenUiEvent.MeetingPlaceClicked(it)) },
                onGoToScheduleClick = { onUiEvent(DrivingScreenUiEvent.ScheduleClicked(it)) },
            )
        }
    }
}

/**
 * Two buttons, and the one matching type is marked selected; each click only reports the choice
 * upward, leaving the actual switch to whoever owns the state.
 */
@Composable
internal fun TransmissionSelector(
    type: TransmissionType,
    onManualClick: () -> Unit,
    onAutomaticClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) on both buttons splits the row width evenly after the 8 dp gap.
        SectionButton(
            text = stringResource(R.string.manual_transmission_tab),
            onClick = onManualClick,
            modifier = Modifier.weight(1f),
            selected = type == TransmissionType.MANUAL,
        )
        SectionButton(
            text = stringResource(R.string.automatic_transmission_tab),
            onClick = onAutomaticClick,
            modifier = Modifier.weight(1f),
            selected = type == TransmissionType.AUTOMATIC,
        )
    }
}

/**
 * Card for one instructor: a car photo on top, a portrait with text details beside it, then two
 * action buttons. Photos load asynchronously and show a spinner while loading, null fields leave
 * their line out, and the meeting place button is disabled when there are no coordinates.
 */
@Composable
internal fun InstructorCard(
    instructor: InstructorItemModel,
    onMeetingPlaceClick: (Coordinates) -> Unit,
    onGoToScheduleClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
        ),
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Read once here and shared by both image requests below.
            val context = LocalContext.current
            // The car photo fills the card width at a fixed 200 dp height; Crop scales it to cover
            // that box and cuts off the overflow, so photos of any aspect ratio fit the same slot.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(instructor.carImage)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(8.dp)),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.Crop,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The portrait is cropped to an 80 dp square and then clipped to a circle.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(instructor.instructorImage)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape),
                    loading = { CircularProgressIndicator() },
                    contentScale = ContentScale.Crop,
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = instructor.carName,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Text(
                        text = instructor.fullName,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // An instructor without slot data gets no slot line at all; otherwise the
                    // value is inserted into the free_slots format string.
                    if (instructor.vacantSlots != null) {
                        Text(
                            text = stringResource(R.string.free_slots, instructor.vacantSlots),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // The rating is printed with Float.toString, so 4.9f shows as 4.9 and 5.0f as
                    // 5.0.
                    if (instructor.rating != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = AppIcons.Rating,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                            )
                            Text(
                                text = instructor.rating.toString(),
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The null check appears twice: enabled stops taps when coordinates is null, and
                // the let in onClick still guards the call because the property is nullable.
                Button(
                    modifier = Modifier
                        .weight(1f)
                        .defaultMinSize(minHeight = 48.dp),
                    onClick = { instructor.coordinates?.let { onMeetingPlaceClick(it) } },
                    enabled = instructor.coordinates != null,
                    shape = RoundedCornerShape(8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.meeting_place),
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                    )
                }
                // Always enabled; sends the instructor's id, which DrivingScreen wraps in a
                // ScheduleClicked event.
                Button(
                    modifier = Modifier
                        .weight(1f)
                        .defaultMinSize(minHeight = 48.dp),
                    onClick = { onGoToScheduleClick(instructor.id) },
                    shape = RoundedCornerShape(8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.schedule),
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * The two preview annotations render MockDrivingScreen inside ElvodorTheme, so the selector can be
 * toggled in interactive preview.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun DrivingScreenPreview() {
    ElvodorTheme {
        MockDrivingScreen()
    }
}

/**
 * Wraps one InstructorCard in the theme with no-op callbacks, so its buttons do nothing when
 * pressed.
 */
@Composable
private fun InstructorCardPreview() {
    ElvodorTheme {
        InstructorCard(
            instructor = InstructorItemModel(
                7,
                2,
                1,
                "https://school.example/uploads/st-web2.0-media/31edf600-130b-11ed-8c80-f11ab38dc8d3.png",
                "Ford Focus 3",
                "Иванов И. И.",
                "instructor@school.example",
                "8 800 000 00 00",
                "https://school.example/uploads/st-web2.0-media/ae832700-d88a-11ec-a813-dd5f15c14c7a.JPG",
                45,
                4.9f,
                Coordinates(55.978594, 37.173911),
            ),
            onMeetingPlaceClick = {},
            onGoToScheduleClick = {},
        )
    }
}
