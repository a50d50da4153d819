/*
 * Holds one available-coin count, which is 0 until set. The setter accepts any int, negatives
 * included.
 */
package com.example.myapplication.model;

public class CoinsBean {
    private int availableCoins;

    public CoinsBean() {
    }

    public int getAvailableCoins() {
        return availableCoins;
    }

    public void setAvailableCoins(int availableCoins) {
        this.availableCoins = availableCoins;
    }
}
