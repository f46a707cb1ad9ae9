/*
 * Single-method injection hook through which a TextStyleFragment receives its dependencies.
 */
package app.fragment.textstyle;

/**
 * BaseFragment casts the result of generatedComponent() to this on first attach.
 */
public interface TextStyleFragmentInjector {
    void injectTextStyleFragment(TextStyleFragment textStyleFragment);
}
