package ru.elvodor.edu.feature.learn.ui.attestation.running

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import ru.elvodor.edu.core.model.data.common.MediaFile
import ru.elvodor.edu.core.model.data.common.MediaFileType
import ru.elvodor.edu.core.model.data.common.MediaFileVariant
import ru.elvodor.edu.core.model.data.tests.TestAnswer
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.feature.learn.model.attestation.running.RunningAttestationScreenUiState

/**
 * Holds composable lambdas as single shared instances, so each call site reuses one object and
 * avoids allocating a new lambda on every recomposition.
 */
object `ComposableSingletons$RunningAttestationScreenKt` {

  /**
   * Renders the running screen with fixed sample data: a "00:00" timer and one question with three
   * answers and one image.
   */
  internal val lambda_1: @Composable () -> Unit = {
    RunningAttestationScreen(
      { false },
      RunningAttestationScreenUiState("00:00", listOf(TestQuestion(
        1,
        listOf(
          TestAnswer(1, "Разрешается."),
          TestAnswer(2, "Разрешается, если Вы поворачиваете направо."),
          TestAnswer(3, "Запрещается."),
        ),
        MediaFile(1, MediaFileType.IMAGE, listOf(MediaFileVariant("https://media.example/uploads/st-web2.0-media/11a5e260-cba1-11ec-a4cd-5b9e8659352d.png"))),
        "Разрешается ли продолжить движение, если регулировщик поднял руку вверх после того, как Вы въехали на перекресток?",
        number = 0,
      ))),
      {},
    )
  }

  /**
   * Wraps the screen content in a Surface so it gets the theme's background and content colors,
   * reusing the shared lambda_1 instance.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Surface(content = lambda_1)
  }
}
