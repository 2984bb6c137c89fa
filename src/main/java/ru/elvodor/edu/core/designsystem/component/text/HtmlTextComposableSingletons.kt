/*
 * Keeps ready-made composable lambdas as properties of one object, so each lambda is built once,
 * when the object is first used, and every read returns that same instance.
 * imageLoadingPlaceholder has the type of the loading slot of Coil's SubcomposeAsyncImage and
 * draws a tinted, centered drawable while a request is in progress. htmlTextSample gives HtmlText
 * a fixed block of table-heavy markup, and htmlTextSampleOnSurface places that same lambda inside
 * a Material Surface. None of these lambdas hold mutable state; they read the current theme and
 * resources only when they run.
 */
package ru.elvodor.edu.core.designsystem.component.text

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

/**
 * As a Kotlin object, its properties are initialized once, on first access, and shared by every
 * caller. Handing out the same lambda instance each time lets Compose see an unchanged parameter
 * when a caller passes one of these lambdas again, which can let it skip that child.
 */
internal object HtmlTextComposableSingletons {
    /**
     * The SubcomposeAsyncImageScope receiver is a box scope over the image's bounds, and that
     * scope is what makes Modifier.align available here; Alignment.Center keeps the drawable in
     * the middle of that box. The Loading state argument is ignored, so the same picture shows for
     * the whole load. ContentScale.FillWidth scales the drawable to the box width while keeping
     * its aspect ratio, so its height follows the width. The tint replaces the drawable's own
     * colors with onPrimaryContainer, so it changes along with the theme. A null
     * contentDescription marks the image as decorative for accessibility services.
     */
    internal val imageLoadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _: AsyncImagePainter.State.Loading ->
            Image(
                painter = painterResource(id = R.drawable.ic_placeholder),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimaryContainer),
            )
        }

    /**
     * Passes HtmlText one fixed string that covers several kinds of markup at once: paragraphs, a
     * table with width attributes, strong, underlined and linked text, <br /> line breaks and
     * &nbsp; entities. The table's header row has three cells, and the first has colspan="2". Each
     * of the nine data rows has four cells, so the header lines up with the data columns only if
     * colspan is honored. Some cells hold several lines and a link, which makes the rows uneven in
     * height. No other arguments are passed, so all other HtmlText parameters take their default
     * values.
     */
    internal val htmlTextSample: @Composable () -> Unit = {
        HtmlText(
            html = "<p>Водительская справка нового образца выдается после прохождения следующих врачей-специалистов " +
                "и процедур:</p>\n" +
                "<table width=\"586\">\n" +
                "<tbody>\n" +
                "<tr>\n" +
                "<td colspan=\"2\" width=\"175\">\n" +
                "<p><strong>Врач/обследование</strong></p>\n" +
                "</td>\n" +
                "<td width=\"319\">\n" +
                "<p><strong>Категории</strong><strong><br />A, A1, B, BE, B1, M</strong></p>\n" +
                "</td>\n" +
                "<td width=\"85\">\n" +
                "<p><strong>Категории<br />\u0421, CE, C1, C1E, D, DE, D1, D1E, Tm, \u0422b</strong></p>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<p>1</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>Врач-терапевт или<br />врач общей практики</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>+</p>\n" +
                "</td>\n" +
                "<td width=\"85\">\n" +
                "<p>+</p>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<p>2</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>Врач-офтальмолог</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>+</p>\n" +
                "</td>\n" +
                "<td width=\"85\">\n" +
                "<p>+</p>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<p>3</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>Врач-психиатр</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>+</p>\n" +
                "</td>\n" +
                "<td width=\"85\">\n" +
                "<p>+</p>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<p>4</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>Врач-психиатр-нарколог</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>+</p>\n" +
                "</td>\n" +
                "<td width=\"85\">\n" +
                "<p>+</p>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<p>5</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>Врач-невролог</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>только по&nbsp;направлению терапевта</p>\n" +
                "</td>\n" +
                "<td width=\"85\">\n" +
                "<p>+</p>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<p>6</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>Врач-отоларинголог</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>-</p>\n" +
                "</td>\n" +
                "<td width=\"85\">\n" +
                "<p>+</p>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<p>7</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>Электроэнцефалография</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>только по&nbsp;направлению невролога</p>\n" +
                "</td>\n" +
                "<td width=\"85\">\n" +
                "<p>+</p>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<p>8</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>Определение наличия психоактивных веществ в&nbsp;моче</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>только по&nbsp;направлению нарколога<br />или при&nbsp;получении справки для&nbsp;возврата прав после лишения " +
                "(<a href=\"https://pddmaster.ru/novoe/analizi-0322.html\">с&nbsp;1&nbsp;марта 2022&nbsp;года</a>)</p>\n" +
                "</td>\n" +
                "<td width=\"85\">\n" +
                "<p>только по&nbsp;направлению нарколога<br />или при&nbsp;получении справки для&nbsp;возврата прав после " +
                "лишения (<a href=\"https://pddmaster.ru/novoe/analizi-0322.html\">с&nbsp;1&nbsp;марта 2022&nbsp;года</a>)</p>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<p>9</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>Качественное и количественное определение карбогидрат-дефицитного трансферрина в&nbsp;сыворотке " +
                "крови</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p>только по&nbsp;направлению нарколога<br />или при&nbsp;получении справки для&nbsp;возврата прав после лишения " +
                "(<a href=\"https://pddmaster.ru/novoe/analizi-0322.html\">с&nbsp;1&nbsp;марта 2022&nbsp;года</a>)</p>\n" +
                "</td>\n" +
                "<td width=\"85\">\n" +
                "<p>только по&nbsp;направлению нарколога<br />или при&nbsp;получении справки для&nbsp;возврата прав после " +
                "лишения (<a href=\"https://pddmaster.ru/novoe/analizi-0322.html\">с&nbsp;1&nbsp;марта 2022&nbsp;года</a>)</p>\n" +
                "</td>\n" +
                "</tr>\n" +
                "</tbody>\n" +
                "</table>\n" +
                "<p><strong>Психиатр и нарколог</strong></p>\n" +
                "<p>Обратите внимание на&nbsp;пункты номер 3, 4, 8&nbsp;и 9&nbsp;в&nbsp;таблице выше. При&nbsp;получении медсправки, " +
                "Вам в&nbsp;любом случае придется посетить наркологический и психоневрологический диспансер.&nbsp;" +
                "<u>Законодательство</u> прямо говорит о&nbsp;том, что учреждение должно быть муниципальным или государственным." +
                "</p><p><strong>В Вашем личном кабинете теперь можно записаться на медицинскую&nbsp;комиссию в ",
        )
    }

    /**
     * Surface paints the theme surface color and sets the content color to match it. Without it,
     * the text would be drawn with no background and with whatever content color the caller
     * provides. Passing htmlTextSample by reference keeps the content lambda the same instance on
     * every recomposition.
     */
    internal val htmlTextSampleOnSurface: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colorScheme.surface, content = htmlTextSample)
    }
}
