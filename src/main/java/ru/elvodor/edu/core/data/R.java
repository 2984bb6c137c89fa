package ru.elvodor.edu.core.data;

public final class R {
    private R() {}
}
