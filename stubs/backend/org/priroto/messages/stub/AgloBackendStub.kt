// Stand-in for the AGLO backend: sign-in with an SMS code, bearer sessions, per-account SMS storage and the
// message/link check. Everything is kept in memory; it listens on 127.0.0.1 only.
package org.priroto.messages.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.welmevo.privacybrowser.helpers.AgloUrlRules
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** "+8801…", "8801…" or "01…" (spaces, parentheses and hyphens ignored) becomes "+8801XXXXXXXXX"; null if not a Bangladesh mobile. */
internal fun normalizePhone(raw: String): String? =
    Regex("(?:\\+?880|0)(1[3-9][0-9]{8})").matchEntire(raw.replace(Regex("[ ()-]"), ""))?.let { "+880" + it.groupValues[1] }

class AgloBackendStub(port: Int = 0) {
    private class Failure(val status: Int, message: String) : Exception(message)
    private class Challenge(val phone: String, val code: String)
    private class Account(val phone: String) { var enabled = false; val messages = LinkedHashMap<String, Sms>() }
    private data class Sms(val sourceId: String, val address: String, val body: String, val sentAtMs: Long, val direction: String)

    val gateway = SmsGatewayStub()
    private val random = SecureRandom()
    private val executor = Executors.newCachedThreadPool()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val challenges = HashMap<String, Challenge>()
    private val resendAt = HashMap<String, Long>()      // phone -> epoch seconds
    private val accounts = HashMap<String, Account>()   // phone -> account
    private val tokens = HashMap<String, Account>()
    val url = "http://127.0.0.1:${server.address.port}"

    init { server.executor = executor; server.createContext("/") { serve(it) } }

    fun start(): AgloBackendStub { server.start(); return this }
    fun stop() { server.stop(0); executor.shutdownNow() }

