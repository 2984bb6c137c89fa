package ru.elvodor.edu.core.datastore.proto;

public final class R {
    private R() {}
}
