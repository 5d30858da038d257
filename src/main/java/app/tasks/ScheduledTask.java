/*
 * Adapts an ActionRunnable to Runnable: run forwards directly to the stored action, so it can be
 * passed where a plain Runnable is expected.
 */
package app.tasks;

import scheduler.ActionRunnable;

public class ScheduledTask implements Runnable {

    public final DataService service;
    public final ActionRunnable action;

    public ScheduledTask(DataService dataService, ActionRunnable action2) {
        this.service = dataService;
        this.action = action2;
    }

    @Override
    public void run() {
        this.action.run();
    }

}
