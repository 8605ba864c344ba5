/*
 * Declares the callbacks for an ad's playback, click, download and install; an implementer must
 * provide every one of them.
 */
package unnamed;

/**
 * What the player tells of a click on an ad and the download and install that follow.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onError(int code);

    void onStateChanged(int state);

    void onStart();

    void onPause();

    void onResume();

    void onComplete();

    void onAppOpened();

    void onSkip();

    void onClose();

    void onMute();

    void onUnmute();

    void onReplay();

    void onDownloadStarted(String source);

    void onClick(int clickType, TouchResult touchResult);

    void onDownloadFailed(String source);

    void onInstalled(String source, String detail);

    void onDownloadFinished(String source, String detail);

    void onFinish();

    void onInstallResult(int result);
}
