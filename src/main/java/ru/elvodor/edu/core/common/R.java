package ru.elvodor.edu.core.common;

public final class R {
    private R() {}
}
