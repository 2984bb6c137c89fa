/*
 * Compose preview that renders EmptyTopicTestScreen inside MaterialTheme and Surface, with no
 * arguments.
 */
package ru.elvodor.edu.feature.learn.ui.topics.test

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun EmptyTopicTestScreenPreview() {
    MaterialTheme {
        Surface {
            EmptyTopicTestScreen()
        }
    }
}
