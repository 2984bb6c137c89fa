/*
 * Declares the authentication operations: registration, login, token refresh, password reset and
 * profile loading. Network calls return a NetworkResult. getCachedApiTokens and
 * clearCachedUserData work only on locally stored data.
 */
package ru.elvodor.edu.core.data.repository.authentication

import ru.elvodor.edu.core.model.data.authentication.ApiTokens
import ru.elvodor.edu.core.model.data.authentication.Profile
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.network.model.NetworkResult

interface AuthenticationRepository {

  suspend fun register(
    email: String,
    groupID: Int,
    hasEnterPass: Boolean,
    name: String,
    needCall: Boolean,
    patronymic: String,
    phoneNumber: String,
    surname: String,
    transmission: TransmissionType,
  ): NetworkResult<Unit>

  suspend fun login(email: String, password: String): NetworkResult<ApiTokens>

  suspend fun refreshToken(): NetworkResult<ApiTokens>

  suspend fun getNewPassword(email: String): NetworkResult<Unit>

  /**
   * With refresh left false, an implementation may return an earlier profile result instead of
   * requesting a new one.
   */
  suspend fun fetchUserProfile(refresh: Boolean = false): NetworkResult<Profile>

  suspend fun getCachedApiTokens(): ApiTokens

  suspend fun clearCachedUserData()
}
