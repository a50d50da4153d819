/*
 * One static check that treats null and zero-length strings alike; a string of spaces counts as
 * non-empty.
 */
package com.example.myapplication.utils;

/**
 * String null checks.
 */
public class CheckStrNullUtils {

    /**
     * True for a null or zero-length string.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
