/*
 * Tells Koin how to build NewsViewModel, passing the application context and a NewsRepository
 * resolved from the container.
 */
package ru.elvodor.edu.feature.news.koin

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.elvodor.edu.core.data.koin.dataKoinModule
import ru.elvodor.edu.core.data.repository.news.NewsRepository
import ru.elvodor.edu.feature.news.ui.NewsViewModel

val newsFeatureKoinModule = module {
    // Loads the data module's definitions together with this one wherever this module is used.
    includes(dataKoinModule)

    viewModel {
        NewsViewModel(
            applicationContext = androidContext(),
            newsRepository = get<NewsRepository>()
        )
    }
}
