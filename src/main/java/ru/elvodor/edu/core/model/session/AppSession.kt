/*
 * Empty abstract base type whose subclasses AppSessionHolder can store.
 */
package ru.elvodor.edu.core.model.session

abstract class AppSession
