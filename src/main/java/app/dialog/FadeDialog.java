/*
 * Dialog with no title bar, a transparent window background and a fade animation; it ignores
 * outside taps and shows the given layout.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.photo_lab.logo_maker.R;

public final class FadeDialog extends Dialog {

    public FadeDialog(Context context, int layoutResID) {
        super(context);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window1 = this.getWindow();
        if (window1 != null) {
            // A fully transparent background lets the layout's own shape show instead of the
            // default dialog frame.
            window1.setBackgroundDrawable(new ColorDrawable(0));
        }

        Window window2 = this.getWindow();
        if (window2 != null) {
            WindowManager.LayoutParams params = window2.getAttributes();
            if (params != null) {
                params.windowAnimations = R.style.DialogFadeAnimation;
            }
        }

        // Only the layout's buttons close this dialog by touch; taps outside it do nothing.
        setCanceledOnTouchOutside(false);
        setContentView(layoutResID);

    }

    /**
     * The views looked up here come from the layout set above.
     */
    @androidx.annotation.NonNull
    @Override
    public <T extends android.view.View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
