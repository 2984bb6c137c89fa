/*
 * Renders an HTML string in Compose by parsing it with Jsoup and walking the top-level elements of
 * its body one by one. Tables go into an embedded WebView, blocks that contain img tags are cut at
 * each tag so that text pieces alternate with tappable images, and every other block becomes
 * styled text. Text rendering converts HTML to an Android Spanned with HtmlCompat and then to an
 * AnnotatedString carrying styles plus "URL" and "img" string annotations, which the tap handler
 * and the image pairing read back. A single remembered ImageState in HtmlText is shared: an image
 * tap sets it and the dialog's dismiss clears its expanded flag.
 */
package ru.elvodor.edu.core.designsystem.component.text

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import coil.compose.SubcomposeAsyncImage
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import ru.elvodor.edu.core.designsystem.component.dialog.ExpandedImageDialog
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview

/**
 * Отображает HTML: таблицы — через WebView, изображения — отдельными блоками
 * с увеличением по нажатию, остальное — как форматированный текст.
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: SpanStyle? = null,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    val uriHandler: UriHandler = LocalUriHandler.current
    val doc: Document = Jsoup.parse(html)
    val body: Element = doc.body()
    // children() returns only element nodes, so text sitting directly inside body, outside any
    // element, is not among the blocks.
    val blocks = body.children()
    // The tap callback on any image writes a fresh state with the tapped URL, while dismissal
    // copies the state and clears only expanded, so the URL stays set until the next tap replaces
    // it.
    var imageState by remember { mutableStateOf(ImageState(false, null)) }

    // The dialog appears only when a URL is present and expanded is true.
    imageState.url?.let { imageUrl ->
        if (imageState.expanded) {
            ExpandedImageDialog(
                imageUrl,
                { imageState = imageState.copy(expanded = false) },
            )
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        for (block in blocks) {
            // Only a top-level "table" tag is special-cased; a table nested inside another element
            // takes the else branch and is rendered as text.
            when (block.tagName()) {
                "table" -> {
                    HtmlTableWeb(block.outerHtml())
                }
                else -> {
                    // select searches the element itself and all its descendants, so an image
                    // nested at any depth sends the block down the split path.
                    if (block.select("img").isNotEmpty()) {
                        // This whole-block conversion is used only to collect the image sources as
                        // "img" annotations; its text is never displayed.
                        val spanned = HtmlCompat.fromHtml(block.outerHtml(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                        val annotatedString = remember(spanned) {
                            spanned.toAnnotatedString(style, Color.Unspecified)
                        }
                        // Annotations come back in the order toAnnotatedString added them, and
                        // index i is paired with the i-th text part below.
                        val imageAnnotations = annotatedString.getStringAnnotations("img", 0, annotatedString.length)
                        // Текст между изображениями выводится частями, после каждой части — соответствующее изображение
                        val parts = block.outerHtml().split(Regex("(<img[^>]*>)"))
                        // Kotlin's split drops the matched tags, so n img tags give n+1 parts; for
                        // "<p>a<img src=x>b</p>" the parts are "<p>a" and "b</p>", rendered as
                        // text "a", image x, then text "b". Each part is an unbalanced HTML
                        // fragment parsed on its own by FormattedText.
                        parts.forEachIndexed { index, part ->
                            FormattedText(
                                section = part,
                                style = style,
                                color = color,
                                overflow = overflow,
                                maxLines = maxLines,
                                textStyle = textStyle,
                                uriHandler = uriHandler,
                            )
                            // The last part has no image after it, and if fewer annotations than
                            // img tags were produced, the trailing parts render without images.
                            if (index < imageAnnotations.size) {
                                ImageSpanContent(
                                    imageUrl = imageAnnotations[index].item,
                                    onClick = { imageUrl ->
                                        imageState = ImageState(expanded = true, url = imageUrl)
                                    },

                                )
                            }
                        }
                    } else {
                        FormattedText(
                            section = block.outerHtml(),
                            style = style,
                            color = color,
                            overflow = overflow,
                            maxLines = maxLines,
                            textStyle = textStyle,
                            uriHandler = uriHandler,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows one HTML fragment as a full-width Text, opening links through uriHandler when their
 * characters are tapped. Links get only an underline because Color.Unspecified is passed as
 * linkColor, so their color falls back to the resolved text color.
 */
