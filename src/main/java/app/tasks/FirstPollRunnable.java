/*
 * Runnable that, when an executor runs it, performs the first poll on the DataService held by its
 * FirstPollTask.
 */
package app.tasks;

public class FirstPollRunnable implements Runnable {

    public final FirstPollTask task;

    public FirstPollRunnable(FirstPollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DataService.runFirstPoll(this.task.service);
    }

}
