/*
 * Marker interface with no members, used as the value type of uniqueDataMap.
 */
package com.example.myapplication.base;

public interface BaseUniqueData {
}
