package com.example.myapplication.task;

/**
 * A task does its work and calls the given callback's onDone once when it finishes, which lets the
 * next queued task start.
 */
public interface DialogTaskContract {

    interface DialogTask {
        void execute(OnTaskCallback callback);
    }

    interface OnTaskCallback {
        void onDone();
    }
}
