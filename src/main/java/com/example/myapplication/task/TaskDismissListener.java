/*
 * Bridges dialog dismissal to a task callback: every dismiss calls onDone on the stored callback,
 * which, for DialogTaskHolder's callback, starts the next task.
 */
package com.example.myapplication.task;

import android.content.DialogInterface;

import com.example.myapplication.task.DialogTaskContract.OnTaskCallback;

public final class TaskDismissListener implements DialogInterface.OnDismissListener {

    public final OnTaskCallback callback;

    public TaskDismissListener(OnTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        callback.onDone();
    }
}
