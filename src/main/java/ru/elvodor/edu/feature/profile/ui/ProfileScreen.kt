/*
 * Builds the profile screen. ProfileRoute collects ProfileViewModel's state and registers gallery
 * and camera launchers whose results return as ui events. It shows progress and the snackbar,
 * opens the mail app for support, and draws the stateless ProfileScreen plus the avatar bottom
 * sheet. All user actions travel as ProfileScreenUiEvent through viewModel.onUiEvent. The view
 * model decides what state changes follow, such as showing the sheet or supplying the camera
 * target uri.
 */
package ru.elvodor.edu.feature.profile.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import ru.elvodor.edu.core.designsystem.component.dialog.ProgressIndicatorDialog
import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.feature.profile.R
import ru.elvodor.edu.feature.profile.model.ProfileScreenUiEvent
import ru.elvodor.edu.feature.profile.model.ProfileScreenUiState
import ru.elvodor.edu.feature.profile.model.ProfileSection
import ru.elvodor.edu.core.designsystem.R as DesignSystemR

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    viewModel: ProfileViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // PickVisualMedia yields null when the user backs out, and that null is forwarded unchanged in
    // the event.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        viewModel.onUiEvent(ProfileScreenUiEvent.PickAvatarFromGalleryClicked(uri))
    }
    // TakePicture reports only whether it succeeded. The event carries just this flag, while the
    // target uri is the takenPictureUri read from state at launch.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSuccessful ->
        viewModel.onUiEvent(ProfileScreenUiEvent.TakeAvatarPictureClicked(isSuccessful))
    }

    // The dialog overlays the content while the state flags progress.
    if (state.showProgress) ProgressIndicatorDialog()

    if (state.snackbarState.showSnackbar) {
        val message = stringResource(state.snackbarState.data.text)
        // The effect relaunches whenever snackbarState changes to a different value.
        LaunchedEffect(state.snackbarState) { onShowSnackbar(message) }
    }

    // Every "contact support" tap changes shouldOpenEmail, so each change opens the mail app.
    val supportEmail = stringResource(R.string.support_email)
    // composed skips the effect's first run, which happens on entering composition, so opening the
    // profile doesn't open mail by itself.
    var composed by remember { mutableStateOf(false) }
    LaunchedEffect(state.shouldOpenEmail) {
        if (composed) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity. If no app handles mailto, the exception is caught and nothing opens.
                context.startActivity(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$supportEmail"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
            }
        }
        composed = true
    }

    ProfileScreen(
        openLinkInApp = { true },
        state = state,
        onHandle = viewModel::onUiEvent,
    )

    if (state.showEditAvatarBottomSheet) {
        // The sheet state is remembered inside this branch, so each showing starts with a fresh
        // state. onTakePicture does nothing while takenPictureUri is null.
        EditAvatarBottomSheet(
            imgUrl = state.avatarUrl,
            onHandle = viewModel::onUiEvent,
            bottomSheetState = rememberModalBottomSheetState(),
            onPickFromGallery = {
                galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            },
            onTakePicture = { state.takenPictureUri?.let(cameraLauncher::launch) },
        )
    }
}

/**
 * Stateless: it renders only from state and reports every tap through onHandle.
 */
@Composable
fun ProfileScreen(
    openLinkInApp: (String) -> Boolean,
    state: ProfileScreenUiState,
    onHandle: (ProfileScreenUiEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tapping the avatar asks to edit it; the test tag lets UI tests find this box.
        Box(modifier = Modifier.clickable { onHandle(ProfileScreenUiEvent.EditAvatarClicked) }.testTag("ProfileAvatar")) {
            // Coil shows the placeholder while loading, the error image on failure and the
            // fallback when avatarUrl is null.
            AsyncImage(
                model = state.avatarUrl,
                contentDescription = null,
                placeholder = painterResource(DesignSystemR.drawable.ic_placeholder),
                error = painterResource(DesignSystemR.drawable.ic_no_image),
                fallback = painterResource(DesignSystemR.drawable.ic_no_image),
                modifier = Modifier.size(96.dp).clip(CircleShape),
            )
            // Small edit badge drawn over the avatar's bottom-end corner.
            Icon(
                imageVector = AppIcons.Edit,
                contentDescription = null,
                modifier = Modifier.size(16.dp).align(Alignment.BottomEnd),
            )
        }
        Text(text = state.name, style = MaterialTheme.typography.titleLarge)
        Text(text = state.email, style = MaterialTheme.typography.bodyMedium)
        // One row per ProfileSection entry, in declaration order, and each row sends that section
        // back on tap.
        ProfileSection.entries.forEach { section ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onHandle(ProfileScreenUiEvent.ProfileSectionClicked(section)) }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(imageVector = section.icon, contentDescription = null)
                Text(text = stringResource(section.textRes), modifier = Modifier.padding(start = 16.dp))
            }
        }
        TextButton(onClick = { onHandle(ProfileScreenUiEvent.SupportClicked) }) {
            Text(text = stringResource(R.string.contact_support))
        }
        // Logout is only reported as an event; nothing here clears state.
        FilledTonalButton(onClick = { onHandle(ProfileScreenUiEvent.LogoutClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.logout))
        }
    }
}

/**
 * Bottom sheet for changing the avatar. It shows the current image and two actions, and reports
 * dismissal as EditAvatarBottomSheetDismissed. Both actions default to no-ops.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditAvatarBottomSheet(
    imgUrl: String?,
    onHandle: (ProfileScreenUiEvent) -> Unit,
    bottomSheetState: SheetState,
    onPickFromGallery: () -> Unit = {},
    onTakePicture: () -> Unit = {},
) {
    ModalBottomSheet(
        onDismissRequest = { onHandle(ProfileScreenUiEvent.EditAvatarBottomSheetDismissed) },
        sheetState = bottomSheetState,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only fallback is set here, so a null imgUrl shows ic_no_image.
            AsyncImage(
                model = imgUrl,
                contentDescription = null,
                fallback = painterResource(DesignSystemR.drawable.ic_no_image),
                modifier = Modifier.size(96.dp).clip(CircleShape),
            )
            TextButton(onClick = onPickFromGallery, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.pick_from_gallery))
            }
            TextButton(onClick = onTakePicture, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.capture_an_image))
            }
        }
    }
}
