/*
 * Builds one Koin module that pulls in the datastore, network, coroutine-scope and dispatcher
 * modules and binds each data-layer interface to one shared implementation. Repositories get their
 * constructor arguments by type through get(). The two monitors take the Android context plus
 * qualified scope and dispatcher definitions, and the picture cache takes the context and its
 * content resolver. Those three bindings can only be resolved once Koin has been started with an
 * Android context.
 */
package ru.elvodor.edu.core.data.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.elvodor.edu.core.common.di.coroutineScopesKoinModule
import ru.elvodor.edu.core.common.di.dispatchersKoinModule
import ru.elvodor.edu.core.data.monitor.ConnectivityManagerNetworkMonitor
import ru.elvodor.edu.core.data.monitor.NetworkMonitor
import ru.elvodor.edu.core.data.monitor.TimeZoneBroadcastMonitor
import ru.elvodor.edu.core.data.monitor.TimeZoneMonitor
import ru.elvodor.edu.core.data.repository.attestation.AttestationRepository
import ru.elvodor.edu.core.data.repository.attestation.ElvodorAttestationRepository
import ru.elvodor.edu.core.data.repository.authentication.AuthenticationRepository
import ru.elvodor.edu.core.data.repository.authentication.ElvodorAuthenticationRepository
import ru.elvodor.edu.core.data.repository.cache.ElvodorCachePicturesRepository
import ru.elvodor.edu.core.data.repository.cache.CachePicturesRepository
import ru.elvodor.edu.core.data.repository.car.ElvodorCarRepository
import ru.elvodor.edu.core.data.repository.car.CarRepository
import ru.elvodor.edu.core.data.repository.driving.ElvodorDrivingRepository
import ru.elvodor.edu.core.data.repository.driving.DrivingRepository
import ru.elvodor.edu.core.data.repository.exams.ElvodorExamsRepository
import ru.elvodor.edu.core.data.repository.exams.ExamsRepository
import ru.elvodor.edu.core.data.repository.gai.ElvodorGaiTestsRepository
import ru.elvodor.edu.core.data.repository.gai.GaiTestsRepository
import ru.elvodor.edu.core.data.repository.group.ElvodorGroupRepository
import ru.elvodor.edu.core.data.repository.group.GroupRepository
import ru.elvodor.edu.core.data.repository.news.ElvodorNewsRepository
import ru.elvodor.edu.core.data.repository.news.NewsRepository
import ru.elvodor.edu.core.data.repository.payment.ElvodorPaymentRepository
import ru.elvodor.edu.core.data.repository.payment.PaymentRepository
import ru.elvodor.edu.core.data.repository.student.ElvodorStudentRepository
import ru.elvodor.edu.core.data.repository.student.StudentRepository
import ru.elvodor.edu.core.data.repository.tests.ElvodorTestRepository
import ru.elvodor.edu.core.data.repository.tests.TestRepository
import ru.elvodor.edu.core.data.repository.topics.ElvodorTopicsRepository
import ru.elvodor.edu.core.data.repository.topics.TopicsRepository
import ru.elvodor.edu.core.data.repository.user.ElvodorUserRepository
import ru.elvodor.edu.core.data.repository.user.UserRepository
import ru.elvodor.edu.core.datastore.koin.dataStoreKoinModule
import ru.elvodor.edu.core.network.koin.networkKoinModule

/** Aggregated Koin Module. */
public val dataKoinModule: Module = module {
    // The included modules supply what the get() calls below look up. A missing definition fails
    // when a binding is first resolved, not when this module is declared.
    includes(
        dataStoreKoinModule,
        networkKoinModule,
        coroutineScopesKoinModule,
        dispatchersKoinModule
    )

    // Each single is built on first request and then reused. get() picks each constructor argument
    // by its parameter type, so every argument type must be defined in some loaded module.
    single<AttestationRepository> { ElvodorAttestationRepository(get(), get()) }
    single<AuthenticationRepository> { ElvodorAuthenticationRepository(get(), get()) }
    single<CarRepository> { ElvodorCarRepository(get(), get()) }

    single<DrivingRepository> { ElvodorDrivingRepository(get(), get()) }
    single<ExamsRepository> { ElvodorExamsRepository(get(), get()) }
    single<GaiTestsRepository> { ElvodorGaiTestsRepository(get(), get()) }
    // Unlike its neighbours, this implementation takes a single resolved argument.
    single<GroupRepository> { ElvodorGroupRepository(get()) }
    single<NewsRepository> { ElvodorNewsRepository(get(), get()) }
    single<PaymentRepository> { ElvodorPaymentRepository(get(), get()) }
    single<StudentRepository> { ElvodorStudentRepository(get(), get()) }
    single<TestRepository> { ElvodorTestRepository(get(), get()) }
    single<TopicsRepository> { ElvodorTopicsRepository(get(), get()) }
    single<UserRepository> { ElvodorUserRepository(get(), get()) }

    // The "applicationScope" and "ioDispatcher" qualifiers must match the names used where those
    // definitions are declared. A mismatch only surfaces when the monitor is first requested.
    single<TimeZoneMonitor> {
        TimeZoneBroadcastMonitor(
            androidContext(),
            get(named("applicationScope")),
            get(named("ioDispatcher"))
        )
    }
    // Uses the same named dispatcher as the time-zone monitor, but no scope.
    single<NetworkMonitor> {
        ConnectivityManagerNetworkMonitor(
            androidContext(),
            get(named("ioDispatcher"))
        )
    }
    // Both androidContext() calls return the context registered at Koin start, so the content
    // resolver comes from that same context.
    single<CachePicturesRepository> {
        ElvodorCachePicturesRepository(
            androidContext(),
            androidContext().contentResolver
        )
    }
}
