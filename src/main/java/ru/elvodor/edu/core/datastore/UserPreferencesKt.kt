/*
 * Builds UserPreferences messages through a Kotlin block. userPreferences starts from an empty
 * builder and copy starts from an existing message's builder. Both run the block on a Dsl around
 * that builder and then build the message. Each Dsl property reads or writes one builder field,
 * and each clear function resets its field to the default.
 */
package ru.elvodor.edu.core.datastore

object UserPreferencesKt {
    @kotlin.OptIn(
        com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
    )
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: ru.elvodor.edu.core.datastore.UserPreferences.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets the public inline functions below call this internal factory once
             * they are inlined, and JvmSynthetic hides it from Java.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: ru.elvodor.edu.core.datastore.UserPreferences.Builder): Dsl = Dsl(builder)
        }

        /**
         * Runs once, after the block, so the message holds all of the block's assignments.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): ru.elvodor.edu.core.datastore.UserPreferences = _builder.build()

        var accessToken: kotlin.String
            @JvmName("getAccessToken")
            get() = _builder.getAccessToken()
            @JvmName("setAccessToken")
            set(value) {
                _builder.setAccessToken(value)
            }
        fun clearAccessToken() {
            _builder.clearAccessToken()
        }

        var refreshToken: kotlin.String
            @JvmName("getRefreshToken")
            get() = _builder.getRefreshToken()
            @JvmName("setRefreshToken")
            set(value) {
                _builder.setRefreshToken(value)
            }
        fun clearRefreshToken() {
            _builder.clearRefreshToken()
        }

        var accessTokenExpiration: kotlin.Long
            @JvmName("getAccessTokenExpiration")
            get() = _builder.getAccessTokenExpiration()
            @JvmName("setAccessTokenExpiration")
            set(value) {
                _builder.setAccessTokenExpiration(value)
            }
        fun clearAccessTokenExpiration() {
            _builder.clearAccessTokenExpiration()
        }

        var refreshTokenExpiration: kotlin.Long
            @JvmName("getRefreshTokenExpiration")
            get() = _builder.getRefreshTokenExpiration()
            @JvmName("setRefreshTokenExpiration")
            set(value) {
                _builder.setRefreshTokenExpiration(value)
            }
        fun clearRefreshTokenExpiration() {
            _builder.clearRefreshTokenExpiration()
        }

        var userId: kotlin.Int
            @JvmName("getUserId")
            get() = _builder.getUserId()
            @JvmName("setUserId")
            set(value) {
                _builder.setUserId(value)
            }
        fun clearUserId() {
            _builder.clearUserId()
        }

        var studentId: kotlin.Int
            @JvmName("getStudentId")
            get() = _builder.getStudentId()
            @JvmName("setStudentId")
            set(value) {
                _builder.setStudentId(value)
            }
        fun clearStudentId() {
            _builder.clearStudentId()
        }
    }
}

/**
 * The hyphenated JVM name is not a legal Java identifier, so only Kotlin callers can use this
 * function. For example, userPreferences { userId = 5 } gives userId 5 and leaves all other fields
 * at their defaults.
 */
@kotlin.jvm.JvmName("-initializeuserPreferences")
inline fun userPreferences(block: UserPreferencesKt.Dsl.() -> kotlin.Unit): ru.elvodor.edu.core.datastore.UserPreferences =
    UserPreferencesKt.Dsl._create(ru.elvodor.edu.core.datastore.UserPreferences.newBuilder()).apply { block() }._build()
/**
 * Leaves the receiver unchanged. For example, prefs.copy { clearAccessToken() } keeps every other
 * field and resets only the access token.
 */
inline fun ru.elvodor.edu.core.datastore.UserPreferences.copy(block: UserPreferencesKt.Dsl.() -> Unit): ru.elvodor.edu.core.datastore.UserPreferences =
    UserPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
