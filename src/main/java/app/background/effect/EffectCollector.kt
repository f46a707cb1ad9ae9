/*
 * Feeds the effect view model's results into the fragment's adapter. A success replaces the list
 * with the loaded effects, loading shows placeholders, and an error leaves the list as it was.
 */
package app.background.effect

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.collect

internal suspend fun collectEffects(fragment: EffectDetailsFragment) {
    // collect suspends until the flow ends or the caller is cancelled.
    fragment.viewModel.effects.collect {
        if (it is Result.Success<List<String>>) {
            fragment.effectAdapter.effects = it.data
            // The whole list is replaced, so every row is redrawn.
            fragment.effectAdapter.notifyDataSetChanged()
        } else if (it !is Result.Error && it is Result.Loading) {
            // Ten empty placeholders while the effects are loading
            fragment.effectAdapter.effects = ArrayList<String>().apply {
                for (i in 1..10) {
                    this.add("")
                }
            }
                .toList()
            fragment.effectAdapter.notifyDataSetChanged()
        }
    }
}
