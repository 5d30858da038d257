// Stand-in for RxFFmpeg (com.github.microshow:RxFFmpeg, not served): no FFmpeg here; a command
// "... -i <input> ... <output>" copies the input to the output and reports 100% and the finish.
package io.microshow.rxffmpeg;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            int in = Arrays.asList(command).indexOf("-i");
            // Only the path after -i and the last argument are used. Every option between them,
            // which RxFFmpeg would pass to FFmpeg, is ignored.
            if (in < 0 || in + 1 >= command.length - 1) throw new IllegalArgumentException("no input or output");
            File output = new File(command[command.length - 1]);
            Files.copy(new File(command[in + 1]).toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_RUNNING, 100, 0));
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, 0));
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
    }
}
