package com.velnonor.logomaker.screens.text_font;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.event.Event;

import u.p.w_2;

public final class TextFontViewModel extends ViewModel {

    public final w_2<Event<String[]>> fontNames = new w_2<>();

    public TextFontViewModel(Context context) {
        try {
            // Names directly under the assets folder "fonts". On a null result or any exception,
            // fontNames never receives a value.
            String[] list = context.getAssets().list("fonts");
            if (list != null) {
                fontNames.i(new Event<>(list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