    private fun serve(exchange: HttpExchange) {
        try {
            val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val (status, reply) = try {
                200 to synchronized(this) { route(exchange.requestMethod, exchange.requestURI.path, exchange.requestHeaders.getFirst("Authorization"), raw) }
            } catch (e: Failure) { e.status to e.message!! } catch (e: JSONException) { 400 to "The request is not valid JSON." }
            catch (e: Exception) { 500 to "Something went wrong on the server." }
            val bytes = (reply as? JSONObject ?: JSONObject().put("error", reply)).toString().toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally { exchange.close() }
    }

    private fun route(method: String, path: String, authorization: String?, raw: String): JSONObject {
        // Parsed only when a route reads it, so a missing token gives 401 before a bad body gives 400.
        val body by lazy { JSONObject(raw) }
        fun token() = authorization?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.takeIf { it in tokens } ?: throw Failure(401, "Please sign in.")
        fun account() = tokens.getValue(token())
        return when ("$method $path") {
            "POST /v1/auth/otp" -> otp(body)
            "POST /v1/auth/verify" -> verify(body)
            "GET /v1/me" -> JSONObject().put("phone_masked", mask(account().phone))
            "POST /v1/session/refresh" -> JSONObject().put("token", issue(tokens.remove(token())!!))
            "POST /v1/logout" -> { tokens.remove(token()); JSONObject() }
            "GET /v1/sms/status" -> account().let { JSONObject().put("enabled", it.enabled).put("message_count", it.messages.size) }
            "POST /v1/sms/consent" -> account().let { val on = body.flag("enabled"); body.text("policy_version"); it.enabled = on; JSONObject().put("enabled", on) }
            "POST /v1/sms/sync" -> sync(account(), body)
            "POST /v1/sms/delete-all" -> account().let {
                if (!body.flag("confirm")) throw Failure(400, "Confirm to delete the stored copy.")
                val deleted = it.messages.size; it.messages.clear(); it.enabled = false; JSONObject().put("deleted", deleted)
            }
            "POST /v1/guard/check" -> check(body)
            else -> throw Failure(404, "Not found.")
        }
    }

    private fun otp(body: JSONObject): JSONObject {
        val phone = normalizePhone(body.text("phone")) ?: throw Failure(400, "Enter a valid Bangladesh mobile number.")
        body.text("installation_id")
        val now = System.currentTimeMillis() / 1000
        if (now < (resendAt[phone] ?: 0)) throw Failure(429, "Please wait before asking for another code.")
        val code = random.nextInt(1_000_000).toString().padStart(6, '0')
        val id = randomId(16)
        challenges[id] = Challenge(phone, code); resendAt[phone] = now + 30
        gateway.send(phone, "Your AGLO code is $code")
        return JSONObject().put("challenge_id", id).put("phone_masked", mask(phone)).put("resend_at", now + 30)
    }

    private fun verify(body: JSONObject): JSONObject {
        val id = body.text("challenge_id"); val code = body.text("code"); body.text("installation_id")
        val challenge = challenges[id]?.takeIf { MessageDigest.isEqual(it.code.toByteArray(), code.toByteArray()) }
            ?: throw Failure(400, "That code is not right. Check the SMS and try again.")
        challenges.remove(id)   // a challenge signs in once
        val account = accounts.getOrPut(challenge.phone) { Account(challenge.phone) }
        return JSONObject().put("token", issue(account)).put("user", JSONObject().put("phone_masked", mask(account.phone)))
    }

    private fun sync(account: Account, body: JSONObject): JSONObject {
        if (!account.enabled) throw Failure(403, "Turn on SMS storage first.")
        val list = body.optJSONArray("messages") ?: throw bad("messages")
        // Every message is checked before any is stored, so a bad batch changes nothing.
        val batch = (0 until list.length()).map { i ->
            val m = list.optJSONObject(i) ?: throw bad("messages")
            val direction = m.text("direction").takeIf { it == "inbound" || it == "outbound" } ?: throw bad("direction")
            val sentAt = (if (m.has("sent_at_ms") && !m.isNull("sent_at_ms")) m.optString("sent_at_ms").toLongOrNull() else null) ?: throw bad("sent_at_ms")
            Sms(m.text("source_id").ifEmpty { throw bad("source_id") }, m.text("address"), m.text("body"), sentAt, direction)
        }
        var inserted = 0; var duplicates = 0; var updated = 0; var blocked = 0
        for (sms in batch) {
            val old = account.messages[sms.sourceId]
            when {
                secret.containsMatchIn(sms.body) -> blocked++
                old == null -> { account.messages[sms.sourceId] = sms; inserted++ }
                old.body == sms.body -> duplicates++
                else -> { account.messages[sms.sourceId] = sms; updated++ }
            }
        }
        return JSONObject().put("inserted", inserted).put("duplicates", duplicates).put("updated", updated).put("blocked", blocked)
    }

    private fun check(body: JSONObject): JSONObject {
        val text = body.text("text")
        if (text.isBlank()) throw Failure(400, "Paste a message or link to check.")
        if (text.length > 4000) throw Failure(400, "Please check one message at a time (up to 4000 characters).")
        val link = (if (body.isNull("url")) "" else body.optString("url")).ifEmpty {
            Regex("https?://[^\\s<>]+", RegexOption.IGNORE_CASE).find(text)?.value?.trimEnd('.', ',', ';', ')') ?: ""
        }
        val verdict = AgloUrlRules.page(link, text)
        val words = copy[verdict.level] ?: copy.getValue("other")
        val at = if (!body.isNull("language") && body.optString("language") == "bn") 2 else 0
        return JSONObject().put("risk_level", verdict.level).put("title", words[at]).put("explanation", words[at + 1])
            .put("reasons", JSONArray().apply { verdict.reasons.forEach { put(it) } }).put("ai_status", "unavailable")
    }

    private fun issue(account: Account) = randomId(32).also { tokens[it] = account }
    private fun randomId(bytes: Int) = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(bytes).also(random::nextBytes))
    /** "+8801712345678" -> "+880 17•• •••678". */
    private fun mask(phone: String) = "+880 ${phone.substring(4, 6)}•• •••${phone.takeLast(3)}"
    private fun bad(name: String) = Failure(400, "The field \"$name\" is missing or not valid.")
    private fun JSONObject.text(name: String): String =
        (try { if (has(name) && !isNull(name)) getString(name) else null } catch (_: JSONException) { null }) ?: throw bad(name)
    /** A boolean field: the two fallbacks differ only when the value is not a boolean. */
    private fun JSONObject.flag(name: String): Boolean = optBoolean(name, false).takeIf { it == optBoolean(name, true) } ?: throw bad(name)

    private companion object {
        val secret = Regex("(?i)\\b(otp|pin|password|passcode|verification|one[- ]?time)\\b|\\bcode\\b\\D{0,15}\\b[0-9]{4,8}\\b|\\b[0-9]{4,8}\\b\\D{0,15}\\bcode\\b")
        // English title and explanation, then Bengali, for each risk level.
        val copy = mapOf(
            "high" to listOf(
                "High-risk warning signs", "This looks like a common scam. Do not share a PIN or code. Check with the company through its official app or number.",
                "উচ্চ ঝুঁকির লক্ষণ", "এটি একটি পরিচিত প্রতারণার মতো। PIN বা কোড কাউকে দেবেন না। অফিসিয়াল অ্যাপ বা নম্বরে যোগাযোগ করে যাচাই করুন।"),
            "caution" to listOf(
                "Needs a closer look", "Some details need checking. Make sure who sent this before you act.",
                "আরও যাচাই দরকার", "কিছু বিষয় যাচাই করা দরকার। কাজ করার আগে কে পাঠিয়েছে তা নিশ্চিত হন।"),
            "other" to listOf(
                "No clear warning signs", "We found no known warning signs. That does not prove it is safe. Never share your PIN or codes.",
                "স্পষ্ট সতর্কতার লক্ষণ নেই", "পরিচিত কোনো সতর্কতার লক্ষণ পাওয়া যায়নি। এতে নিরাপত্তা নিশ্চিত হয় না। PIN বা কোড কাউকে দেবেন না।"))
    }
}
