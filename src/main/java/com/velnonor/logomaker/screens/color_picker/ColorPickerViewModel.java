/*
 * Builds the color picker palette once, at construction, by parsing the colors string-array
 * resource into ints and publishing the list wrapped in an Event.
 */
package com.velnonor.logomaker.screens.color_picker;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.LiveData;

import app.event.Event;

import com.photo_lab.logo_maker.R;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ColorPickerViewModel extends ViewModel {
    public final LiveData<Event<ArrayList<Integer>>> colors;
    public final MutableLiveData<Event<ArrayList<Integer>>> mutableColors = new MutableLiveData<>();

    public ColorPickerViewModel(Context context) {
        ArrayList arrayList = new ArrayList();
        try {
            String[] stringArray = context.getResources().getStringArray(R.array.colors);
            for (String str : stringArray) {
                // Color.parseColor takes forms like #RRGGBB, so #FF0000 becomes -65536; one entry
                // it cannot parse throws and aborts the whole list.
                arrayList.add(Integer.valueOf(Color.parseColor(str)));
            }
            this.mutableColors.setValue(new Event<>(arrayList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.colors = this.mutableColors;
    }
}
