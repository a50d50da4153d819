/*
 * Carries no data; receivers act on the event type alone.
 */
package com.example.myapplication.model.event;

public class UpdateCallsUnreadCountEvent {
}
