/*
 * Defines the fragment-level generated component: it implements every fragment and dialog injector
 * interface alongside Hilt's FragmentComponent, so one instance can inject any of them. The dialog
 * bases cast their component to the three app.dialog injectors: FragmentComponentBase to
 * ActivityInjector for BackgroundDialog, DialogFragmentComponentBase to FragmentInjector for
 * StickerDialogFragment, and InjectedFragmentBase to ServiceInjector for TextPickerDialog. Those
 * casts need this type to implement them. The FragmentEntryPoint lets Hilt fetch a fragment's
 * default view-model factory.
 */
package app.base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements
        app.dialog.ActivityInjector,
        app.dialog.FragmentInjector,
        app.dialog.ServiceInjector,
        app.background.BackgroundFragmentInjector,
        app.background.effect.EffectFragmentInjector,
        app.gradient.picker.GradientFragmentInjector,
        app.color.ColorFragmentInjector,
        app.editor.jobs.EditorFragmentInjector,
        app.graphics.ui.GraphicsFragmentInjector,
        app.adjust.details.ActivityInjector,
        app.graphics.draw.BrushFragmentInjector,
        app.graphics.opacity.OpacityFragmentInjector,
        app.editor.text.FragmentInjector,
        app.fragment.injectable.retained.RetainedFragmentInjector,
        app.fragment.injectable.second.SecondFragmentInjector,
        app.font.picker.FontFragmentInjector,
        app.ui.textstyle.FragmentInjector,
        app.ui.textshadow.ShadowFragmentInjector,
        app.ui.textsize.TextSizeInjector,
        app.ui.textspacing.TextSpacingInjector,
        app.ui.textstroke.TextStrokeInjector,
        app.fragment.textstyle.TextStyleFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {

}
