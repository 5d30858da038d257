/*
 * Scheduler task with the fixed id "100889". Each run queues a SecondPollRunnable on the service's
 * executor only when the service's second-poll count is above zero.
 */
package app.tasks;

import scheduler.TaskScheduler;

public class SecondPollTask extends TaskScheduler.SchedulerTask {

    public final DataService service;

    public SecondPollTask(DataService dataService) {
        this.service = dataService;
    }

    @Override
    public String getTaskId() {
        return "100889";
    }

    @Override
    public void run() {
        // A count of zero or less queues nothing, so the run does no polling work.
        if (DataService.getSecondPollCount(this.service) > 0) {
            DataService.getExecutor(this.service).execute(new SecondPollRunnable(this));
        }
    }

}
