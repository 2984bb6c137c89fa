/*
 * Closed set of user actions the profile screen reports; since the interface is sealed, a when
 * over these events can cover every case without an else branch.
 */
package ru.elvodor.edu.feature.profile.model

import android.net.Uri

sealed interface ProfileScreenUiEvent {

    object LogoutClicked : ProfileScreenUiEvent

    data class ProfileSectionClicked(val section: ProfileSection) : ProfileScreenUiEvent

    object AboutClicked : ProfileScreenUiEvent

    object SupportClicked : ProfileScreenUiEvent

    object EditAvatarClicked : ProfileScreenUiEvent

    object EditAvatarBottomSheetDismissed : ProfileScreenUiEvent

    data class TakeAvatarPictureClicked(val isSuccessful: Boolean) : ProfileScreenUiEvent

    /**
     * imageUri is nullable, so any handler must also accept a null value.
     */
    data class PickAvatarFromGalleryClicked(val imageUri: Uri?) : ProfileScreenUiEvent
}
