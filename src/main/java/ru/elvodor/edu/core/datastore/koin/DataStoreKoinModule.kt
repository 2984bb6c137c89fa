/*
 * Wires a Koin module in which the serializer feeds one DataStore over user_preferences.pb, and
 * that DataStore is injected into AppPreferencesDataSource.
 */
package ru.elvodor.edu.core.datastore.koin

import androidx.datastore.dataStoreFile
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.datastore.UserPreferences
import ru.elvodor.edu.core.datastore.UserPreferencesSerializer

val dataStoreKoinModule = module {
    single { UserPreferencesSerializer() }

    // This must stay a single, because DataStore rejects a second active instance on the same
    // file.
    single<DataStore<UserPreferences>> {
        DataStoreFactory.create(
            serializer = get<UserPreferencesSerializer>(),
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
            produceFile = { androidContext().dataStoreFile("user_preferences.pb") },
        )
    }

    single { AppPreferencesDataSource(get()) }
}
