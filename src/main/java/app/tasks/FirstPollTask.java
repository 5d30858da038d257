/*
 * Scheduler task with the fixed id "100888". Each run queues a FirstPollRunnable on the service's
 * executor only when the service's first-poll count is above zero.
 */
package app.tasks;

import scheduler.TaskScheduler;

public class FirstPollTask extends TaskScheduler.SchedulerTask {

    public final DataService service;

    public FirstPollTask(DataService dataService) {
        this.service = dataService;
    }

    @Override
    public String getTaskId() {
        return "100888";
    }

    @Override
    public void run() {
        // A count of zero or less queues nothing, so the run does no polling work.
        if (DataService.getFirstPollCount(this.service) > 0) {
            DataService.getExecutor(this.service).execute(new FirstPollRunnable(this));
        }
    }

}
