/*
 * Implements authentication by forwarding requests to the network data source and saving their
 * outcomes through the preferences data source. A successful login or refresh stores the returned
 * tokens. A successful profile fetch stores the user and student IDs, and the result is kept in
 * memory for later calls. Refresh and profile requests read their tokens from the stored userData,
 * so they depend on tokens saved earlier, for example by login. clearCachedUserData wipes both the
 * stored preferences and the in-memory profile.
 */
package ru.elvodor.edu.core.data.repository.authentication

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.elvodor.edu.core.common.Mutable
import ru.elvodor.edu.core.common.mutableTypeOf
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.datastore.model.UserData
import ru.elvodor.edu.core.model.data.authentication.ApiTokens
import ru.elvodor.edu.core.model.data.authentication.Profile
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult

class ElvodorAuthenticationRepository(
  private val networkDataSource: ElvodorNetworkDataSource,
  private val preferencesDataSource: AppPreferencesDataSource,
) : AuthenticationRepository {

  /**
   * Guards only reads and writes of userProfile's value. The network request runs outside the
   * lock, so two concurrent first calls can both fetch.
   */
  private val repositoryMutex = Mutex()

  /**
   * Each first() call reads the currently stored value. Nothing is copied or held here.
   */
  private val userData: Flow<UserData> = preferencesDataSource.userData
  private val userProfile: Mutable<NetworkResult<Profile>> = mutableTypeOf()

  override suspend fun register(
    email: String,
    groupID: Int,
    hasEnterPass: Boolean,
    name: String,
    needCall: Boolean,
    patronymic: String,
    phoneNumber: String,
    surname: String,
    transmission: TransmissionType,
  ): NetworkResult<Unit> {
    return networkDataSource.register(
      email,
      groupID,
      hasEnterPass,
      name,
      needCall,
      patronymic,
      phoneNumber,
      surname,
      transmission,
    )
  }

  override suspend fun login(email: String, password: String): NetworkResult<ApiTokens> {
    return networkDataSource
      .login(email, password)
      .also { loginNetworkResult ->
        if (loginNetworkResult is NetworkResult.Success) {
          setApiTokens(loginNetworkResult.value)
        }
      }
  }

  override suspend fun refreshToken(): NetworkResult<ApiTokens> {
    return networkDataSource
      .refreshToken(refreshToken = userData.first().refreshToken)
      .also { networkResult ->
        if (networkResult is NetworkResult.Success) {
          setApiTokens(networkResult.value)
        }
      }
  }

  override suspend fun getNewPassword(email: String): NetworkResult<Unit> {
    return networkDataSource.getNewPassword(email)
  }

  override suspend fun fetchUserProfile(refresh: Boolean): NetworkResult<Profile> {
    return userProfile.run {
      // Any non-null cached value counts, so a cached failure result is also returned again unless
      // refresh is true.
      if (refresh || value == null) {
        val networkResult: NetworkResult<Profile> = networkDataSource
          .getProfile(token = userData.first().accessToken)

        // Extract IDs only for successful results
        if (networkResult is NetworkResult.Success) {
          val profile = networkResult.value
          setUserID(id = profile.id)
          // studentDetails is asserted non-null, so a successful profile without student details
          // throws here, before anything is cached.
          setStudentID(
            id = profile.studentDetails!!.id,
          )
        }

        repositoryMutex.withLock { value = networkResult }
      }
      // Returns whatever value holds when the lock is taken. This may be a result written by a
      // concurrent call.
      repositoryMutex.withLock { requireValue() }
    }
  }

  override suspend fun getCachedApiTokens(): ApiTokens {
    // Each field does its own first() read of the stored userData.
    return ApiTokens(
      expiresIn = userData.first().accessTokenExpiration,
      refreshExpiresIn = userData.first().refreshTokenExpiration,
      token = userData.first().accessToken,
      refreshToken = userData.first().refreshToken,
    )
  }

  override suspend fun clearCachedUserData() {
    preferencesDataSource.clearCachedUserData()
    // The in-memory profile is cleared after the stored data, so the next fetchUserProfile call
    // requests it again.
    repositoryMutex.withLock { userProfile.value = null }
  }

  private suspend fun setApiTokens(apiTokens: ApiTokens) {
    preferencesDataSource.setApiTokens(apiTokens)
  }

  private suspend fun setUserID(id: Int) {
    preferencesDataSource.setUserID(id)
  }

  private suspend fun setStudentID(id: Int) {
    preferencesDataSource.setStudentID(id)
  }
}
