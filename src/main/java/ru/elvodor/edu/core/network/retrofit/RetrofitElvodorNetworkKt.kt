package ru.elvodor.edu.core.network.retrofit

/**
 * Base url for the network api
 */
const val ELVODOR_BASE_URL = "https://school.example/api/v1/"
