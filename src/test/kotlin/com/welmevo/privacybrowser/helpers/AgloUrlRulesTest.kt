/*
 * Pins the verdicts AgloUrlRules gives for an address alone and for an address together with a
 * page's text, and the host string it pulls out of a URL. Each check goes through url, page or
 * host. It compares either the level string ("high" or "caution") or a whole Verdict against the
 * default Verdict(), which these tests treat as the no-warning result. When the address itself is
 * risky, page is expected to return url's verdict.
 */
package com.welmevo.privacybrowser.helpers

import com.welmevo.privacybrowser.helpers.AgloUrlRules.Verdict
import org.junit.Assert.assertEquals
import org.junit.Test

class AgloUrlRulesTest {
    /**
     * Compares only the level, so these cases accept any reasons or other fields the verdict
     * carries.
     */
    private fun level(url: String) = AgloUrlRules.url(url).level

    @Test fun walletBrandOutsideItsDomainIsFlagged() {
        assertEquals("high", level("https://bkash-verify-account.example/login"))
        assertEquals("high", level("https://bk\u0430sh-login.example/"))   // Cyrillic "а"
        // A brand next to a neutral suffix is expected to rank below one joined with account
        // wording: "bd" gives caution, "verify-account" gives high.
        assertEquals("caution", level("https://bkash-bd.example/"))
        // The brand as the leading label of some other registered domain must not pass as the
        // official host.
        assertEquals("caution", level("https://bkash.com.evil.example/"))
    }

    @Test fun officialHostAndItsSubdomainsAreClean() {
        // The uppercase letters and trailing dot in the third address must still match the
        // official host; the url is passed as the assertion message, so a failure names its case.
        for (url in listOf("https://bkash.com/", "https://www.bkash.com/offers", "https://BKASH.COM./")) assertEquals(url, Verdict(), AgloUrlRules.url(url))
    }

    @Test fun hiddenOrUnreadableDestinations() {
        assertEquals("high", level("https://bkash.com@evil.example/"))
        assertEquals("caution", level("https://exa mple.com/"))          // not a URI at all
        assertEquals("caution", level("https://bad_host!.example/"))    // a URI, but no valid host
        // A non-http scheme is expected to give no verdict at all, even with brand wording in the
        // path.
        assertEquals(Verdict(), AgloUrlRules.url("ftp://files.example/bkash-verify"))
    }

    @Test fun pagesAskingForSecrets() {
        assertEquals("high", AgloUrlRules.page("https://example.com/help", "Your account is frozen. Enter your PIN now to keep it.").level)
        assertEquals("high", AgloUrlRules.page("https://example.com/help", "bKash support: please type your OTP here").level)
        assertEquals("caution", AgloUrlRules.page("https://shop.example/pay", "Enter your PIN to pay").level)
        // Advice text that only mentions a PIN, an OTP and a blocked account must not count as
        // asking for them.
        assertEquals(Verdict(), AgloUrlRules.page("https://example.com/", "Never share your PIN or OTP with anyone, even if your account is blocked."))
        // A risky address keeps its own verdict whatever the text.
        assertEquals(AgloUrlRules.url("https://bkash.com@evil.example/"), AgloUrlRules.page("https://bkash.com@evil.example/", "Welcome"))
    }

    @Test fun hostIsLowercaseAscii() {
        assertEquals("www.bkash.com", AgloUrlRules.host("https://WWW.bKash.com:443/x"))
        // A non-ASCII host comes back in its Punycode form.
        assertEquals("xn--bcher-kva.example", AgloUrlRules.host("https://B\u00fccher.example/"))
        assertEquals("", AgloUrlRules.host("not a url"))
    }
}
