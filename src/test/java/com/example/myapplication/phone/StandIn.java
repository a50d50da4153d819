package com.example.myapplication.phone;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import videochat.server.StandInServer;

/**
 * Starts the stand-in server once per JVM and points the app's host settings at it, before the
 * app's Application is created. Tests and the phone talk to its control routes over HTTP.
 */
public final class StandIn {
    private StandIn() {
    }

    public static synchronized void ensureStarted() {
        // Already set means a server was started earlier in this JVM, or an address was given on
        // the command line, and then that address is used instead.
        if (System.getProperty("videochat.api") != null) return;
        StandInServer server;
        try {
            // The port comes from -Dphone.port and is 0 when unset.
            server = StandInServer.start(Integer.getInteger("phone.port", 0));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
        System.setProperty("videochat.api", server.apiUrl());
        System.setProperty("videochat.socket", server.socketUrl());
        System.setProperty("videochat.translator", server.apiUrl());
        System.setProperty("rong.server", server.socketUrl());
        System.out.println("stand-in server: api " + server.apiUrl() + ", socket " + server.socketUrl());
    }

    /** POSTs body (JSON, may be empty) to a route of the stand-in server and returns its answer. */
    public static String post(String path, String body) {
        return call("POST", path, body);
    }

    public static String get(String path) {
        return call("GET", path, null);
    }

    private static String call(String method, String path, String body) {
        try {
            // The URL is the videochat.api property plus path, so ensureStarted must have run
            // first.
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("videochat.api") + path).openConnection();
            connection.setRequestMethod(method);
            // GET passes a null body and sends no request body. POST sends the body as UTF-8 JSON.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Answers of 400 and above are read from the error stream, so a failing route returns
            // its body instead of throwing. A missing stream gives an empty string.
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // I/O failures become unchecked, naming the method and path.
            throw new IllegalStateException(method + " " + path, e);
        }
    }
}
