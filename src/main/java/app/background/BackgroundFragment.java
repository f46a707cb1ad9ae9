/*
 * Hosts the background editing panel. Six header controls get GalleryTabClickListener with indexes
 * 0 to 5, and the chosen picker (color, gradient, effect or an empty one) is swapped into
 * layout_bg_frame. selectedTab tracks the highlighted label, starting at 4, the value resetToEmpty
 * restores. switchFragment runs a BackgroundStartJob on the main dispatcher under a fresh job,
 * cancelling the previous one first, and picker callbacks are forwarded to
 * BackgroundFragmentListener.
 */
package app.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.background.effect.EffectDetailsFragment;
import app.color.ColorPickerFragment;
import app.databinding.FragmentBackgroundDetailsBinding;
import app.dialog2.BackgroundDialogController;
import app.gradient.picker.GradientPickerFragment;
import app.prefs.EditorPrefs;
import app.ui.empty.EmptyFragment;

import com.photo_lab.logo_maker.R;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.GalleryTabClickListener;

public final class BackgroundFragment extends BackgroundFragmentBase implements
        BackgroundDialogController.BackgroundListener, GradientPickerFragment.GradientListener,
        EffectDetailsFragment.EffectListener, ColorPickerFragment.ColorListener {

    /**
     * The value 4 matches the state resetToEmpty sets, where the default branch of
     * updateButtonColors colors all three picker labels.
     */
    public int selectedTab = 4;
    public EditorPrefs prefs;
    public FragmentBackgroundDetailsBinding binding;
    public BackgroundFragmentListener listener;
    /**
     * Null until the first switchFragment; it is replaced on each switch and cancelled in
     * onDestroyView.
     */
    public CompletableJob job;
    public EmptyFragment emptyFragment;
    public ColorPickerFragment colorPickerFragment;
    public GradientPickerFragment gradientFragment;
    public EffectDetailsFragment effectDetailsFragment;

    public static void switchFragment(final BackgroundFragment fragment, final String imageTag) {
        // Cancelling the previous job stops an earlier BackgroundStartJob still running, so only
        // the most recent switch proceeds. The new job then scopes the launched coroutine.
        if (fragment.job == null) fragment.createJob();
        if (fragment.job.isActive() || fragment.job.isCompleted())
            fragment.job.cancel(new CancellationException("Switching Fragment"));
        fragment.createJob();
        // The scope is Main plus the job, so the coroutine runs on the main thread and is
        // cancelled together with the job.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(fragment.job)),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundStartJob(fragment, imageTag));
    }

    public static void resetToEmpty(final BackgroundFragment fragment) {
        fragment.updateButtonColors(4, R.color.colorDarkButton);
        fragment.selectedTab = 4;
        fragment.showFragment(fragment.emptyFragment);
    }

    /**
     * Returns true, changing nothing, when the tab is already selected. Otherwise it dims the old
     * label, highlights the new one and returns false.
     */
    public static boolean selectTab(final BackgroundFragment fragment, int buttonId) {
        boolean isAlreadySelected;
        if (isAlreadySelected = (buttonId == fragment.selectedTab)) {
            return true;
        }
        fragment.updateButtonColors(fragment.selectedTab, R.color.colorDarkButton);
        fragment.updateButtonColors(buttonId, R.color.activeButtonColor);
        fragment.selectedTab = buttonId;
        return false;
    }

    public final void resetToEmpty() {
        resetToEmpty(this);
    }

    public final boolean selectTab(int buttonId) {
        return selectTab(this, buttonId);
    }

    public final EditorPrefs getDefaultSharedPref() {
        return prefs;
    }

    /**
     * A null fragment is ignored. replace removes whatever picker was in layout_bg_frame, and
     * commit throws IllegalStateException if the activity has already saved its state.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_up_animation, R.anim.slide_down_animation);
            transaction.replace(R.id.layout_bg_frame, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onDestroyView() {
        // A tab still waiting in its delay must not touch the activity once the panel is gone.
        if (job != null) job.cancel(null);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses this fragment's getLayoutInflater, which BackgroundFragmentBase wraps in a Hilt
        // context, rather than the passed inflater. The binding is needed later by onViewCreated
        // and updateButtonColors.
        FragmentBackgroundDetailsBinding inflate =
                FragmentBackgroundDetailsBinding.inflate(getLayoutInflater());
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Child pickers are rebuilt each time the view is created, and this fragment registers as
        // their listener before any of them can be shown.
        emptyFragment = new EmptyFragment();
        colorPickerFragment = new ColorPickerFragment();
        effectDetailsFragment = new EffectDetailsFragment();
        gradientFragment = new GradientPickerFragment();
        gradientFragment.gradientListener = this;
        effectDetailsFragment.effectListener = this;
        colorPickerFragment.colorListener = this;
        // Indexes 0 to 4 follow the label order gallery, image, color, gradient, effect; index 5
        // is the down arrow.
        binding.txtBgGallery.setOnClickListener(new GalleryTabClickListener(0, this));
        binding.txtBgImage.setOnClickListener(new GalleryTabClickListener(1, this));
        binding.txtBgColor.setOnClickListener(new GalleryTabClickListener(2, this));
        binding.txtBgGradient.setOnClickListener(new GalleryTabClickListener(3, this));
        binding.txtBgEffect.setOnClickListener(new GalleryTabClickListener(4, this));
        binding.imgDownArrow.setOnClickListener(new GalleryTabClickListener(5, this));
    }

    public final void createJob() {
        // The job has no parent, so no outer scope cancels it; switchFragment and onDestroyView
        // do. CancelJobCallback runs when the job finishes either way.
        job = kotlinx.coroutines.JobKt.Job(null);
        job.invokeOnCompletion(CancelJobCallback.instance);
    }

    // Recolors the tab's label; the last tab value recolors the color, gradient and effect labels
    public final void updateButtonColors(int tab, @ColorRes int id) {
        TextView textView;
        // Tabs 1, 2 and 3 map to one label each. For example, selectTab(2) from tab 4 first
        // darkens all three labels through the default branch, then lights only the gradient
        // label.
        switch (tab - 1) {
            case 0:
                textView = binding.txtBgColor;
                break;
            case 1:
                textView = binding.txtBgGradient;
                break;
            case 2:
                textView = binding.txtBgEffect;
                break;
            default:
                app.resources.ActivityLauncher.setTextColorRes(binding.txtBgColor, requireContext(), id);
                app.resources.ActivityLauncher.setTextColorRes(binding.txtBgGradient, requireContext(), id);
                textView = binding.txtBgEffect;
        }
        app.resources.ActivityLauncher.setTextColorRes(textView, requireContext(), id);
    }

    @Override
    public void onBackgroundChanged(String backgroundPath) {
        // Each forwarding callback drops the event when listener is null.
        if (listener != null) listener.onBackgroundSelected(backgroundPath);
    }

    @Override
    public void onGradientSelected(String backgroundPath) {
        if (listener != null) listener.onBackgroundSelected(backgroundPath);
    }

    @Override
    public void onEffectSelected(String effectPath) {
        if (listener != null) listener.onEffectSelected(effectPath);
    }

    @Override
    public void onOpacityChanged(int opacity) {
        if (listener != null) listener.onColorChanged(opacity);
    }

    @Override
    public void onSolidColorSelected(int color) {
        if (listener != null) listener.onGradientChanged(color);
    }

    public interface BackgroundFragmentListener {

        void onBackgroundSelected(String bgPath);

        void onEffectSelected(String effectPath);

        void onColorChanged(int opacity);

        void onGradientChanged(int selectedColor);

        void onCancel();

        void onClose();
    }
}
