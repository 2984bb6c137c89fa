/*
 * Describes each screen of the app as a singleton that pairs a route string, taken from a feature
 * module's own destination, with display settings: a string resource id for the title, a flag for
 * whether navigation is shown, and which top app bar variant to draw. Because the interface is
 * sealed, every screen is one of the objects listed here, so a `when` over it can be exhaustive.
 * Adding a screen means adding an object here. The route is the only link to the feature graphs.
 */
package ru.elvodor.edu.navigation

import ru.elvodor.edu.core.ui.navigation.Destination
import ru.elvodor.edu.feature.authentication.navigation.AuthenticationDestination
import ru.elvodor.edu.feature.driving.navigation.DrivingDestination
import ru.elvodor.edu.feature.learn.R
import ru.elvodor.edu.feature.learn.navigation.LearnDestination
import ru.elvodor.edu.feature.news.navigation.NewsDestination
import ru.elvodor.edu.feature.profile.navigation.ProfileDestination

/**
 * The route member comes from Destination. Each object copies its value from the matching feature
 * destination instead of defining a new string, so the two stay equal when a feature changes its
 * route.
 */
sealed interface AppScreenDestination : Destination {

    /**
     * An Android string resource id, not text, so it has to be resolved through resources. Each
     * object takes it from the R class of the module that owns the screen.
     */
    val title: Int

    /**
     * False hides the app's navigation for the screen. Only Player and the three authentication
     * screens set it to false, so sign-in flows and the player show no navigation.
     */
    val shouldShowNavigation: Boolean

    /**
     * Chooses between no bar, a centered-title bar and a standard bar. In the learning section,
     * list and result screens use TopAppBar, while Topic and RunningAttestation use None yet still
     * show navigation.
     */
    val topAppBar: TopAppBarType

    /**
     * Data objects give a readable toString and singleton equality, so comparing destinations with
     * == matches by object.
     */
    data object Player : AppScreenDestination {
        override val route: String = LearnDestination.Player.route

        /**
         * R here is the learn module's resource class because of the import, so learn-owned titles
         * need no qualifier while other features spell out their package.
         */
        override val title: Int = R.string.player_tab

        override val shouldShowNavigation: Boolean = false

        override val topAppBar: TopAppBarType = TopAppBarType.None
    }

    data object Authentication : AppScreenDestination {
        override val route: String = AuthenticationDestination.Start.route

        /**
         * Titles from other feature modules are fully qualified because the imported R belongs to
         * the learn module.
         */
        override val title: Int = ru.elvodor.edu.feature.authentication.R.string.authorization_tab

        override val shouldShowNavigation: Boolean = false

        override val topAppBar: TopAppBarType = TopAppBarType.CenterAlignedTopAppBar
    }

    data object Registration : AppScreenDestination {
        override val route: String = AuthenticationDestination.Registration.route

        override val title: Int = ru.elvodor.edu.feature.authentication.R.string.registration_tab

        override val shouldShowNavigation: Boolean = false

        override val topAppBar: TopAppBarType = TopAppBarType.CenterAlignedTopAppBar
    }

    data object PasswordRecovery : AppScreenDestination {
        override val route: String = AuthenticationDestination.PasswordRecovery.route

        override val title: Int = ru.elvodor.edu.feature.authentication.R.string.password_recovery_tab

        override val shouldShowNavigation: Boolean = false

        /**
         * Unlike Authentication and Registration, this authentication screen draws no top bar.
         */
        override val topAppBar: TopAppBarType = TopAppBarType.None
    }

    data object Profile : AppScreenDestination {
        override val route: String = ProfileDestination.Start.route

        override val title: Int = ru.elvodor.edu.feature.profile.R.string.profile_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.CenterAlignedTopAppBar
    }

    data object News : AppScreenDestination {
        override val route: String = NewsDestination.Start.route

        override val title: Int = ru.elvodor.edu.feature.news.R.string.news_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.CenterAlignedTopAppBar
    }

    data object Learn : AppScreenDestination {
        override val route: String = LearnDestination.Start.route

        override val title: Int = R.string.learn_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.CenterAlignedTopAppBar
    }

    data object TopicList : AppScreenDestination {
        override val route: String = LearnDestination.TopicsList.route

        override val title: Int = R.string.topic_list_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.TopAppBar
    }

    data object Topic : AppScreenDestination {
        override val route: String = LearnDestination.Topic.route

        override val title: Int = R.string.topic_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.None
    }

    data object UserMistakes : AppScreenDestination {
        override val route: String = LearnDestination.UserMistakes.route

        override val title: Int = R.string.mistakes_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.TopAppBar
    }

    data object IntermediateAttestation : AppScreenDestination {
        override val route: String = LearnDestination.IntermediateAttestation.route

        override val title: Int = R.string.intermediate_attestation_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.TopAppBar
    }

    data object RunningAttestation : AppScreenDestination {
        override val route: String = LearnDestination.RunningAttestation.route

        override val title: Int = R.string.running_attestation_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.None
    }

    data object AttestationResult : AppScreenDestination {
        override val route: String = LearnDestination.AttestationResult.route

        override val title: Int = R.string.attestation_result_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.TopAppBar
    }

    data object GaiTestsList : AppScreenDestination {
        override val route: String = LearnDestination.GaiTestsList.route

        override val title: Int = R.string.gai_tests_list_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.TopAppBar
    }

    data object GaiTest : AppScreenDestination {
        override val route: String = LearnDestination.GaiTest.route

        override val title: Int = R.string.gai_test_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.TopAppBar
    }

    data object FinalAttestation : AppScreenDestination {
        override val route: String = LearnDestination.FinalAttestation.route

        override val title: Int = R.string.final_attestation_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.TopAppBar
    }

    data object Driving : AppScreenDestination {
        override val route: String = DrivingDestination.Start.route

        override val title: Int = ru.elvodor.edu.feature.driving.R.string.driving_tab

        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.CenterAlignedTopAppBar
    }

    data object DrivingSchedule : AppScreenDestination {
        /**
         * Unlike the other objects, this route is assembled as a pattern: the base route, a slash,
         * then the argument name in braces, the brace form used for path arguments in Android
         * Navigation routes. With a base route of schedule and an argument name of instructorId,
         * the result would be schedule/{instructorId}. Navigating there needs a concrete value in
         * place of the braces.
         */
        override val route: String =
            "${DrivingDestination.Schedule.baseRoute}/{${DrivingDestination.Schedule.instructorIdArg}}"

        override val title: Int = ru.elvodor.edu.feature.driving.R.string.schedule

        /**
         * The schedule keeps navigation visible and uses the standard bar, like the other nested
         * screens below a start screen.
         */
        override val shouldShowNavigation: Boolean = true

        override val topAppBar: TopAppBarType = TopAppBarType.TopAppBar
    }
}
