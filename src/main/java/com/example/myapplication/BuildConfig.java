package com.example.myapplication;

public final class BuildConfig {
}
