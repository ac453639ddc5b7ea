package com.zalnonix.http.file.upload.core.view;

import android.view.View;

/**
 * Where an upload shows its progress. It is shown when the upload starts and hidden when it ends;
 * once collected it gets no more calls.
 */
public interface ProgressAware {

    int getId();

    boolean isCollected();

    /**
     * @param progress percent sent, 0 to 100
     */
    boolean setProgress(int progress);

    View getWrappedView();

    void setVisibility(int visibility);
}
