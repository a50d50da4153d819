/*
 * Creates threads that all share the single name and daemon flag fixed at construction, for use by
 * any executor that accepts a ThreadFactory.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, threadName);
        thread.setDaemon(daemon);
        return thread;
    }
}
