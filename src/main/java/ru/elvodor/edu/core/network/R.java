package ru.elvodor.edu.core.network;

public final class R {
    private R() {}
}
