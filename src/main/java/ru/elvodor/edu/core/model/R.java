package ru.elvodor.edu.core.model;

public final class R {
    private R() {}
}
