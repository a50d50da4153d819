/*
 * An empty marker interface. OnlineStatusManager implements it, and it declares no methods.
 */
package com.example.myapplication.manager;

public interface Subject {
}
