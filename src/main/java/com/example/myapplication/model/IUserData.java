/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package com.example.myapplication.model;

public interface IUserData {
}
