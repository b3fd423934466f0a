package be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import be.belnovik.android.jemmapassdemo.databinding.ViewChatMsgBgActionBinding
import be.belnovik.android.jemmapassdemo.databinding.ViewChatMsgJemmaBinding
import be.belnovik.android.jemmapassdemo.databinding.ViewChatMsgUserBinding

/** One row of a chat with Jemma (allergies chat, patient chat). */
sealed class ChatRow {
    /** What the user typed or said. */
    class User(val text: String) : ChatRow()

    /** Jemma's answer; [streaming] while it still arrives. */
    class Jemma(var text: String, var streaming: Boolean = false) : ChatRow()

    /** A tool step the agent ran (`view_chat_msg_bg_action`). */
    class Action(val action: AgentAction) : ChatRow()
}

/**
 * The rows of a chat: user bubbles, Jemma bubbles (with a caret while the answer streams) and the
 * agent's tool steps (label, value, latency).
 */
class ChatRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val rows = mutableListOf<ChatRow>()

    /** Appends [row]; returns its position. */
    fun add(row: ChatRow): Int {
        rows += row
        notifyItemInserted(rows.size - 1)
        return rows.size - 1
    }

    /** Puts [row] just before [anchor] (a tool step before the answer that it feeds), else at the end. */
    fun insertBefore(row: ChatRow, anchor: ChatRow?): Int {
        val at = rows.indexOf(anchor).takeIf { it >= 0 } ?: rows.size
        rows.add(at, row)
        notifyItemInserted(at)
        return at
    }

    /** Redraws [row] (its text changed). */
    fun changed(row: ChatRow) {
        rows.indexOf(row).takeIf { it >= 0 }?.let { notifyItemChanged(it) }
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = when (rows[position]) {
        is ChatRow.User -> 0
        is ChatRow.Jemma -> 1
        is ChatRow.Action -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = when (viewType) {
            0 -> ViewChatMsgUserBinding.inflate(inflater, parent, false).root
            1 -> ViewChatMsgJemmaBinding.inflate(inflater, parent, false).root
            else -> ViewChatMsgBgActionBinding.inflate(inflater, parent, false).root
        }
        return object : RecyclerView.ViewHolder(root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is ChatRow.User -> ViewChatMsgUserBinding.bind(holder.itemView).chatMsgBubble.text = row.text
            is ChatRow.Jemma -> ViewChatMsgJemmaBinding.bind(holder.itemView).apply {
                chatMsgBubble.text = row.text
                chatMsgCaret.isVisible = row.streaming
            }
            is ChatRow.Action -> ViewChatMsgBgActionBinding.bind(holder.itemView).apply {
                bgActionEmoji.text = row.action.emoji
                bgActionLabel.text = row.action.label
                bgActionValue.text = row.action.value
                bgActionLatency.text = "${row.action.latencyMs} ms"
            }
        }
    }
}
