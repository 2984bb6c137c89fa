/*
 * Assembles the application's dependency graph by pulling the authentication, coroutine scope,
 * data and four feature modules into one Koin module. It also registers the view model for the
 * main activity, whose repository dependency comes from that combined graph.
 */
package ru.elvodor.edu.koin

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ru.elvodor.edu.MainActivityViewModel
import ru.elvodor.edu.core.common.di.coroutineScopesKoinModule
import ru.elvodor.edu.core.data.koin.dataKoinModule
import ru.elvodor.edu.core.data.repository.authentication.AuthenticationRepository
import ru.elvodor.edu.feature.authentication.koin.authenticationFeatureKoinModule
import ru.elvodor.edu.feature.driving.koin.drivingFeatureKoinModule
import ru.elvodor.edu.feature.learn.koin.learnFeatureKoinModule
import ru.elvodor.edu.feature.news.koin.newsFeatureKoinModule
import ru.elvodor.edu.feature.profile.koin.profileFeatureKoinModule

val appKoinModule = module {
    includes(
        authenticationFeatureKoinModule,
        coroutineScopesKoinModule,
        dataKoinModule,
        newsFeatureKoinModule,
        learnFeatureKoinModule,
        profileFeatureKoinModule,
        drivingFeatureKoinModule
    )

    // The repository is resolved by type at creation time, so a module loaded alongside this one
    // must bind AuthenticationRepository or creating the view model fails.
    viewModel { MainActivityViewModel(get<AuthenticationRepository>()) }
}
