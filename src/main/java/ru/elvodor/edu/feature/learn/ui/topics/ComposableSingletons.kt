package ru.elvodor.edu.feature.learn.ui.topics

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import ru.elvodor.edu.core.model.data.common.MediaFile
import ru.elvodor.edu.core.model.data.common.MediaFileType
import ru.elvodor.edu.core.model.data.common.MediaFileVariant
import ru.elvodor.edu.core.model.data.tests.TestAnswer
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.model.data.topics.TopicCard
import ru.elvodor.edu.core.model.data.topics.TopicCardType
import ru.elvodor.edu.feature.learn.model.topics.TopicScreenSection
import ru.elvodor.edu.feature.learn.model.topics.TopicScreenUiState

/**
 * Holds one fixed instance of each preview content lambda, so every preview recomposition reuses
 * the same lambdas instead of allocating new ones. Each odd-numbered lambda builds a TopicScreen
 * for one section; the even one after it wraps it in a Surface. The sample data is local and no
 * event or link handler does anything, so these previews need no network layer or view model.
 */
internal object `ComposableSingletons$TopicScreenKt` {
  // Theory section preview content
  val lambda_1: @Composable () -> Unit = {
    val file = MediaFile(
      id = 1,
      type = MediaFileType.IMAGE,
      variants = listOf(
        MediaFileVariant(
          url = "https://learning.example/uploads/st-web2.0-media/ed5f7620-d3ae-11ed-95c1-b3b0f80b2803.webp"
        ),
      )
    )
    TopicScreen(
      onLinkClick = { false },
      state = TopicScreenUiState(
          activeSection = TopicScreenSection.THEORY,
          theoryCards = listOf(
            TopicCard(
                id = 1,
                name = "Горизонтальная дорожная разметка",
                text = "<p>Горизонтальная разметка (линии, стрелы, надписи и другие обозначения на проезжей части) устанавливает определенные режимы и порядок движения, либо содержит иную информацию для участников дорожного движения.</p>\n" +
              "<p>Горизонтальная разметка может быть постоянной или временной. Для&nbsp;постоянной горизонтальной разметки (включая дублирование изображения дорожных знаков) установлены следующие цвета: <span style=\"background-color: #ffffff;\">белый</span>, <span style=\"background-color: #eef715;\">желтый</span>,&nbsp;<strong style=\"background-color: #ee1111;\">красный,</strong><strong> </strong><strong style=\"background-color: #3598db;\">синий</strong><strong>, </strong><strong style=\"color: #ffffff; background-color: #000000;\">черный</strong><strong>, </strong><strong style=\"background-color: #2dc26b;\">зеленый</strong>. Для временной дорожной разметки установлен оранжевый цвет (кроме разметки 1.4, 1.10, 1.17.1, 1.17.2, 1.26).</p>\n<p>Разметка <strong style=\"background-color: #3598db;\">синего цвета</strong> обозначает, что зона парковки используется на платной основе.</p>",
                topicId = 0,
                type = TopicCardType.NOTES,
                previewImage = file,
              ),
            TopicCard(
                id = 2,
                name = "Вертикальная разметка 1.1",
                text = "<p>Разметка 1.1 разделяет транспортные потоки противоположных направлений и обозначает границы полос движения в опасных местах на дорогах; обозначает границы стояночных мест транспортных средств. Линию 1.1 пересекать запрещается.</p>",
                topicId = 1,
                type = TopicCardType.NOTES,
                previewImage = MediaFile(
                  id = 2,
                  type = MediaFileType.IMAGE,
                  variants = listOf(
                    MediaFileVariant(
                      url = "https://learning.example/uploads/st-web2.0-media/bc64c830-d396-11ed-95c1-b3b0f80b2803_medium.webp"
                    ),
                  )
                ),
              ),
            ),
        ),
      onEvent = {},
    )
  }

  /**
   * Wraps the theory preview in a Surface so the screen gets the theme's background and content
   * colour, as it would inside the app. It references lambda_1, so lambda_1 must be initialised
   * first; object properties are initialised in declaration order, and moving this above lambda_1
   * would pass null as the content.
   */
  val lambda_2: @Composable () -> Unit = {
    Surface(
      content = lambda_1,
    )
  }

  // Video section preview content
  val lambda_3: @Composable () -> Unit = {
    TopicScreen(
      onLinkClick = { false },
      state = TopicScreenUiState(
          videoCards = listOf(
            TopicCard(
                id = 4,
                name = " Горизонтальная дорожная разметка. (Материал ГИБДД)",
                text = "",
                topicId = 0,
                type = TopicCardType.VIDEO,
                previewImage = MediaFile(
                  id = 4,
                  type = MediaFileType.VIDEO,
                  variants = listOf(
                    MediaFileVariant(
                      url = "https://learning.example/uploads/st-web2.0-media/b43d5600-b69e-11ed-bfb5-6f034cf8002d.mp4"
                    ),
                  )
                ),
              ),
            TopicCard(
                id = 5,
                name = "Вертикальная дорожная разметка. (Материал ГИБДД)",
                text = "",
                topicId = 0,
                type = TopicCardType.VIDEO,
                previewImage = MediaFile(
                  id = 5,
                  type = MediaFileType.VIDEO,
                  variants = listOf(
                    MediaFileVariant(
                      url = "https://learning.example/uploads/video/24edc478ee90f0e0e25c24e2d0edf0468b8271f10080666f9390c8dcdb97db52.mp4"
                    ),
                  )
                ),
              ),
            ),
          activeSection = TopicScreenSection.VIDEO,
        ),
      onEvent = {},
    )
  }

  /**
   * Same Surface wrapping for the video preview. It depends on lambda_3 being declared earlier in
   * this object, for the same initialisation-order reason. The video cards carry an empty text and
   * a VIDEO-typed preview file, so this preview shows how the video section lays out cards that
   * have no body text.
   */
  val lambda_4: @Composable () -> Unit = {
    Surface(
      content = lambda_3,
    )
  }

  // Test section preview content
  val lambda_5: @Composable () -> Unit = {
    TopicScreen(
      onLinkClick = { false },
      state = TopicScreenUiState(
          activeSection = TopicScreenSection.TEST,
          testQuestions = listOf(
            TestQuestion(
                id = 2,
                answers = listOf(
                  TestAnswer(
                      id = 4,
                      answer = "Запрещена.",
                    ),
                  TestAnswer(
                      id = 5,
                      answer = "Разрешена.",
                    ),
                  TestAnswer(
                      id = 6,
                      answer = "Разрешена без заезда на тротуар.",
                    ),
                ),
                attachedFile = MediaFile(
                  id = 1,
                  type = MediaFileType.IMAGE,
                  variants = listOf(
                    MediaFileVariant(
                      url = "https://learning.example/uploads/st-web2.0-media/74f414f0-b57f-11ec-849c-f55937fcc5a4.jpg"
                    ),
                  )
                ),
                question = "Разрешена ли Вам остановка в этом месте?",
                type = 1,
              ),
            ),
        ),
      onEvent = {},
    )
  }

  /**
   * Same Surface wrapping for the test preview. It depends on lambda_5 being declared above it.
   * That preview holds a single question with three answers and one attached image. Because
   * activeSection is TEST and only testQuestions is filled, the other section lists stay at their
   * defaults. That shows whether the test section renders on its own, without any theory or video
   * cards.
   */
  val lambda_6: @Composable () -> Unit = {
    Surface(
      content = lambda_5,
    )
  }
}
