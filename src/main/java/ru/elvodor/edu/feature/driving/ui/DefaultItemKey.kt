/*
 * A key function for list items that always returns null.
 */
package ru.elvodor.edu.feature.driving.ui

private object DefaultItemKey :
    (Any) -> Nothing? {

    override fun invoke(item: Any): Nothing? {
        return null
    }
}
