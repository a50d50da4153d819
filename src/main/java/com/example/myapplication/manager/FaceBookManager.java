/*
 * Declares a class with no fields or methods, so it has no behavior.
 */
package com.example.myapplication.manager;

public class FaceBookManager {
}
