/*
 * Loads a user profile into one StateFlow of ProfileScreenUiState, turns screen events into state
 * changes, and routes navigation through the two injected callbacks. At construction a coroutine
 * fetches the profile and fills in the avatar URL, name and email, and also prepares a URI for a
 * camera picture. An avatar change starts from either a gallery URI or that prepared URI. The file
 * is copied into the picture cache, uploaded, and then the profile is fetched again with a forced
 * refresh. The loading and upload paths raise showProgress first and lower it on success or on an
 * HTTP or network-provider error. When the ViewModel is cleared, cached pictures are deleted.
 */
package ru.elvodor.edu.feature.profile.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.authentication.AuthenticationRepository
import ru.elvodor.edu.core.data.repository.cache.CachePicturesRepository
import ru.elvodor.edu.core.data.repository.user.UserRepository
import ru.elvodor.edu.core.model.data.common.getBestQuality
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.profile.model.ProfileScreenUiEvent
import ru.elvodor.edu.feature.profile.model.ProfileScreenUiState
import ru.elvodor.edu.feature.profile.navigation.ProfileDestination

/**
 * Navigation is never done directly here. onNavigate and onNavigateToLogin are always invoked on
 * Dispatchers.Main, so the callbacks may touch the navigation controller.
 */
class ProfileViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val cachePicturesRepository: CachePicturesRepository,
    private val userRepository: UserRepository,
    private val onNavigate: (destination: ProfileDestination, navOptions: NavOptions) -> Unit,
    private val onNavigateToLogin: () -> Unit,
) : ViewModel() {

    /**
     * The state starts with showProgress = true, so the first frame shows loading before the init
     * coroutine has run.
     */
    private val _uiState = MutableStateFlow(ProfileScreenUiState(showProgress = true))
    /**
     * All writes go through MutableStateFlow.update, which retries its lambda on a concurrent
     * change. This keeps field changes from the several IO coroutines from overwriting one
     * another.
     */
    val uiState: StateFlow<ProfileScreenUiState> = _uiState

    /**
     * Holds the last destination passed to navigateToProfileSection, starting at PersonalInfo.
     */
    private val _currentTab = MutableStateFlow<ProfileDestination>(
        ProfileDestination.PersonalInfo
    )

    init {
        viewModelScope.launch(
            context = Dispatchers.IO,
        ) {
            _uiState.update {
                it.copy(
                    showProgress = true,
                )
            }
            // refresh = false, unlike the avatar upload path, which passes true through
            // fetchUserProfile.
            val result = authenticationRepository.fetchUserProfile(
                refresh = false,
            )
            if (result is NetworkResult.Success) {
                val profile = result.value
                Logger.d(
                    tag = ProfileViewModel::class.qualifiedName,
                ) {
                    // If there is no avatar, the safe call yields null and toString logs the text
                    // "null".
                    profile.avatar?.getBestQuality()?.url.toString()
                }
                // takenPictureUri is set only on this success path. The camera flow later
                // dereferences it with !!, so taking a picture depends on this first load having
                // succeeded.
                _uiState.update {
                    it.copy(
                        avatarUrl = profile.avatar?.getBestQuality()?.url,
                        name = profile.fullName,
                        email = profile.email,
                        takenPictureUri = cachePicturesRepository.createPhotoFileUri(),
                        showProgress = false,
                    )
                }
            }

            // Results other than Success, HttpRequestError and NetworkProviderError match neither
            // branch, so showProgress stays true.
            if (result is NetworkResult.HttpRequestError || result is NetworkResult.NetworkProviderError) {
                Logger.e(
                    tag = ProfileViewModel::class.qualifiedName,
                ) {
                    "Failed to get profile."
                }
                _uiState.update {
                    it.copy(
                        showProgress = false,
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                    )
                }
            }
        }
    }

    /**
     * The new tab is recorded synchronously, and the navigation itself is posted to the main
     * dispatcher.
     */
    fun navigateToProfileSection(
        destination: ProfileDestination,
    ) {
        _currentTab.value = destination
        viewModelScope.launch(
            context = Dispatchers.Main,
        ) {
            onNavigate(
                destination,
                navOptions {
                    launchSingleTop = true
                    popUpTo(
                        route = ProfileDestination.Start.route,
                    ) {
                        saveState = true
                    }
                    restoreState = true
                }
            )
        }
    }

    /**
     * Each event maps to one private handler. Every handler launches its own coroutine, so this
     * returns at once.
     */
    fun onUiEvent(event: ProfileScreenUiEvent) {
        when (event) {
            is ProfileScreenUiEvent.PickAvatarFromGalleryClicked -> {
                uploadPickedImageAsAvatar(
                    pickedImageUri = event.imageUri,
                )
            }

            ProfileScreenUiEvent.EditAvatarClicked -> {
                showEditAvatarBottomSheet()
            }

            is ProfileScreenUiEvent.TakeAvatarPictureClicked -> {
                // isSuccessful is the camera outcome. The image itself is expected at the prepared
                // takenPictureUri.
                uploadTakenPictureAsAvatar(
                    isSuccessful = event.isSuccessful,
                )
            }

            ProfileScreenUiEvent.EditAvatarBottomSheetDismissed -> {
                hideEditAvatarBottomSheet()
            }

            is ProfileScreenUiEvent.ProfileSectionClicked -> {
                navigateToProfileSection(
                    destination = event.section.navDestination,
                )
            }

            ProfileScreenUiEvent.AboutClicked -> {
                aboutApp()
            }

            ProfileScreenUiEvent.LogoutClicked -> {
                logoutUser()
            }

            is ProfileScreenUiEvent.SupportClicked -> {
                sendEmailToSupport()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled here, so the clean-up runs in a scope of its own.
        CoroutineScope(Dispatchers.IO).launch {
            cachePicturesRepository.cleanCachedPictures()
        }
    }

    /**
     * Only the sheet flag changes. Progress and snackbar state are left as they are.
     */
    private fun showEditAvatarBottomSheet() {
        viewModelScope.launch(
            context = Dispatchers.IO,
        ) {
            _uiState.update {
                it.copy(
                    showEditAvatarBottomSheet = true,
                )
            }
        }
    }

    /**
     * A null URI does not reach uploadUserAvatar. Progress is raised and then lowered again with
     * the error snackbar.
     */
    private fun uploadPickedImageAsAvatar(pickedImageUri: Uri?) {
        viewModelScope.launch(
            context = Dispatchers.IO,
        ) {
            _uiState.update {
                it.copy(
                    showProgress = true,
                )
            }
            if (pickedImageUri == null) {
                Logger.w(
                    tag = ProfileViewModel::class.qualifiedName,
                ) {
                    "Picked URI is null."
                }
                _uiState.update {
                    it.copy(
                        showProgress = false,
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                    )
                }
                return@launch
            }
            uploadUserAvatar(
                avatarUri = pickedImageUri,
            )
        }
    }

    /**
     * On success the upload reads from takenPictureUri in the current state rather than from the
     * event.
     */
    private fun uploadTakenPictureAsAvatar(isSuccessful: Boolean) {
        viewModelScope.launch(
            context = Dispatchers.IO,
        ) {
            _uiState.update {
                it.copy(
                    showProgress = true,
                )
            }
            if (!isSuccessful) {
                Logger.w(
                    tag = ProfileViewModel::class.qualifiedName,
                ) {
                    "Failed to take a picture."
                }
                _uiState.update {
                    it.copy(
                        showProgress = false,
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                    )
                }
                return@launch
            }
            uploadUserAvatar(
                avatarUri = _uiState.value.takenPictureUri!!,
            )
        }
    }

    /**
     * Runs in the caller's IO coroutine. The URI's content is first copied into the picture cache
     * through cacheFromUri, and a null result ends with the error snackbar. The sheet closes on
     * success and on the two error types. Any other result leaves the sheet open and showProgress
     * true.
     */
    private suspend fun uploadUserAvatar(avatarUri: Uri) {
        val cachedFile = cachePicturesRepository.cacheFromUri(
            uri = avatarUri,
        )

        if (cachedFile == null) {
            Logger.w(
                tag = ProfileViewModel::class.qualifiedName,
            ) {
                "Cached file is null."
            }
            _uiState.update {
                it.copy(
                    showProgress = false,
                    snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                )
            }
            return
        }

        val result = userRepository.uploadUserAvatar(
            file = cachedFile,
        )

        if (result is NetworkResult.Success) {
            // The new avatar URL comes from the forced profile refresh below.
            // forceRefresh = true bypasses any cached profile so the new avatar URL appears; this
            // call sets showProgress itself, and the update below then clears it and closes the
            // sheet.
            fetchUserProfile(
                forceRefresh = true,
            )
            _uiState.update {
                it.copy(
                    showEditAvatarBottomSheet = false,
                    showProgress = false,
                )
            }
        }

        // Both error types are handled the same way: the sheet is closed and the generic snackbar
        // shown, with no retry.
        if (result is NetworkResult.HttpRequestError || result is NetworkResult.NetworkProviderError) {
            Logger.e(
                tag = ProfileViewModel::class.qualifiedName,
            ) {
                "Failed to upload user avatar."
            }
            _uiState.update {
                it.copy(
                    showEditAvatarBottomSheet = false,
                    showProgress = false,
                    snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                )
            }
        }
    }

    /**
     * Used when the sheet is dismissed. Unlike the upload paths, it leaves showProgress untouched.
     */
    private fun hideEditAvatarBottomSheet() {
        viewModelScope.launch(
            context = Dispatchers.IO,
        ) {
            _uiState.update {
                it.copy(
                    showEditAvatarBottomSheet = false,
                )
            }
        }
    }

    /**
     * The switch to Main is nested inside an IO launch because the navigation callback must run on
     * the main thread.
     */
    private fun aboutApp() {
        viewModelScope.launch(
            context = Dispatchers.IO,
        ) {
            withContext(
                context = Dispatchers.Main,
            ) {
                onNavigate(
                    ProfileDestination.AboutApp,
                    navOptions {
                        // There is no popUpTo here, so AboutApp is pushed on top of the current
                        // back stack. Back then returns to the profile section.
                        launchSingleTop = true
                    }
                )
            }
        }
    }

    /**
     * The flag is toggled rather than set, so each click yields a new value. StateFlow drops equal
     * consecutive values, so setting true twice would emit only once. For example, false becomes
     * true and then false again, and every click reaches collectors.
     */
    private fun sendEmailToSupport() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    shouldOpenEmail = !_uiState.value.shouldOpenEmail,
                )
            }
        }
    }

    /**
     * Cached user data is cleared before navigation to login is requested. The clear finishes on
     * IO first, and only then does the callback run on Main.
     */
    private fun logoutUser() {
        viewModelScope.launch(
            context = Dispatchers.IO,
        ) {
            authenticationRepository.clearCachedUserData()
            withContext(
                context = Dispatchers.Main,
            ) {
                onNavigateToLogin()
            }
        }
    }

    /**
     * Unlike the init load, this does not touch takenPictureUri, so the prepared camera URI
     * survives an avatar refresh. Its only caller passes forceRefresh = true.
     */
    private suspend fun fetchUserProfile(forceRefresh: Boolean = false) {
        _uiState.update {
            it.copy(
                showProgress = true,
            )
        }
        val result = authenticationRepository.fetchUserProfile(
            refresh = forceRefresh,
        )
        if (result is NetworkResult.Success) {
            val profile = result.value
            Logger.d(
                tag = ProfileViewModel::class.qualifiedName,
            ) {
                profile.avatar?.getBestQuality()?.url.toString()
            }
            _uiState.update {
                it.copy(
                    avatarUrl = profile.avatar?.getBestQuality()?.url,
                    name = profile.fullName,
                    email = profile.email,
                    showProgress = false,
                )
            }
        }

        // Other NetworkResult types match neither check, so showProgress stays true. The caller's
        // later update then clears it.
        if (result is NetworkResult.HttpRequestError || result is NetworkResult.NetworkProviderError) {
            Logger.e(
                tag = ProfileViewModel::class.qualifiedName,
            ) {
                "Failed to get profile."
            }
            _uiState.update {
                it.copy(
                    showProgress = false,
                    snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                )
            }
        }
    }
}
