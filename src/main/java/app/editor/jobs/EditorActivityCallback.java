package app.editor.jobs;

import app.resources.ActivityLauncher;

import com.velnonor.logomaker.screens.editor.EditorActivity;

/**
 * All three callbacks end with dismissDialog then continueAfterAd, so the editor resumes whichever
 * one fires.
 */
public final class EditorActivityCallback extends c.e.b.b.a.l {
    public final EditorActivity activity;

    @Override
    public void a() {
        ActivityLauncher.onAdFinished(this.activity);
        EditorActivity editorActivity = this.activity;
        // Static read only; the value is not used.
        int i = EditorActivity.initState;
        editorActivity.dismissDialog();
        this.activity.continueAfterAd();
    }

    @Override
    public void b(c.e.b.b.a.a aVar) {
        ActivityLauncher.onAdFinished(this.activity);
        EditorActivity editorActivity = this.activity;
        // Static read only; the value is not used.
        int i = EditorActivity.initState;
        editorActivity.dismissDialog();
        this.activity.continueAfterAd();
    }

    @Override
    public void c() {
        EditorActivity editorActivity = this.activity;
        // Only c() clears the stored interstitialAd. a() and b() keep it and call onAdFinished
        // instead.
        editorActivity.interstitialAd = null;
        editorActivity.dismissDialog();
        this.activity.continueAfterAd();
    }

    public EditorActivityCallback(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }
}
