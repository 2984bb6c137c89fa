/*
 * Immutable state of the profile screen; every field has a default, so ProfileScreenUiState() is a
 * valid starting state and changes are made through copy().
 */
package ru.elvodor.edu.feature.profile.model

import android.net.Uri
import ru.elvodor.edu.core.ui.model.SnackbarState

data class ProfileScreenUiState(
    val avatarUrl: String? = null,
    val name: String = "",
    val email: String = "",
    val takenPictureUri: Uri? = null,
    val showEditAvatarBottomSheet: Boolean = false,
    val showProgress: Boolean = false,
    val snackbarState: SnackbarState = SnackbarState(),
    val shouldOpenEmail: Boolean = false,
)
