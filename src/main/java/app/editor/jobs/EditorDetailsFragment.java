/*
 * Shows the editor's detail tab bar. onCreateView inflates the layout and builds
 * FragmentEditorDetailsBinding by hand, checking that each required view exists. onViewCreated
 * then attaches a TabSelectListener to three of those views. The binding field links the two
 * calls: onViewCreated relies on onCreateView having stored it, and throws Kotlin's
 * uninitialized-property error otherwise.
 */
package app.editor.jobs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.background.BackgroundFragment;
import app.databinding.FragmentEditorDetailsBinding;
import app.editor.text.TextDetailsFragment;
import app.graphics.ui.GraphicsDetailsFragment;
import unnamed.TabSelectListener;

import com.photo_lab.logo_maker.R;

import kotlin.jvm.internal.Intrinsics;

public final class EditorDetailsFragment extends BaseEditorFragment {
    public FragmentEditorDetailsBinding binding;
    public DetailListener listener;

    public interface DetailListener {
        void onDetailChanged(String str);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Uses the fragment's own inflater, which carries BaseEditorFragment's wrapped context,
        // not the inflater parameter. Passing no parent means the root gets no layout params from
        // a container.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_editor_details, null, false);
        // Id of the view being looked up, used for the error message if it is missing.
        int id = R.id.layout_bg_item;
        LinearLayout layoutBgItem = (LinearLayout) rootView.findViewById(R.id.layout_bg_item);
        if (layoutBgItem != null) {
            id = R.id.txt_bg;
            TextView txtBg = (TextView) rootView.findViewById(R.id.txt_bg);
            if (txtBg != null) {
                id = R.id.txt_graphics;
                TextView txtGraphics = (TextView) rootView.findViewById(R.id.txt_graphics);
                if (txtGraphics != null) {
                    id = R.id.txt_text;
                    TextView txtText = (TextView) rootView.findViewById(R.id.txt_text);
                    if (txtText != null) {
                        ConstraintLayout root;
                        // The layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        FragmentEditorDetailsBinding inflate = new FragmentEditorDetailsBinding(root = (ConstraintLayout) rootView, layoutBgItem, txtBg, txtGraphics, txtText);
                        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentEditorDetailsBin…g.inflate(layoutInflater)");
                        this.binding = inflate;
                        if (inflate != null) {
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName turns the numeric id into
        // its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        GraphicsDetailsFragment graphicsDetailsFragment = new GraphicsDetailsFragment();
        TextDetailsFragment textDetailsFragment = new TextDetailsFragment();
        BackgroundFragment backgroundFragment = new BackgroundFragment();
        FragmentEditorDetailsBinding editorDetailsBinding = this.binding;
        // Each click listener gets an index and this fragment: 0 for txt_bg, 1 for txt_graphics
        // and 2 for layout_bg_item. txt_text gets no listener here. Each nested block reads
        // binding again and throws if it is unset.
        if (editorDetailsBinding != null) {
            editorDetailsBinding.txtBg.setOnClickListener(new TabSelectListener(0, this));
            FragmentEditorDetailsBinding editorDetailsBinding2 = this.binding;
            if (editorDetailsBinding2 != null) {
                editorDetailsBinding2.txtGraphics.setOnClickListener(new TabSelectListener(1, this));
                FragmentEditorDetailsBinding editorDetailsBinding3 = this.binding;
                if (editorDetailsBinding3 != null) {
                    editorDetailsBinding3.layoutBgItem.setOnClickListener(new TabSelectListener(2, this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
