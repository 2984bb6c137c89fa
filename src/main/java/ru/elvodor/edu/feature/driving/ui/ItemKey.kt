/*
 * Turns a list index into its item's key via the function.
 */
package ru.elvodor.edu.feature.driving.ui

private class ItemKey(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
