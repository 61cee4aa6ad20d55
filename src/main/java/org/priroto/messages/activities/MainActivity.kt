package org.priroto.messages.activities

import android.app.Activity
import android.provider.Telephony
import android.view.View
import java.text.DateFormat
import java.util.Date
import org.priroto.messages.aglo.AgloUi
import org.priroto.messages.databinding.ItemConversationBinding

/**
 * The inbox: the phone's SMS conversations, one row per thread, newest first.
 */
class MainActivity : Activity() {
    /** Every resume rebuilds the list, so messages that arrived meanwhile show up. */
    override fun onResume() { super.onResume(); render() }

    private fun render() {
        val root = AgloUi.column(this, 16); AgloUi.addText(root, AgloUi.l(this, "Messages", "বার্তা"), 28f, true)
        // Rows come newest first, so the first row of a thread is its latest message; the rest only
        // add to its unread count.
        val threads = LinkedHashMap<Long, ItemConversationBinding>(); val unread = HashMap<Long, Int>()
        contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.THREAD_ID, Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE, Telephony.Sms.READ), null, null, "${Telephony.Sms.DATE} DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val thread = cursor.getLong(0)
                if (cursor.getInt(4) == 0) unread[thread] = (unread[thread] ?: 0) + 1
                if (thread in threads) continue
                threads[thread] = ItemConversationBinding.inflate(layoutInflater, root, false).apply {
                    conversationAddress.text = cursor.getString(1) ?: ""; conversationBodyShort.text = cursor.getString(2) ?: ""
                    conversationDate.text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(cursor.getLong(3)))
                }
            }
        }
        threads.forEach { (thread, row) -> val count = unread[thread] ?: 0; row.unreadCountBadge.text = count.toString(); row.unreadCountBadge.visibility = if (count > 0) View.VISIBLE else View.GONE; root.addView(row.root) }
        if (threads.isEmpty()) AgloUi.addText(root, AgloUi.l(this, "No conversations yet.", "এখনও কোনো কথোপকথন নেই।"), 16f, muted = true)
        AgloUi.show(this, root, "messages")
    }
}
