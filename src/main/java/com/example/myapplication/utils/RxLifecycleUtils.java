/*
 * Holds no members, and its constructor throws, so creating an instance always fails with
 * IllegalStateException.
 */
package com.example.myapplication.utils;

public class RxLifecycleUtils {

    public RxLifecycleUtils() {
        throw new IllegalStateException("can't instance the RxLifecycleUtils");
    }
}
