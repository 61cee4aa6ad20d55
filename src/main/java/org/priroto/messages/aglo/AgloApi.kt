package org.priroto.messages.aglo

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.priroto.messages.BuildConfig

/**
 * The AGLO backend's JSON client. The system property aglo.api, when set, replaces
 * BuildConfig.AGLO_API_BASE_URL; a network failure is thrown as it is.
 */
class AgloApi(context: Context) {
    /** A non-2xx answer; message is the server's "error" text, shown to the user as it is. */
    class Failure(val status: Int, override val message: String) : Exception(message)

    private val session = AgloSession(context)

    fun request(method: String, path: String, payload: JSONObject?): JSONObject {
        val base = System.getProperty("aglo.api")?.takeIf { it.isNotBlank() } ?: BuildConfig.AGLO_API_BASE_URL
        val connection = URL(base.trimEnd('/') + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method; connection.connectTimeout = 15000; connection.readTimeout = 30000
            connection.setRequestProperty("Accept", "application/json")
            session.readToken().let { if (it.isNotEmpty()) connection.setRequestProperty("Authorization", "Bearer $it") }
            if (payload != null) { connection.doOutput = true; connection.setRequestProperty("Content-Type", "application/json; charset=utf-8"); connection.outputStream.use { it.write(payload.toString().toByteArray()) } }
            val status = connection.responseCode
            val text = (if (status in 200..299) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() } ?: ""
            val json = try { JSONObject(text.ifBlank { "{}" }) } catch (_: Exception) { JSONObject() }
            if (status !in 200..299) throw Failure(status, json.optString("error").ifEmpty { "The AGLO service answered $status." })
            return json
        } finally { connection.disconnect() }
    }
}
