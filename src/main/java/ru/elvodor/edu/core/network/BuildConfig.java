package ru.elvodor.edu.core.network;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ru.elvodor.edu.core.network";
  public static final String BUILD_TYPE = "release";
  public static final String BACKEND_URL = System.getProperty("elvodor.backend.url", "https://backend.example/api/v1/");
}
