/*
 * Runnable that, when an executor runs it, performs the second poll on the DataService held by its
 * SecondPollTask.
 */
package app.tasks;

public class SecondPollRunnable implements Runnable {

    public final SecondPollTask task;

    public SecondPollRunnable(SecondPollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DataService.runSecondPoll(this.task.service);
    }

}
