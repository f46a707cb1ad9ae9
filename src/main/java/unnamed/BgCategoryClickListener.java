/*
 * Click handler whose selector picks a branch; both branches read target's listener at click time
 * and pass valueA and valueB, cast to String, to onChildSelected.
 */
package unnamed;

import android.view.View;

import com.velnonor.logomaker.view.BGCategoryChildView;

public final class BgCategoryClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;
    public final Object valueA;
    public final Object valueB;

    public BgCategoryClickListener(int selector, Object target, Object valueA, Object valueB) {
        this.selector = selector;
        this.target = target;
        this.valueA = valueA;
        this.valueB = valueB;
    }

    @Override
    public final void onClick(View v) {
        // Selectors 0 and 1 behave the same; a null listener makes the click do nothing, and a
        // value that is not a String fails its cast with ClassCastException.
        switch (selector) {
            case 0:
                BGCategoryChildView.OnCategoryChildSelectedListener listener = ((BGCategoryChildView) target).listener;
                if (listener != null) {
                    listener.onChildSelected((String) valueA, (String) valueB);
                }

                break;
            case 1:
                BGCategoryChildView.OnCategoryChildSelectedListener listener1 = ((BGCategoryChildView) target).listener;
                if (listener1 != null) {
                    listener1.onChildSelected((String) valueA, (String) valueB);
                }
                break;
            default:
                // Any other selector throws null, which raises a NullPointerException.
                throw null;
        }
    }
}
