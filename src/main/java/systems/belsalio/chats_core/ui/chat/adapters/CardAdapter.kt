/*
 * Shows a fixed list of strings as clickable cards in a RecyclerView, with each card's root view
 * being a text view set to its string. A tap passes that card's string to onAction, which the
 * owner assigns after construction; while onAction is null, taps do nothing.
 */
package systems.belsalio.chats_core.ui.chat.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import systems.belsalio.chats_core.databinding.ItemRvChatCardBinding

class CardAdapter(private val strings: List<String>) : RecyclerView.Adapter<CardAdapter.CardVH>() {
    var onAction: ((String) -> Unit)? = null

    override fun getItemCount(): Int = strings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
        val binding = ItemRvChatCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardVH(binding)
    }

    override fun onBindViewHolder(holder: CardVH, position: Int) {
        holder.bind(strings[position])
    }

    inner class CardVH(private val binding: ItemRvChatCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(string: String) {
            binding.root.text = string
            // The lambda reads onAction when the tap happens, so assigning it after binding still
            // takes effect.
            binding.root.setOnClickListener { onAction?.invoke(string) }
        }
    }
}
