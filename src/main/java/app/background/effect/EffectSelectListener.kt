package app.background.effect

/**
 * EffectDetailsFragment names the adapter's nested listener without its outer class.
 */
typealias EffectSelectListener = EffectAdapter.EffectSelectListener
