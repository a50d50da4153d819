/*
 * Runnable task type that AcknowledgeListener refers to through its task field.
 */
package com.example.myapplication.manager.billing;

class AcknowledgeTask implements Runnable {

    @Override
    public void run() {
        throw null;
    }
}
