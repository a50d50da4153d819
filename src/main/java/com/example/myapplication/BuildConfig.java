package com.example.myapplication;

public final class BuildConfig {
    /**
     * Hosts the app talks to. Each is read from a system property so runs and tests can point the
     * app at a server on this machine; without it the given host is used.
     */
    public static final String API_HOST = System.getProperty("videochat.api", "https://api.videochat.example");
    public static final String SOCKET_HOST = System.getProperty("videochat.socket", "https://im.videochat.example");
    public static final String TRANSLATOR_HOST = System.getProperty("videochat.translator", "https://api.cognitive.microsofttranslator.com");
}
