/*
 * Adapts a FlushRunnable to Runnable: run forwards straight to the stored action, so it can be
 * handed to anything expecting a plain Runnable.
 */
package app.tasks;

import scheduler.FlushRunnable;

public class CallbackTask implements Runnable {

    public final DataService service;
    public final FlushRunnable action;

    public CallbackTask(DataService dataService, FlushRunnable action2) {
        this.service = dataService;
        this.action = action2;
    }

    @Override
    public void run() {
        this.action.run();
    }

}
