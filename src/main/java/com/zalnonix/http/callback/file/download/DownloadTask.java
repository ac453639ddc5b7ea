/*
 * Runs on the DownloadManager pool as a Comparable task: streams a GET body into a partial file,
 * then renames or copies it onto the target. Success and failure both go through finish, which
 * runs the onFinish hook on the worker thread and then posts the listener call to the main thread;
 * progress is posted as bytes arrive.
 */
package com.zalnonix.http.callback.file.download;

import android.os.Handler;
import android.os.Looper;

import com.zalnonix.http.callback.core.download.DownloadManager;
import com.zalnonix.http.callback.file.download.listener.DownloadListener;
import com.zalnonix.http.callback.file.download.listener.ProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One GET of a request's url. The body goes to a partial file in the download cache dir and is
 * moved to dir/fileName when complete. Callbacks run on the main thread.
 */
public class DownloadTask implements Runnable, Comparable<DownloadTask> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final int priority;
    private final DownloadRequest request;
    private final DownloadListener listener;
    private final ProgressListener progressListener;
    /**
     * Set by FileDownloader to release the download id.
     */
    private Runnable onFinish;

    DownloadTask(int priority, DownloadRequest request, DownloadListener listener, ProgressListener progressListener) {
        this.priority = priority;
        this.request = request;
        this.listener = listener;
        this.progressListener = progressListener;
    }

    public DownloadRequest getFileDownloadInfo() {
        return request;
    }

    void setOnFinish(Runnable onFinish) {
        this.onFinish = onFinish;
    }

    /**
     * Example: priorities 5 and 1 give 1 - 5 = -4 for the 5 task, so it leaves the queue first.
     */
    @Override
    public int compareTo(DownloadTask other) {
        // Higher priority first.
        return other.priority - priority;
    }

    @Override
    public void run() {
        File target = new File(request.getDir(), request.getFileName());
        File cacheDir = DownloadManager.getInstance().getCacheDir();
        // The worker thread id in the name keeps two tasks writing the same file name on different
        // threads apart.
        File part = new File(cacheDir != null ? cacheDir : target.getParentFile(),
                request.getFileName() + "." + Thread.currentThread().getId() + ".part");
        Request httpRequest = new Request.Builder().url(request.getUrl()).build();
        try (Response response = DownloadManager.getInstance().getClient().newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                fail(response.code(), response.message());
                return;
            }
            final long total = response.body().contentLength();
            part.getParentFile().mkdirs();
            long done = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Copied into a final local so the posted lambda sees this read's count, not a
                    // later one.
                    final long current = done;
                    if (progressListener != null) {
                        MAIN.post(() -> progressListener.onProgressUpdate(this, current, total));
                    }
                }
            }
            target.getParentFile().mkdirs();
            // File.renameTo can fail when the target exists, so any old file is removed first;
            // when rename still fails, for example across file systems, the bytes are copied.
            target.delete();
            if (!part.renameTo(target) && !moveByCopy(part, target)) {
                fail(-1, "cannot move download to " + target);
                return;
            }
            finish(() -> listener.onDownloadSucc(this, target));
        } catch (IOException | RuntimeException e) {
            // Removes the partial file on any error, including failures to open the stream or
            // write to disk.
            part.delete();
            fail(-1, String.valueOf(e.getMessage()));
        }
    }

    private static boolean moveByCopy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A half-written copy is removed and the source stays; the caller then reports
            // failure.
            to.delete();
            return false;
        }
        from.delete();
        return true;
    }

    private void fail(final int code, final String msg) {
        finish(() -> listener.onDownloadFailed(this, code, msg));
    }

    private void finish(Runnable callback) {
        // Runs before the post, so FileDownloader has already dropped the id when the listener
        // sees the result and may start it again.
        if (onFinish != null) {
            onFinish.run();
        }
        // With no listener nothing is posted; both the failure and success paths hand their
        // listener call in here.
        if (listener != null) {
            MAIN.post(callback);
        }
    }
}
