/*
 * Starts Koin once for the process, before any activity is created, so the by inject() and by
 * viewModel() lookups in MainActivity can resolve appKoinModule's bindings.
 */
package ru.elvodor.edu

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import ru.elvodor.edu.koin.appKoinModule

/**
 * Приложение: запускает Koin с графом зависимостей приложения.
 */
class ElvodorApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@ElvodorApplication)
            modules(appKoinModule)
        }
    }
}
