/*
 * Exposes stored user preferences as a stream of UserData and writes tokens, user ID and student
 * ID back through DataStore's updateData. Each writer catches only IOException and logs it, so
 * callers are not told that a write failed, while other exceptions still propagate. Every change
 * re-emits on userData.
 */
package ru.elvodor.edu.core.datastore

import androidx.datastore.core.DataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.datastore.model.UserData
import ru.elvodor.edu.core.model.data.authentication.ApiTokens

/**
 * Класс для работы с DataStore, на котором хранятся данные пользователя
 */
class AppPreferencesDataSource(private val userPreferences: DataStore<UserPreferences>) {

    /**
     * Expirations are stored as epoch seconds and turned back into Instant; a field holding 0 maps
     * to the Unix epoch.
     */
    val userData: Flow<UserData> = userPreferences.data
        .map {
            UserData(
                accessToken = it.accessToken,
                refreshToken = it.refreshToken,
                accessTokenExpiration = Instant.fromEpochSeconds(it.accessTokenExpiration),
                refreshTokenExpiration = Instant.fromEpochSeconds(it.refreshTokenExpiration),
                userID = it.userId,
                studentID = it.studentId
            )
        }

    suspend fun setApiTokens(apiTokens: ApiTokens) {
        try {
            // updateData applies this transform atomically to the latest stored value, so fields
            // not set here, such as the IDs, are kept.
            userPreferences.updateData {
                it.copy {
                    accessToken = apiTokens.token
                    refreshToken = apiTokens.refreshToken
                    // epochSeconds drops the sub-second part, so an expiry of 100.75 s is stored
                    // and read back as 100 s.
                    accessTokenExpiration = apiTokens.expiresIn.epochSeconds
                    refreshTokenExpiration = apiTokens.refreshExpiresIn.epochSeconds
                }
            }
        } catch (ioException: IOException) {
            Logger.e(AppPreferencesDataSource::class.qualifiedName, ioException) { "Failed to update API tokens in user preferences." }
        }
    }

    suspend fun setUserID(id: Int) {
        try {
            userPreferences.updateData {
                it.copy {
                    userId = id
                }
            }
        } catch (ioException: IOException) {
            Logger.e(AppPreferencesDataSource::class.qualifiedName, ioException) { "Failed to update user ID in user preferences." }
        }
    }

    suspend fun setStudentID(id: Int) {
        try {
            userPreferences.updateData {
                it.copy {
                    studentId = id
                }
            }
        } catch (ioException: IOException) {
            Logger.e(AppPreferencesDataSource::class.qualifiedName, ioException) { "Failed to update student ID in user preferences." }
        }
    }

    suspend fun clearCachedUserData() {
        try {
            userPreferences.updateData {
                // clear() resets every field to its default, so userData then reports IDs of 0 and
                // epoch-instant expirations.
                it.toBuilder().clear().build()
            }
        } catch (ioException: IOException) {
            Logger.e(
                AppPreferencesDataSource::class.qualifiedName,
                ioException
            ) { "Failed to clear cached user data in user preferences." }
        }
    }

}
