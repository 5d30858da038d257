/*
 * Runnable that loads configuration by calling DataService.loadConfig with its service, passing
 * the stored ConfigListener along.
 */
package app.tasks;

import listeners.ConfigListener;

public class LoadConfigTask implements Runnable {

    public final DataService service;
    public final ConfigListener callback;

    public LoadConfigTask(DataService service, ConfigListener loadConfigListener) {
        this.service = service;
        this.callback = loadConfigListener;
    }

    @Override
    public void run() {
        DataService.loadConfig(service, this.callback);
    }

}
