/*
 * Rates a web address or a page's text for wallet-brand phishing and returns a Verdict whose level
 * is "unknown", "caution" or "high". url() gets a lowercase ASCII host from host(), flags
 * addresses that carry user info, then builds a look-alike skeleton of the host to check for a
 * brand name and lure words, unless the host sits under a listed official domain. page() runs
 * url() first and keeps a "high" result. Otherwise it scans normalized page text for requests for
 * a PIN or code and raises the level when pressure words or a brand mention on an unofficial host
 * appear.
 */
package com.welmevo.privacybrowser.helpers

import java.net.IDN
import java.net.URI
import java.text.Normalizer
import java.util.Locale

object AgloUrlRules {
    data class Verdict(
        val level: String = "unknown",
        val reasons: List<String> = emptyList()
    )

    private val official = mapOf(
        "bkash" to listOf("bkash.com", ""),
        "nagad" to listOf("")
    )

    /**
     * Returns the host as lowercase ASCII, or "" on any failure, because every failed require,
     * toInt or IDN check throws and lands in the catch.
     */
    fun host(url: String): String {
        return try {
            val parsed = URI(url)
            var hostName = parsed.host ?: ""
            if (hostName.isEmpty()) {
                // Fall back to parsing the raw authority when URI could not extract a host.
                val authority = parsed.rawAuthority ?: ""
                val serverPart = authority.substringAfterLast('@')

                if (serverPart.startsWith("[")) {
                    val closingBracket = serverPart.indexOf(']')
                    // A bracketed literal must hold at least one character between "[" and "]".
                    require(closingBracket > 1)
                    val afterBracket = serverPart.substring(closingBracket + 1)
                    // && binds tighter than ||, so the text after "]" is either empty or a colon
                    // followed by a port in 0..65535.
                    require(afterBracket.isEmpty() || afterBracket.startsWith(":") &&
                            afterBracket.substring(1).toInt() in 0..65535)
                    hostName = serverPart.substring(0, closingBracket + 1)
                    require(URI("http://$hostName").host != null)
                } else {
                    // Outside brackets, more than one colon cannot be a single host with a port,
                    // so it is rejected.
                    require(serverPart.count { it == ':' } <= 1)
                    if (serverPart.contains(":")) {
                        val port = serverPart.substringAfterLast(':').toInt()
                        require(port in 0..65535)
                        hostName = serverPart.substringBeforeLast(':')
                    } else {
                        hostName = serverPart
                    }
                }
            }
            
            // Bracketed IP literals skip IDN conversion and are only lowercased.
            if (hostName.startsWith("[") && hostName.endsWith("]")) {
                hostName.lowercase(Locale.ROOT)
            } else {
                IDN.toASCII(hostName, IDN.USE_STD3_ASCII_RULES)
                    .lowercase(Locale.ROOT)
            }

        } catch (e: Exception) {
            ""
        }
    }

    fun web(url: String): Boolean {
        return url.startsWith("https://", true) || url.startsWith("http://", true)
    }

    /**
     * Matches the exact domain or any subdomain after dropping one trailing dot, so
     * "pay.bkash.com." matches while "bkash.com.evil.io" does not.
     */
    private fun officialHost(host: String): Boolean {
        val name = host.removeSuffix(".")
        return official.values.flatten()
            .filter { it.isNotEmpty() }
            .any { name == it || name.endsWith(".$it") }
    }

