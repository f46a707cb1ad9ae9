/*
 * Reads the file names in the app's assets "fonts" folder once, at construction, and publishes
 * them wrapped in an Event on fontNames.
 */
package com.velnonor.logomaker.screens.text_font;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.event.Event;

import androidx.lifecycle.MutableLiveData;

public final class TextFontViewModel extends ViewModel {

    public final MutableLiveData<Event<String[]>> fontNames = new MutableLiveData<>();

    public TextFontViewModel(Context context) {
        try {
            // AssetManager.list gives bare names, not paths. An I/O failure is printed and leaves
            // fontNames without a value. setValue needs the main thread, so the ViewModel must be
            // created there.
            String[] list = context.getAssets().list("fonts");
            if (list != null) {
                fontNames.setValue(new Event<>(list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
