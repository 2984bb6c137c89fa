package ru.elvodor.edu.feature.learn.ui.topics.theory

import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import ru.elvodor.edu.core.designsystem.R
import ru.elvodor.edu.core.model.data.common.MediaFile
import ru.elvodor.edu.core.model.data.common.MediaFileType
import ru.elvodor.edu.core.model.data.common.MediaFileVariant
import ru.elvodor.edu.core.model.data.topics.TopicCard
import ru.elvodor.edu.core.model.data.topics.TopicCardType

/**
 * Shared composable lambdas used by the theory screen. Each is stored once, so the same instance
 * is reused on every call.
 */
object `ComposableSingletons$TopicTheoryScreenKt` {
  // Placeholder image shown while a card image is loading
  internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
      {
    Image(painter = painterResource(id = R.drawable.ic_placeholder), contentDescription = null, modifier =
              Modifier.Companion.align(alignment = Alignment.Companion.Center), contentScale =
              ContentScale.Companion.FillWidth, colorFilter =
              ColorFilter.Companion.tint(color = MaterialTheme.colorScheme.onPrimaryContainer))
  }

  /**
   * Sample card data with a fixed id, a title, HTML preview text and one image variant.
   * isCompleted is not passed, so the card shows its default state, at index 1.
   */
  internal val lambda_2: @Composable () -> Unit = {
    TheoryCard(topicCard = TopicCard(id = 1, title = "Вертикальная разметка 2.5",
        preview = "<p>Разметка 2.5 обозначает боковые поверхности ограждений дорог на закруглениях малого радиуса, крутых спусках, других опасных участках.&nbsp;</p>",
        answerType = 1, type = TopicCardType.NOTES, image =
        MediaFile(id = 1, type = MediaFileType.IMAGE, variants = listOf(MediaFileVariant(path = "https://cdn.example/uploads/media/sample_small.webp")))),
        onClicked = {}, index = 1)
  }

  /**
   * Wrapping the card in a Surface gives it the theme's surface background and content colour,
   * instead of drawing it on a bare canvas.
   */
  internal val lambda_3: @Composable () -> Unit = {
    Surface(content = lambda_2)
  }

  /**
   * Same sample card as lambda_2, except it is marked completed and uses index 2, so both card
   * states can be compared side by side.
   */
  internal val lambda_4: @Composable () -> Unit = {
    TheoryCard(topicCard = TopicCard(id = 1, title = "Вертикальная разметка 2.5",
        preview = "<p>Разметка 2.5 обозначает боковые поверхности ограждений дорог на закруглениях малого радиуса, крутых спусках, других опасных участках.&nbsp;</p>",
        answerType = 1, type = TopicCardType.NOTES, image =
        MediaFile(id = 1, type = MediaFileType.IMAGE, variants = listOf(MediaFileVariant(path = "https://cdn.example/uploads/media/sample_small.webp")))),
        onClicked = {}, isCompleted = true, index = 2)
  }

  /**
   * Surface wrapper for the completed card, matching lambda_3.
   */
  internal val lambda_5: @Composable () -> Unit = {
    Surface(content = lambda_4)
  }
}
