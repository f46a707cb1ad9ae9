/*
 * Turns the string array R.array.colors into ARGB ints once, at construction, and publishes the
 * list wrapped in an Event. strokeColorsData and its getter expose that same LiveData object as
 * read-only.
 */
package com.velnonor.logomaker.screens.text_stroke;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.event.Event;

import com.photo_lab.logo_maker.R;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

public final class TextStrokeViewModel extends ViewModel {

    public final MutableLiveData<Event<ArrayList<Integer>>> strokeColors = new MutableLiveData<>();
    public final LiveData<Event<ArrayList<Integer>>> strokeColorsData = strokeColors;

    public LiveData<Event<ArrayList<Integer>>> getStrokeColorsData() {
        return strokeColorsData;
    }

    public TextStrokeViewModel(Context context) {
        ArrayList<Integer> colors = new ArrayList<>();
        try {
            String[] colorArray = context.getResources().getStringArray(R.array.colors);
            for (String color : colorArray) {
                // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB, so "#FF0000" becomes
                // 0xFFFF0000. A single unparsable entry throws IllegalArgumentException, which
                // skips setValue, so no list is published at all.
                colors.add(Color.parseColor(color));
            }
            strokeColors.setValue(new Event<ArrayList<Integer>>(colors));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
