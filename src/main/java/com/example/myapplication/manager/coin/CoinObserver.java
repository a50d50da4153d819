/*
 * Implementers get the new coin count each time update is called.
 */
package com.example.myapplication.manager.coin;

public interface CoinObserver {
    void update(int coins);
}
