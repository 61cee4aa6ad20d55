// Stand-in for the SMS gateway that delivers AGLO sign-in codes: prints each SMS and keeps it so tests can read the code.
package org.priroto.messages.stub

class SmsGatewayStub {
    private val sent = ArrayList<Pair<String, String>>()

    @Synchronized fun send(phone: String, text: String) {
        println("SMS to $phone: $text")
        sent += (normalizePhone(phone) ?: phone) to text
    }

    /** The last 6-digit code sent to [phone], written in any form the backend accepts; null if none. */
    @Synchronized fun lastCode(phone: String): String? {
        val to = normalizePhone(phone) ?: phone
        return sent.asReversed().firstNotNullOfOrNull { (number, text) -> if (number == to) Regex("\\b[0-9]{6}\\b").find(text)?.value else null }
    }
}