@Composable
private fun FormattedText(
    section: String,
    style: SpanStyle?,
    color: Color,
    overflow: TextOverflow,
    maxLines: Int,
    textStyle: TextStyle,
    uriHandler: UriHandler,
) {
    val spanned = HtmlCompat.fromHtml(section, HtmlCompat.FROM_HTML_MODE_COMPACT)
    val annotatedString = remember(spanned) {
        spanned.toAnnotatedString(style, Color.Unspecified)
    }

    // For example, with color unspecified and a textStyle color of red, red is used; if both are
    // unspecified, the ambient LocalContentColor applies.
    val resolvedColor = if (color == Color.Unspecified) {
        // Приоритет: цвет textStyle -> цвет LocalContentColor
        textStyle.color.takeIf { it != Color.Unspecified }
            ?: LocalContentColor.current
    } else {
        color
    }

    // Written by onTextLayout and read by the tap handler; it is null before the first layout, so
    // early taps do nothing.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    val modifier = Modifier
        .fillMaxWidth()
        .pointerInput(annotatedString, uriHandler) {
            detectTapGestures { tapOffset ->
                textLayoutResult?.let { layoutResult ->
                    val position = layoutResult.getOffsetForPosition(tapOffset)
                    // A collapsed range at the tapped character offset matches the URL annotations
                    // covering that character; the first match is opened and taps on plain text
                    // are ignored.
                    annotatedString.getStringAnnotations(
                        tag = "URL",
                        start = position,
                        end = position,
                    ).firstOrNull()?.let { annotation ->
                        uriHandler.openUri(annotation.item)
                    }
                }
            }
        }

    Text(
        text = annotatedString,
        modifier = modifier,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult = it },
        style = textStyle.merge(
            color = resolvedColor,
        ),
    )
}

/**
 * Loads imageUrl with Coil at full width, with vertical padding and rounded corners, showing a
 * progress spinner while loading. A tap passes the same URL back through onClick, whose default
 * does nothing.
 */
@Composable
fun ImageSpanContent(
    imageUrl: String,
    onClick: (String) -> Unit = {},
) {
    SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = "Image",
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(
                RoundedCornerShape(
                    16.dp,
                ),
            )
            .clickable {
                onClick.invoke(imageUrl)
            },
        loading = {
            CircularProgressIndicator()
        },
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Hosts raw table markup in a WebView with JavaScript off and pinch zoom enabled but no on-screen
 * zoom buttons; tapped links are handed to an external ACTION_VIEW intent instead of loading in
 * place.
 */
@Composable
fun HtmlTableWeb(html: String) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        request?.url?.let { uri ->
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // Started from the WebView's context; a URI that no activity handles
                            // opens nothing.
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                        // Returning true stops the WebView from navigating itself, whether or not
                        // an activity was started and even when the request is null.
                        return true
                    }
                }
                settings.apply {
                    javaScriptEnabled = false
                    setSupportZoom(true)
                    builtInZoomControls = true
                    displayZoomControls = false
                }
            }
        },
        // Runs after the factory and again whenever html changes, so the WebView shows the
        // current table. A null base URL means relative links and image paths inside the table
        // have nothing to resolve against.
        update = { it.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null) },
        modifier = Modifier,
    )
}

/**
 * Copies the spanned text verbatim and then maps known Android span types to Compose styles;
 * offsets carry over unchanged because the text is identical, and span types not listed below are
 * skipped. The base style covers the whole text and is added before any per-span style.
 */
private fun Spanned.toAnnotatedString(
    baseSpanStyle: SpanStyle?,
    linkColor: Color,
): AnnotatedString {
    return buildAnnotatedString {
        append(this@toAnnotatedString.toString())

        // Here length is the builder's length, which at this point equals the copied text length.
        baseSpanStyle?.let { addStyle(it, 0, length) }

        getSpans(0, this@toAnnotatedString.length, Any::class.java).forEach { span ->
            val start = getSpanStart(span)
            val end = getSpanEnd(span)

            when (span) {
                is StyleSpan -> {
                    // StyleSpan values other than the three handled here, such as NORMAL, add no
                    // style.
                    when (span.style) {
                        Typeface.BOLD -> {
                            addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                        }
                        Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                        Typeface.BOLD_ITALIC -> addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                            start,
                            end,
                        )
                    }
                }
                is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                is URLSpan -> {
                    // The "URL" annotation over the same range is what FormattedText's tap handler
                    // looks up.
                    addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), start, end)
                    addStringAnnotation("URL", span.url, start, end)
                }
                is AbsoluteSizeSpan -> addStyle(SpanStyle(fontSize = span.size.sp), start, end)
                is ImageSpan -> {
                    // The image's source string becomes the annotation item, and HtmlText reads
                    // these items by index to place images between text parts.
                    addStringAnnotation("img", span.source.toString(), start, end)
                }
            }
        }
    }
}

@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun HtmlTextPreview() {
    ElvodorTheme {
    }
}
