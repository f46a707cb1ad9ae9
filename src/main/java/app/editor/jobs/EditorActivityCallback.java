/*
 * Resumes the editor after one of its full-screen ads ends, fails to show or starts showing. In
 * each case it dismisses the editor's dialog and calls continueAfterAd. Dismissal and failure also
 * report the ad as finished to ActivityLauncher. Showing instead clears the editor's
 * interstitialAd reference.
 */
package app.editor.jobs;

import app.resources.ActivityLauncher;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.velnonor.logomaker.screens.editor.EditorActivity;

public final class EditorActivityCallback extends FullScreenContentCallback {
    public final EditorActivity activity;

    @Override
    public void onAdDismissedFullScreenContent() {
        ActivityLauncher.onAdFinished(this.activity);
        EditorActivity editorActivity = this.activity;
        // Static read only; the value is not used.
        int i = EditorActivity.initState;
        editorActivity.dismissDialog();
        this.activity.continueAfterAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError aVar) {
        // Failure follows the same steps as dismissal, so the editor moves on whether or not the
        // ad could be shown.
        ActivityLauncher.onAdFinished(this.activity);
        EditorActivity editorActivity = this.activity;
        // Static read only; the value is not used.
        int i = EditorActivity.initState;
        editorActivity.dismissDialog();
        this.activity.continueAfterAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        EditorActivity editorActivity = this.activity;
        // Drops the editor's reference to the ad as soon as it is on screen.
        editorActivity.interstitialAd = null;
        editorActivity.dismissDialog();
        this.activity.continueAfterAd();
    }

    public EditorActivityCallback(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }
}
