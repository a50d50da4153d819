package com.example.myapplication.model;

/**
 * The balance left after coins were spent, as the server reports it.
 */
public class CoinsResultModel {
    private int coins;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }
}
