/*
 * Binds Dispatchers.IO and Dispatchers.Default in Koin as CoroutineDispatcher singletons, told
 * apart only by the names ioDispatcher and defaultDispatcher.
 */
package ru.elvodor.edu.core.common.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

val dispatchersKoinModule = module {
    single<CoroutineDispatcher>(named("ioDispatcher")) {
        Dispatchers.IO
    }
    single<CoroutineDispatcher>(named("defaultDispatcher")) {
        Dispatchers.Default
    }
}
