/*
 * Lets a model expose one identifying value of a type it chooses.
 */
package com.example.myapplication.model;

public interface BaseUniqueData<T> {
    T getUniqueId();
}
