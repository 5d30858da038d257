// Stand-in for VideoProcessor (yellowcath/VideoProcessor, not served): the progress callback (0..1).
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