    fun url(url: String): Verdict {
        if (!web(url)) return Verdict()

        val parsed = try {
            URI(url)
        } catch (e: Exception) {
            return Verdict("caution", listOf("The address is not a normal website address."))
        }

        val host = host(url)
        if (host.isEmpty()) {
            return Verdict("caution", listOf("The website name could not be verified."))
        }

        // Also checks the raw authority for '@', so a username is caught even when URI did not
        // split out the user info.
        if (!parsed.rawUserInfo.isNullOrEmpty() || parsed.rawAuthority?.contains('@') == true) {
            return Verdict("high", listOf("This address hides the destination behind a username or another website name."))
        }

        // Converts punycode back to Unicode so the Cyrillic look-alike mapping below can see the
        // real letters, and keeps the ASCII form if the conversion fails.
        val unicodeHost = try {
            IDN.toUnicode(host)
        } catch (e: Exception) {
            host
        }

        val normalized = Normalizer.normalize(unicodeHost, Normalizer.Form.NFKC)
            .lowercase(Locale.ROOT)
        // Map Cyrillic look-alike letters to their Latin counterparts.
        val skeleton = normalized
            .replace('\u0430', 'a')
            .replace('\u043A', 'k')
            .replace('\u0455', 's')
            .replace('\u04BB', 'h')
            .replace('\u0456', 'i')

        // The official check runs on the ASCII host, not the skeleton, so a look-alike host that
        // only turns into "bkash" after mapping is still judged below.
        if (officialHost(host)) return Verdict()

        // Matching is by substring, so "bkash-login.xyz" contains both a brand and "login", and
        // the method returns "high".
        val brandMentioned = official.keys.any { skeleton.contains(it) }
        val suspiciousWords = Regex("(?:verify|kyc|refund|reward|claim|secure|login|bonus|account|update)")
            .containsMatchIn(skeleton)

        if (brandMentioned && suspiciousWords) {
            return Verdict("high", listOf("The website name combines a wallet brand with an account or reward lure, outside its known main domain."))
        }

        if (brandMentioned) {
            return Verdict("caution", listOf("The website name may resemble another brand. Verify its exact address."))
        }

        return Verdict()
    }

    fun page(url: String, text: String): Verdict {
        val urlVerdict = url(url)
        // A "high" verdict from the address takes priority, and the page text cannot lower it.
        if (urlVerdict.level == "high") return urlVerdict

        val normalized = Normalizer.normalize(text, Normalizer.Form.NFKC)
        val lower = normalized.lowercase(Locale.ROOT)

        // Remove safety reminders such as "never share your PIN" before looking for requests.
        val cleared = lower.replace(
            Regex(
                "(?:never|do not|don't|dont)\\s+(?:share|give|send|enter)[^.!?\u0964\\n]{0,30}?(?:pin|otp|verification code)" +
                "|(?:\u09aa\u09bf\u09a8|\u0993\u099f\u09bf\u09aa\u09bf)[^.!?\u0964\\n]{0,20}?(?:\u09a6\u09c7\u09ac\u09c7\u09a8 \u09a8\u09be|\u09a6\u09bf\u09ac\u09c7\u09a8 \u09a8\u09be|\u09b6\u09c7\u09af\u09bc\u09be\u09b0 \u0995\u09b0\u09ac\u09c7\u09a8 \u09a8\u09be)"
            ),
            " "
        )

        // Looks at the cleared text, so a reminder such as "never share your PIN" does not count
        // as a request, and \b keeps "pin" from matching inside longer words.
        val requestsSecret = Regex(
            "(?:enter|send|share|give|provide|confirm|type|submit)[^.!?\u0964\\n]{0,35}(?:\\bpin\\b|\\botp\\b|verification code)" +
            "|(?:\u09aa\u09bf\u09a8|\u0993\u099f\u09bf\u09aa\u09bf)[^.!?\u0964\\n]{0,30}(?:\u09a6\u09bf\u09a8|\u09a6\u09c7\u09a8|\u09a6\u09bf\u09a4\u09c7|\u09aa\u09be\u09a0\u09be\u09a8)" +
            "|(?:apnar)[^.!?\u0964\\n]{0,25}(?:pin|otp)[^.!?\u0964\\n]{0,20}(?:din|den)"
        ).containsMatchIn(cleared)

        // Pressure words are searched in the uncleared text, so words inside a removed reminder
        // still count.
        val coercion = Regex(
            "frozen|freeze|blocked|urgent|immediately|prize|reward|refund|winner" +
            "|\u09ab\u09cd\u09b0\u09bf\u099c|\u09ac\u09a8\u09cd\u09a7|\u09aa\u09c1\u09b0\u09b8\u09cd\u0995\u09be\u09b0|\u099c\u09b0\u09c1\u09b0\u09bf"
        ).containsMatchIn(lower)

        val brandMentioned = official.keys.any { lower.contains(it) }
        // If host() returns "" the host is never official, so any brand mention makes the page
        // unofficial.
        val unofficial = brandMentioned && !officialHost(host(url))

        if (requestsSecret && (coercion || unofficial)) {
            return Verdict("high", listOf("This page asks for a PIN or verification code alongside pressure, a reward, or an unverified wallet identity."))
        }

        if (requestsSecret) {
            return Verdict("caution", listOf("This page asks for a PIN or verification code. Verify who operates it before entering information."))
        }

        // With no secret request, the verdict falls back to the address result, which may be
        // "caution" or "unknown".
        return urlVerdict
    }
}
