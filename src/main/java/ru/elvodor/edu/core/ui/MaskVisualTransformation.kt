package ru.elvodor.edu.core.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the raw text through a mask: each '#' takes the next character, the rest of the mask is
 * drawn as it is, up to the last character typed.
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    /**
     * Positions of '#' in the mask, e.g. "##.##" gives [0, 1, 3, 4].
     */
    private val slots = mask.indices.filter { mask[it] == '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        // Input longer than the number of slots is cut off and not shown.
        val raw = text.text.take(slots.size)
        val out = StringBuilder()
        var next = 0
        for (char in mask) {
            // Stops before the next literal once input runs out, so "12" through "##.##" shows
            // "12", not "12.".
            if (next == raw.length) break
            if (char == '#') out.append(raw[next++]) else out.append(char)
        }
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = when {
                offset == 0 && raw.isEmpty() -> 0
                // A cursor at the start skips any leading literals and lands on the first slot.
                offset == 0 -> slots[0]
                offset >= raw.length -> out.length
                else -> slots[offset]
            }

            // Counts slots before the position, capped at the input length; for "12.3", offset 3
            // gives 2.
            override fun transformedToOriginal(offset: Int): Int =
                slots.count { it < offset }.coerceAtMost(raw.length)
        }
        return TransformedText(AnnotatedString(out.toString()), offsetMapping)
    }
}
