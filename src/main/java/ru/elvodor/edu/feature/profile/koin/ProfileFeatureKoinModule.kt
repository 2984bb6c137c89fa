/*
 * Registers the profile feature's view models with Koin and includes the data module, so their
 * constructor dependencies resolve through get().
 */
package ru.elvodor.edu.feature.profile.koin

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.elvodor.edu.core.data.koin.dataKoinModule
import ru.elvodor.edu.feature.profile.ui.ProfileViewModel
import ru.elvodor.edu.feature.profile.ui.drivinglessons.DrivingLessonsViewModel

internal val profileFeatureKoinModule = module {
    includes(dataKoinModule)
    viewModel { ProfileViewModel(get(), get(), get(), get(), get()) }
    viewModel { DrivingLessonsViewModel(get(), get()) }
}
