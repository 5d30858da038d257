/*
 * Scans one directory, without going into subfolders, and turns each non-empty file that passes
 * the selector configuration's type, format and duration filters into a LocalMedia entry.
 * loadMedia does the scan: it reads the shared SelectorConfig once and derives each file's MIME
 * type from its path. It drops files that do not match the choose mode or the allowed MIME lists,
 * then probes dimensions and duration through MediaUtils. loadFolder runs that scan, sorts the
 * entries and wraps them in a LocalMediaFolder whose summary values come from the first sorted
 * entry.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import model.MediaInfo;

import selector.ChooseMode;
import selector.MimeTypes;
import selector.SelectorConfig;
import selector.SelectorConfigProvider;

import utils.MediaUtils;
import utils.NumberUtils;
import utils.SortUtils;
import utils.VersionUtils;

import java.io.File;
import java.io.FileFilter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public abstract class MediaScanner {

    public static ArrayList loadMedia(final Context context, final String albumPath) {
        // An empty or null path gives null, while a path that does not exist gives an empty list;
        // loadFolder turns both into null.
        if (TextUtils.isEmpty(albumPath)) return null;

        final ArrayList medias = new ArrayList<>();

        File file = new File(albumPath);
        if (!file.exists()) return medias;

        // The filter keeps only entries that are not directories, so subfolders are neither listed
        // nor scanned.
        File[] sources = file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return !pathname.isDirectory();
            }
        });

        // listFiles returns null when the path is not a directory or cannot be read, and that case
        // also ends in an empty list.
        if (sources == null) return medias;

        final SelectorConfig config = SelectorConfigProvider.getInstance().getConfig();
        // One MD5 instance serves the whole loop; if MD5 is unavailable it stays null and ids fall
        // back to the modification time.
        MessageDigest message = null;

        try {
            message = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // 筛选出有收录指定类型的文件
        for (File source : sources) {
            // With a choose mode other than image, video or audio, none of the type branches below
            // filter anything, so only the restricted-format check applies.
            final String path = source.getAbsolutePath();
            // 把扫描到的文件转化成MIME类型, 我们根据mimeType就可以过滤和识别出指定类型的文件
            String mime = MediaUtils.getMimeType(path);

            // 筛选图片
            if (config.chooseMode == ChooseMode.image()) {
                // 没扫描到指定图片类型
                if (!MimeTypes.isImage(mime)) continue;

                // 有设置特殊图片拦截
                if (config.imageMimeTypes != null && config.imageMimeTypes.size() > 0 && !config.imageMimeTypes.contains(mime)) continue;
            }
            // 筛选视频
            else if (config.chooseMode == ChooseMode.video()) {
                // 没扫描到指定视频类型
                if (!MimeTypes.isVideo(mime)) continue;

                // 有设置特殊视频拦截
                if (config.videoMimeTypes != null && config.videoMimeTypes.size() > 0 && !config.videoMimeTypes.contains(mime)) continue;
            }
            // 筛选音频
            else if (config.chooseMode == ChooseMode.audio()) {
                // 没扫描到指定音频类型
                if (!MimeTypes.isAudio(mime)) continue;

                // 有设置特殊音频拦截
                if (config.audioMimeTypes != null && config.audioMimeTypes.size() > 0 && !config.audioMimeTypes.contains(mime)) continue;
            }

            // 根据配置拦截其他格式文件
            if (!config.includeRestrictedFormat && MimeTypes.isRestrictedFormat(mime)) {
                continue;
            }

            final File media = source;
            final long mid;
            final String name = media.getName();
            // Zero-length files are skipped before any probe runs.
            final long length = media.length();
            // 文件长度大于0才处理
            if (length > 0) {
                // 根据路径的md5生成id, md5不可用时改用修改时间
                if (message != null) {
                    message.update(path.getBytes());
                    // digest() resets the instance, so the next file's update starts fresh. Signum
                    // 1 reads the 128-bit hash as positive, but longValue keeps only its low 64
                    // bits, so the id can still be negative.
                    mid = new BigInteger(1, message.digest()).longValue();
                }
                else {
                    mid = media.lastModified() / 1000;
                }
                // Derived from the scanned folder's name rather than the file, so every entry from
                // one call shares this value.
                final long bid = NumberUtils.toLong(file.getName().hashCode());
                // Converted to seconds from the milliseconds lastModified returns: 5500 ms becomes
                // 5.
                final long date = media.lastModified() / 1000;
                final int width, height;
                final long duration;

                // 视频
                if (MimeTypes.isVideo(mime)) {
                    MediaInfo size = MediaUtils.getVideoInfo(context, path);

                    width = size.getWidth();
                    height = size.getHeight();
                    duration = size.getDuration();
                }
                // 音频
                else if (MimeTypes.isAudio(mime)) {
                    MediaInfo size = MediaUtils.getAudioInfo(context, path);

                    width = size.getWidth();
                    height = size.getHeight();
                    duration = size.getDuration();
                }
                // 图片
                else {
                    // Any type that is neither video nor audio is probed as an image and gets
                    // duration 0, so the duration filter below never touches it.
                    MediaInfo size = MediaUtils.getImageInfo(context, path);

                    width = size.getWidth();
                    height = size.getHeight();
                    duration = 0;
                }

                // 视频和音频按时长拦截
                if (MimeTypes.isVideo(mime) || MimeTypes.isAudio(mime)) {
                    // A bound of 0 or less disables that check; with minDuration 1000, a clip of
                    // 800 is dropped. The next line drops a zero duration whatever the bounds are.
                    if (config.minDuration > 0 && duration < config.minDuration) continue;
                    if (config.maxDuration > 0 && duration > config.maxDuration) continue;
                    if (duration == 0) continue;
                }

                final LocalMedia result = LocalMedia.a();
                result.y0(mid);
                result.F0(path);
                result.H0(path);
                result.t0(name);
                result.E0(file.getName());
                result.r0(duration);
                result.Y(config.chooseMode);
                result.A0(mime);
                result.M0(width);
                result.x0(height);
                result.J0(length);
                result.V(bid);
                result.q0(date);

                // Passes the path only when isSandboxPathEnabled reports true, otherwise null.
                result.I0(VersionUtils.isSandboxPathEnabled() ? path : null);

                medias.add(result);
            }
        }

        return medias;
    }

    public static LocalMediaFolder loadFolder(final Context context, final String albumPath) {
        final ArrayList medias = loadMedia(context, albumPath);

        // Null covers both an empty path and a folder with no kept files, so callers never receive
        // an empty folder.
        if (medias == null || medias.size() <= 0) return null;

        SortUtils.sort(medias);

        // The first entry after sorting supplies the four values copied into the folder, so the
        // order SortUtils applies decides which file that is.
        final LocalMedia media = (LocalMedia) medias.get(0);
        final LocalMediaFolder folder = new LocalMediaFolder();

        folder.r(media.x());
        folder.o(media.y());
        folder.q(media.u());
        folder.k(media.e());
        // The count equals the number of files that survived every filter in loadMedia.
        folder.s(medias.size());
        folder.n(medias);

        return folder;
    }
}
