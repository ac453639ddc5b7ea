/*
 * Runs on the HttpManager pool: shows the progress view at zero, optionally rewrites the file with
 * the pre-processor, posts a multipart form through a counting body, and finishes in end, which
 * hides the view and posts onSuccess or onError. The progress view and callback are both optional,
 * and ProgressAware is only touched on the main thread.
 */
package com.zalnonix.http.file.upload.core;

import android.view.View;

import com.zalnonix.http.callback.core.http.HttpManager;
import com.zalnonix.http.file.upload.core.callback.UploadCallback;
import com.zalnonix.http.file.upload.core.options.UploadOptions;
import com.zalnonix.http.file.upload.core.view.ProgressAware;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * One upload: the file (after the pre-processor, if any) goes as form part "file" with the extra
 * params. The reply body is parsed by the HttpManager ResponseProcessor. Callbacks run on the main
 * thread.
 */
public class UploadTask implements Runnable {

    private final ProgressAware progressAware;
    private final Map<String, String> params;
    private final String id;
    private final String filePath;
    private final String mimeType;
    private final String url;
    private final UploadCallback callback;
    private final UploadOptions options;
    /**
     * Shared with CountingBody; starts at -1 so the first computed percent, even 0, differs and is
     * reported.
     */
    private int lastPercent = -1;

    UploadTask(ProgressAware progressAware, Map<String, String> params, String id, String filePath, String mimeType,
               String url, UploadCallback callback, UploadOptions options) {
        this.progressAware = progressAware;
        this.params = params;
        this.id = id;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.url = url;
        this.callback = callback;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    @Override
    public void run() {
        final HttpManager http = HttpManager.getInstance();
        showProgress(View.VISIBLE, 0);
        try {
            File file = new File(filePath);
            if (options != null && options.getPreProcessor() != null) {
                // The pre-processor's result replaces the file, so its name and bytes are what the
                // form sends.
                file = options.getPreProcessor().process(file);
            }
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            // Sent after the extra params, under the fixed part name file with the possibly
            // processed file's name.
            form.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mimeType), file));
            Request request = new Request.Builder().url(url).post(new CountingBody(form.build())).build();
            try (Response response = http.getClient().newCall(request).execute()) {
                final int code = response.code();
                final String message = response.message();
                // The body is read before the status check; the failure path reports only the HTTP
                // code and message.
                final String body = response.body().string();
                if (!response.isSuccessful()) {
                    end(() -> callback.onError(this, code, message));
                    return;
                }
                // Any 2xx reply reaches onSuccess as the parsed envelope; its code and status are
                // not inspected here.
                final Object parsed = http.getResponseProcessor().process(body);
                end(() -> callback.onSuccess(this, parsed));
            }
        } catch (IOException | RuntimeException e) {
            final String message = String.valueOf(e.getMessage());
            end(() -> callback.onError(this, -1, message));
        }
    }

    private void end(final Runnable result) {
        // Queued on the main thread before the result, so the view is already hidden when the
        // callback runs.
        showProgress(View.GONE, -1);
        if (callback != null) {
            HttpManager.getInstance().runOnMain(result);
        }
    }

    private void showProgress(final int visibility, final int percent) {
        if (progressAware == null) {
            return;
        }
        HttpManager.getInstance().runOnMain(() -> {
            if (progressAware.isCollected()) {
                return;
            }
            // A value of -1 leaves the bar or the visibility untouched, letting one helper serve
            // start, progress and end.
            if (percent >= 0) {
                progressAware.setProgress(percent);
            }
            if (visibility >= 0) {
                progressAware.setVisibility(visibility);
            }
        });
    }

    /**
     * Reports each whole percent of the body written.
     */
    private class CountingBody extends RequestBody {
        private final RequestBody body;

        CountingBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long length = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Example: 500 of 2000 bytes gives 25; an unknown length of -1 gives 0
                    // throughout.
                    int percent = length > 0 ? (int) (written * 100 / length) : 0;
                    // Okio writes in segments, so percents can jump several steps; only changed
                    // values are posted.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        showProgress(-1, percent);
                    }
                }
            });
            body.writeTo(counting);
            // Okio.buffer holds the last bytes until flushed; without this the request body would
            // end short.
            counting.flush();
        }
    }
}
