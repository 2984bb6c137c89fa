package ru.elvodor.edu.core.network.retrofit.authentication
