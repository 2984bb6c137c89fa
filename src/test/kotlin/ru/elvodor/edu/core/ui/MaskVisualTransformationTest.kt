/*
 * Checks MaskVisualTransformation on a phone mask whose # marks take typed digits. The output
 * stops after the last typed digit, and offsets map both ways between the raw input and the masked
 * text.
 */
package ru.elvodor.edu.core.ui

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class MaskVisualTransformationTest {
    private val transformation = MaskVisualTransformation("+7 (###) ###-##-##")

    @Test
    fun fillsTheMaskUpToTheLastTypedDigitAndMapsOffsetsBothWays() {
        val partial = transformation.filter(AnnotatedString("9161"))
        assertEquals("+7 (916) 1", partial.text.text)
        // Offset 0 falls after the four-character prefix, and offset 4 lands at the end of the
        // ten-character partial text.
        assertEquals(4, partial.offsetMapping.originalToTransformed(0))
        assertEquals(10, partial.offsetMapping.originalToTransformed(4))
        assertEquals(4, partial.offsetMapping.transformedToOriginal(10))

        val full = transformation.filter(AnnotatedString("9161234567"))
        assertEquals("+7 (916) 123-45-67", full.text.text)
        assertEquals(18, full.offsetMapping.originalToTransformed(10))
        // Transformed index 13 is the digit 4 in the full output; the six digits 9, 1, 6, 1, 2, 3
        // come before it, so it maps back to 6.
        assertEquals(6, full.offsetMapping.transformedToOriginal(13))
    }
}
