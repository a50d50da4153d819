/*
 * Declares an empty final class with no members.
 */
package com.example.myapplication.db;

public final class AppDatabaseKt {
}
