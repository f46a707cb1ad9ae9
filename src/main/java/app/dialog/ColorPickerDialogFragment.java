/*
 * Shows a color picker in a fade dialog and hands the chosen color to the value listener when Done
 * is tapped. The picker reports changes and selections through the two callbacks here, and both
 * overwrite selectedColor. ColorClickListener reads that field on Done, and either button
 * dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.photo_lab.logo_maker.R;

public final class ColorPickerDialogFragment extends BaseDialogFragment implements ColorPicker.OnColorChangedListener, ColorPicker.OnColorSelectedListener {
    /**
     * Starts at 0; setColor runs before the listeners are attached, so the initial red is not
     * written here by that call.
     */
    public int selectedColor;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.requireContext();
        Dialog dialog = new FadeDialog(context, R.layout.dialog_color_picker);
        View view = dialog.findViewById(R.id.txt_cancel);
        TextView txtCancel = (TextView)view;
        view = dialog.findViewById(R.id.txt_okay);
        TextView txtDone = (TextView)view;
        view = dialog.findViewById(R.id.view_color_picker);
        ColorPicker cpPicker = (ColorPicker)view;
        view = dialog.findViewById(R.id.view_color_sv_bar);
        SVBar svBar = (SVBar)view;
        cpPicker.setColor(Color.RED);
        // Marking the starting red as the old center color lets the picker show the original color
        // beside the new choice.
        cpPicker.setOldCenterColor(cpPicker.getColor());
        cpPicker.setOnColorSelectedListener(this);
        cpPicker.setOnColorChangedListener(this);
        // Linking the saturation/value bar lets it adjust the picker's current color.
        cpPicker.addSVBar(svBar);
        // Index 0 makes ColorClickListener act as Done, and index 1 makes it act as Cancel.
        txtDone.setOnClickListener((new ColorClickListener(0, this)));
        txtCancel.setOnClickListener((new ColorClickListener(1, this)));
        return dialog;
    }

    @Override
    public void onColorChanged(int color) {
        selectedColor = color;
    }

    @Override
    public void onColorSelected(int color) {
        selectedColor = color;
    }
}
