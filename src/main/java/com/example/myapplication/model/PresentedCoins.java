package com.example.myapplication.model;

/**
 * Coins the server gifted the user, with the title the dialog shows before the count.
 */
public class PresentedCoins {
    private int coins;
    private String title;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
