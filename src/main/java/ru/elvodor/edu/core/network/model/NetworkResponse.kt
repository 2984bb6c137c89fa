/*
 * Empty marker type implemented by the result-bearing response base classes.
 */
package ru.elvodor.edu.core.network.model

interface NetworkResponse
