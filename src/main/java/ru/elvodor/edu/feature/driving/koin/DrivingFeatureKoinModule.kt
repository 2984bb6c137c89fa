/*
 * Registers the driving feature's view models with Koin and includes the data module so their
 * get() dependencies resolve.
 */
package ru.elvodor.edu.feature.driving.koin

import org.koin.dsl.module
import ru.elvodor.edu.core.data.koin.dataKoinModule
import ru.elvodor.edu.feature.driving.ui.DrivingScheduleViewModel
import ru.elvodor.edu.feature.driving.ui.DrivingViewModel

val drivingFeatureKoinModule = module {
    includes(dataKoinModule)

    factory { DrivingViewModel(get(), get()) }
    // Koin passes the id as a parameter when this view model is requested, and factory builds a
    // fresh instance for each request.
    factory { (id: Int) -> DrivingScheduleViewModel(get(), id) }
}
