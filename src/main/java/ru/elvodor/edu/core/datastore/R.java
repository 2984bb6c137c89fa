package ru.elvodor.edu.core.datastore;

public final class R {
    private R() {}
}
