/*
 * Defines the learn feature's navigation destinations as singleton objects, each giving the fixed
 * route string that Destination requires. All routes share the learn/ prefix, and attestation
 * screens, including GaiTest, sit under learn/attestations/.
 */
package ru.elvodor.edu.feature.learn.navigation

import ru.elvodor.edu.core.ui.navigation.Destination

/**
 * Sealed, so a when over LearnDestination can be exhaustive without an else branch.
 */
sealed interface LearnDestination : Destination {

    data object Start : LearnDestination {
        override val route: String = "learn/start"
    }

    data object TopicsList : LearnDestination {
        override val route: String = "learn/topics"
    }

    data object Topic : LearnDestination {
        /**
         * The {id} segment is a navigation argument placeholder, so a caller must substitute a
         * real topic ID before navigating; the other routes here take no arguments.
         */
        override val route: String = "learn/topics/{id}"
    }

    data object GaiTest : LearnDestination {
        override val route: String = "learn/attestations/gai_test"
    }

    data object GaiTestsList : LearnDestination {
        override val route: String = "learn/gai_tests"
    }

    data object FinalAttestation : LearnDestination {
        override val route: String = "learn/attestations/final"
    }

    data object RunningAttestation : LearnDestination {
        override val route: String = "learn/attestations/running"
    }

    data object IntermediateAttestation : LearnDestination {
        override val route: String = "learn/attestations/intermediate"
    }

    data object AttestationResult : LearnDestination {
        override val route: String = "learn/attestations/result"
    }

    data object Player : LearnDestination {
        override val route: String = "learn/player"
    }

    data object UserMistakes : LearnDestination {
        override val route: String = "learn/user_mistakes"
    }
}
