/*
 * Declares a final class with no fields or methods, so it carries no behavior.
 */
package com.example.myapplication.db;

public final class VideoRecordRepository {
}
