/*
 * Provides an extension-registration hook that adds nothing to the registry it is given.
 */
package ru.elvodor.edu.core.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class UserPreferencesOuterClass {
    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private UserPreferencesOuterClass() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
