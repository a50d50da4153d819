/*
 * Declares a callback with a no-argument update method for implementing classes.
 */
package com.example.myapplication.manager;

/**
 * 观察者接口
 */
public interface Observer {
    void update();
}
