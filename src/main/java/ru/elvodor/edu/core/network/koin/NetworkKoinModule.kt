/*
 * Registers the network layer in Koin: one shared Json parser, a lazily built OkHttp client,
 * thirteen Retrofit network singletons, and one facade that aggregates them. Every singleton is
 * created once per Koin application on its first resolution, so the order of declarations here
 * does not set the construction order.
 */
package ru.elvodor.edu.core.network.koin

import androidx.tracing.Trace
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.retrofit.RetrofitElvodorNetwork
import ru.elvodor.edu.core.network.retrofit.attestation.RetrofitAttestationNetwork
import ru.elvodor.edu.core.network.retrofit.authentication.RetrofitAuthenticationNetwork
import ru.elvodor.edu.core.network.retrofit.car.RetrofitCarNetwork
import ru.elvodor.edu.core.network.retrofit.driving.RetrofitDrivingEntryNetwork
import ru.elvodor.edu.core.network.retrofit.exams.RetrofitExamsNetwork
import ru.elvodor.edu.core.network.retrofit.gai.RetrofitGaiTestsNetwork
import ru.elvodor.edu.core.network.retrofit.group.RetrofitGroupNetwork
import ru.elvodor.edu.core.network.retrofit.news.RetrofitNewsNetwork
import ru.elvodor.edu.core.network.retrofit.payment.RetrofitPaymentNetwork
import ru.elvodor.edu.core.network.retrofit.student.RetrofitStudentNetwork
import ru.elvodor.edu.core.network.retrofit.tests.RetrofitTestsNetwork
import ru.elvodor.edu.core.network.retrofit.topics.RetrofitTopicsNetwork
import ru.elvodor.edu.core.network.retrofit.user.RetrofitUserNetwork

val networkKoinModule = module {
    single {
        // With ignoreUnknownKeys, decoding skips JSON fields that have no matching property
        // instead of throwing, so extra server fields do not break parsing.
        Json { ignoreUnknownKeys = true }
    }

    // The OkHttp client is built lazily on first use.
    single {
        // The registered type is Lazy<OkHttpClient>, so consumers must request that type. The
        // trace section closes once the Lazy wrapper exists, before the builder runs on the first
        // access of value.
        Trace.beginSection("ElvodorOkHttpClient")
        try {
            lazy {
                OkHttpClient.Builder()
                    .addInterceptor(HttpLoggingInterceptor())
                    .build()
            }
        } finally {
            Trace.endSection()
        }
    }

    // Each get() is resolved from the constructor's parameter type, so every constructor parameter
    // type must have exactly one registration in the loaded modules, or resolution fails at first
    // use.
    single { RetrofitAttestationNetwork(get(), get()) }
    single { RetrofitAuthenticationNetwork(get(), get()) }
    single { RetrofitCarNetwork(get(), get()) }
    single { RetrofitDrivingEntryNetwork(get(), get()) }
    single { RetrofitExamsNetwork(get(), get()) }
    single { RetrofitGaiTestsNetwork(get(), get()) }
    single { RetrofitGroupNetwork(get(), get()) }
    single { RetrofitNewsNetwork(get(), get()) }
    single { RetrofitPaymentNetwork(get(), get()) }
    single { RetrofitStudentNetwork(get(), get()) }
    single { RetrofitTestsNetwork(get(), get()) }
    single { RetrofitTopicsNetwork(get(), get()) }
    single { RetrofitUserNetwork(get(), get()) }

    // This is bound only as the interface, so callers cannot resolve it as
    // RetrofitElvodorNetwork.
    single<ElvodorNetworkDataSource> {
        // Each get returns the same singleton registered above, so the facade and any direct
        // consumer of a Retrofit network share one instance.
        RetrofitElvodorNetwork(
            get<RetrofitAttestationNetwork>(),
            get<RetrofitAuthenticationNetwork>(),
            get<RetrofitCarNetwork>(),
            get<RetrofitDrivingEntryNetwork>(),
            get<RetrofitExamsNetwork>(),
            get<RetrofitGaiTestsNetwork>(),
            get<RetrofitGroupNetwork>(),
            get<RetrofitNewsNetwork>(),
            get<RetrofitPaymentNetwork>(),
            get<RetrofitStudentNetwork>(),
            get<RetrofitTestsNetwork>(),
            get<RetrofitTopicsNetwork>(),
            get<RetrofitUserNetwork>()
        )
    }
}
