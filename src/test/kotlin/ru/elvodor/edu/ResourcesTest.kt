/*
 * Checks that the generated id of app_name equals one fixed value, and that this id resolves to
 * the expected app name in a Robolectric application context.
 */
package ru.elvodor.edu

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun committedIdResolvesToItsString() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(0x7f11001f, R.string.app_name)
        assertEquals("Элводор", context.getString(R.string.app_name))
    }
}
