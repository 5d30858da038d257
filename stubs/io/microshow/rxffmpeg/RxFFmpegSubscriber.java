// Stand-in for RxFFmpeg (com.github.microshow:RxFFmpeg, not served): the subscriber with FFmpeg's callbacks.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Dispatches each progress event by state to onCancel, onFinish or onProgress; errors go to
 * onError(String).
 */
public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {
    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress p) {
        if (p.state == RxFFmpegProgress.STATE_CANCEL) onCancel();
        else if (p.state == RxFFmpegProgress.STATE_FINISH) onFinish();
        else onProgress(p.progress, p.progressTime);
    }

    @Override
    public void onError(Throwable t) {
        onError(String.valueOf(t.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
