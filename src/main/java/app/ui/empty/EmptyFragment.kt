/*
 * Inflates an empty layout. GraphicsDetailsFragment shows it in the graphics frame to clear
 * whichever tool panel was open. On attach it casts the activity to FeatureListener and keeps null
 * if the cast fails.
 */
package app.ui.empty

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.contract.FeatureListener
import com.photo_lab.logo_maker.databinding.FragmentEmptyBinding

class EmptyFragment : Fragment() {
    lateinit var binding: FragmentEmptyBinding
    private var listener: FeatureListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEmptyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }
}
