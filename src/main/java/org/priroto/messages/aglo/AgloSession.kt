package org.priroto.messages.aglo

import android.content.Context
import java.util.UUID

/**
 * The signed-in state kept on the phone: the bearer token, the pending sign-in (challenge, phone,
 * resend_at) that AgloAuthActivity keeps in prefs, and an id made once per install.
 */
class AgloSession(context: Context) {
    val prefs = context.getSharedPreferences("aglo_session", Context.MODE_PRIVATE)!!
    val installation: String get() = prefs.getString("installation", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("installation", it).apply() }
    fun readToken() = prefs.getString("token", "") ?: ""
    /** An empty token signs out. */
    fun writeToken(token: String) = prefs.edit().putString("token", token).apply()
}
