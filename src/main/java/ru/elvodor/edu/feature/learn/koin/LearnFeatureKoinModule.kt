/*
 * Registers the learn feature's dependencies with Koin by pulling in the data bindings, then
 * adding one shared session holder, one media player and a factory for each learn screen's view
 * model. Every get() is resolved by the parameter's type from this module or the included one.
 */
package ru.elvodor.edu.feature.learn.koin

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.dsl.onClose
import ru.elvodor.edu.core.data.koin.dataKoinModule
import ru.elvodor.edu.core.data.repository.attestation.AttestationRepository
import ru.elvodor.edu.core.data.repository.gai.GaiTestsRepository
import ru.elvodor.edu.core.data.repository.tests.TestRepository
import ru.elvodor.edu.core.data.repository.topics.TopicsRepository
import ru.elvodor.edu.core.data.repository.user.UserRepository
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.feature.learn.ui.LearnViewModel
import ru.elvodor.edu.feature.learn.ui.attestation.result.AttestationResultViewModel
import ru.elvodor.edu.feature.learn.ui.attestation.running.RunningAttestationViewModel
import ru.elvodor.edu.feature.learn.ui.attestation.start.StartAttestationViewModel
import ru.elvodor.edu.feature.learn.ui.gai.GaiTestsListViewModel
import ru.elvodor.edu.feature.learn.ui.mistakes.UserMistakesViewModel
import ru.elvodor.edu.feature.learn.ui.player.PlayerViewModel
import ru.elvodor.edu.feature.learn.ui.topics.TopicViewModel
import ru.elvodor.edu.feature.learn.ui.topics.list.TopicsListViewModel

val learnFeatureKoinModule = module {
    // Included so that the repository types requested through get() by the view models below have
    // a definition.
    includes(dataKoinModule)

    single { AppSessionHolder() }

    // Registered under the Player interface only, so a request for ExoPlayer itself finds no match
    // here.
    single<Player> {
        ExoPlayer.Builder(androidContext())
            .build()
    } onClose {
        // Runs when Koin closes this singleton; the instance arrives nullable, hence the safe call
        // before releasing the player.
        it?.release()
    }

    // Each get() count must match the constructor's parameter count.
    viewModel {
        LearnViewModel(get(), get())
    }

    viewModel { TopicsListViewModel(get(), get(), get()) }

    viewModel { TopicViewModel(get(), get(), get(), get()) }

    viewModel { PlayerViewModel(get(), get()) }

    viewModel { UserMistakesViewModel(get(), get(), get(), get()) }

    viewModel { StartAttestationViewModel(get(), get(), get()) }

    viewModel { RunningAttestationViewModel(get(), get(), get()) }

    viewModel { AttestationResultViewModel(get(), get()) }

    viewModel { GaiTestsListViewModel(get(), get(), get()) }
}
