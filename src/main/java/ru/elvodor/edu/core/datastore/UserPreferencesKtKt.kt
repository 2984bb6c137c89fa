@file:kotlin.jvm.JvmName("UserPreferencesKtKt")

package ru.elvodor.edu.core.datastore

/**
 * The builder starts empty, so any field the block leaves unset stays at its proto default.
 */
@kotlin.jvm.JvmName("-initializeuserPreferences")
inline fun userPreferences(block: UserPreferencesKt.Dsl.() -> kotlin.Unit): ru.elvodor.edu.core.datastore.UserPreferences =
    UserPreferencesKt.Dsl._create(ru.elvodor.edu.core.datastore.UserPreferences.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder, so fields the block does not touch keep this message's values and the
 * receiver itself is unchanged.
 */
inline fun ru.elvodor.edu.core.datastore.UserPreferences.copy(block: UserPreferencesKt.Dsl.() -> Unit): ru.elvodor.edu.core.datastore.UserPreferences =
    UserPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
