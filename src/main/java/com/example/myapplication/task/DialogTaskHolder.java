/*
 * Runs queued dialog tasks one at a time. runNext polls the head of the list and passes the shared
 * callback, whose onDone calls runNext again, so tasks chain until the list is empty.
 */
package com.example.myapplication.task;

import com.example.myapplication.task.DialogTaskContract.DialogTask;
import com.example.myapplication.task.DialogTaskContract.OnTaskCallback;

import java.util.LinkedList;

public class DialogTaskHolder {

    public final LinkedList<DialogTask> tasks = new LinkedList<>();
    /**
     * A task that calls onDone more than once starts an extra task before the current one is
     * finished.
     */
    public final OnTaskCallback callback = new OnTaskCallback() {
        @Override
        public void onDone() {
            runNext();
        }
    };

    public DialogTaskHolder() {
    }

    /**
     * On an empty list the chain simply stops; a task added later runs only after another runNext
     * call. The list is a plain LinkedList, so adds and polls assume a single thread.
     */
    public final void runNext() {
        if (tasks.size() <= 0) {
            return;
        }
        DialogTask task = tasks.poll();
        if (task != null) {
            //执行任务
            task.execute(callback);
        }
    }

    public static class SingletonHolder {
        public static final DialogTaskHolder instance = new DialogTaskHolder();
    }

    public static DialogTaskHolder getInstance() {
        return DialogTaskHolder.SingletonHolder.instance;
    }
}
