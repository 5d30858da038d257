/*
 * Runnable that refreshes data by calling DataService.refreshData with its service and the stored
 * DataListener.
 */
package app.tasks;

import listeners.DataListener;

public class RefreshTask implements Runnable {

    public final DataService service;
    public final DataListener listener;

    public RefreshTask(DataService service, DataListener dataListener) {
        this.service = service;
        this.listener = dataListener;
    }

    @Override
    public void run() {
        DataService.refreshData(service, this.listener);
    }

}
