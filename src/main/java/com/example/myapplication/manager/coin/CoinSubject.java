/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package com.example.myapplication.manager.coin;

public interface CoinSubject {

}
