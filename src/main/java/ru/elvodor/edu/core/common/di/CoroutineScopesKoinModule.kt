/*
 * Registers one process-wide coroutine scope in Koin under the applicationScope name; its
 * SupervisorJob keeps one failed child from cancelling the others.
 */
package ru.elvodor.edu.core.common.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.qualifier.named
import org.koin.dsl.module

val coroutineScopesKoinModule = module {
    single(named("applicationScope")) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
