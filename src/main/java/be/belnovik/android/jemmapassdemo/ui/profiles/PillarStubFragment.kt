/*
 * Shows one pillar taken from its argument. The name is resolved to an enum entry, the shared stub
 * layout is filled with that entry's header texts, and a small adapter binds its IPS fields. When
 * the argument is missing or matches no entry, only a default title and the coming-soon text are
 * set. The view binding lives from onCreateView to onDestroyView and is read through a getter that
 * throws outside that span.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.FragmentPillarStubBinding
import be.belnovik.android.jemmapassdemo.databinding.ItemIpsFieldRowBinding

private const val TAG = "JEMMA-PILLARS"

/**
 * Screen of a pillar that has no editor yet (argument [ARG_PILLAR]): like the other stub screens
 * it shows the pillar's emoji, title, IPS resource type and description, and below them the IPS
 * fields the pillar will hold (name, type, cardinality, meaning), one item_ips_field_row each.
 */
class PillarStubFragment : Fragment() {

    private var _binding: FragmentPillarStubBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPillarStubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matching is exact and case-sensitive: "CONDITIONS" gives Pillar.CONDITIONS, while
        // "conditions" or a missing argument gives null.
        val pillar = arguments?.getString(ARG_PILLAR)?.let { name -> Pillar.entries.firstOrNull { it.name == name } }
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🚧 pillar stub: $pillar")
        binding.stubToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The shared layout's production button and knowledge-base chips are hidden before the
        // branch, so they stay hidden in the fallback too.
        binding.stubBtnProduction.isVisible = false
        binding.stubKbChips.isVisible = false
        // The fallback returns before the emoji, IPS type and field list are touched, so those
        // keep whatever the layout declares.
        if (pillar == null) {
            binding.stubToolbar.setTitle(R.string.stub_title_default)
            binding.stubHeroTitle.setText(R.string.stub_title_default)
            binding.stubHeroDescription.setText(R.string.pillar_stub_coming_soon)
            return
        }
        binding.stubToolbar.setTitle(pillar.title)
        binding.stubHeroEmoji.text = pillar.emoji
        binding.stubHeroTitle.setText(pillar.title)
        binding.stubHeroIpsType.setText(pillar.ipsType)
        binding.stubHeroDescription.text = getString(pillar.description) + "\n\n" + getString(R.string.pillar_stub_coming_soon)
        binding.stubFieldsRecycler.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is created for each view over the entry's field list; for an entry with no
        // fields the list stays empty.
        binding.stubFieldsRecycler.adapter = FieldsAdapter(pillar.fields)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each holder is an anonymous ViewHolder that keeps only the row's root; the row binding is
     * rebuilt from itemView on every bind rather than stored.
     */
    private class FieldsAdapter(val fields: List<PillarField>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = fields.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ItemIpsFieldRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val b = ItemIpsFieldRowBinding.bind(holder.itemView)
            val f = fields[position]
            // Name and description are string resource ids, while type and cardinality are literal
            // strings from the enum, shown untranslated.
            b.ipsFieldName.setText(f.name)
            b.ipsFieldDescription.setText(f.description)
            b.ipsFieldType.text = f.type
            b.ipsFieldCardinality.text = f.cardinality
        }
    }
}
