/*
 * Drives an account screen that rebuilds its whole view for each state: guest, phone login, code
 * entry, signed-in account and SMS storage. Every network action goes through call, which runs one
 * request at a time on a single worker thread, sets busy to block further taps, and delivers
 * results on the UI thread only while the activity is still alive. Sign-in keeps the challenge id
 * and the resend deadline in session prefs, so resumeAccount can return to code entry after the
 * activity is recreated. SMS sync reads up to 200 recent messages on the worker thread, drops
 * blank, oversized or code-like ones, and uploads the rest in chained batches of 50.
 */
package org.priroto.messages.activities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.provider.Telephony
import android.text.InputType
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import java.text.Normalizer
import java.util.concurrent.Executors
import org.priroto.messages.aglo.AgloApi
import org.priroto.messages.aglo.AgloSession
import org.priroto.messages.aglo.AgloUi
import org.json.JSONArray
import org.json.JSONObject

/**
 * AGLO account screen: sign in with an SMS code, SMS storage and the shared settings rows.
 */
class AgloAuthActivity : Activity() {
    /**
     * A single worker thread, so the SMS scan and every request run in order off the UI thread;
     * onDestroy shuts it down.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val session by lazy { AgloSession(this) }
    private val api by lazy { AgloApi(this) }
    private val prefs get() = session.prefs
    private var timer: CountDownTimer? = null
    /**
     * Set while a request or SMS scan is pending and cleared on the UI thread afterwards; clicks
     * on button and row actions are ignored while it is true, and call returns at once.
     */
    private var busy = false
    /**
     * "storage" makes showAccount open SMS storage right after sign-in; it is reset to "me" once
     * used.
     */
    private var next = "me"
    private lateinit var phone: EditText
    private lateinit var code: EditText
    private lateinit var send: Button
    /**
     * Reassigned by every screen, so it always points at the text view on the current screen; call
     * checks that it is initialized before writing errors to it.
     */
    private lateinit var status: TextView
    private lateinit var root: LinearLayout
    /**
     * Challenge id from the OTP request, mirrored in prefs under "challenge"; if it is nonempty
     * and there is no token, code entry is still pending.
     */
    private var challenge = ""
    private val installation get() = session.installation

    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); resumeAccount() }
    override fun onNewIntent(value: Intent) { super.onNewIntent(value); setIntent(value); resumeAccount() }

    private fun l(en: String, bn: String) = AgloUi.l(this, en, bn)
    private fun text(value: String, size: Float = 16f) = AgloUi.addText(root, value, size)
    private fun button(label: String, primary: Boolean = true, action: () -> Unit) = AgloUi.button(root, label, primary) { if (!busy) action() }

    /**
     * Cancels the countdown before replacing root, because the timer's callbacks write to send,
     * which would otherwise be a button on a discarded screen.
     */
    private fun page(title: String) { timer?.cancel(); root = AgloUi.column(this); AgloUi.button(root, l("← My AGLO", "← আমার AGLO"), false) { resumeAccount() }; AgloUi.addText(root, title, 27f, true) }

    private fun resumeAccount() {
        challenge = prefs.getString("challenge", "") ?: ""
        // The token is checked first. Without a token, a stored challenge leads to code entry and
        // no challenge leads to the guest view.
        if (session.readToken().isEmpty()) { if (challenge.isNotEmpty()) showOtp() else showGuest(); return }
        root = AgloUi.column(this); AgloUi.addText(root, l("Your AGLO", "আপনার AGLO"), 28f, true)
        status = AgloUi.addText(root, l("Bringing your account…", "আপনার অ্যাকাউন্ট খুলছে…"), 16f, muted = true)
        AgloUi.show(this, root, "me")
        // A placeholder stays on screen until /v1/me returns. A 401 reply is handled in call,
        // which clears the token and falls back to the guest view.
        call("GET", "/v1/me", null) { user -> showAccount(user) }
    }

    private fun showGuest() {
        root = AgloUi.column(this); AgloUi.addText(root, l("Your AGLO", "আপনার AGLO"), 28f, true); AgloUi.space(root, 14)
        AgloUi.addText(root, l("Make yourself at home", "নিজের মতো করে নিন"), 24f, true)
        AgloUi.addText(root, l("No account needed to browse. Sign in when you want to keep a copy of your SMS.", "ব্রাউজ করতে অ্যাকাউন্ট লাগে না। SMS-এর কপি রাখতে চাইলে লগইন করুন।"), 16f, muted = true)
        button(l("Sign in / create account", "লগইন / নতুন অ্যাকাউন্ট")) { next = "me"; showLogin() }
        AgloUi.space(root, 12)
        // Records the intent to open storage so that showAccount jumps there once login succeeds.
        row(l("SMS storage", "SMS সংরক্ষণ"), l("Keep a copy when you choose", "আপনার পছন্দে একটি কপি রাখুন")) { next = "storage"; showLogin() }
        commonRows(); status = AgloUi.addText(root, "", 14f, muted = true); AgloUi.show(this, root, "me")
    }

    private fun showAccount(user: JSONObject) {
        timer?.cancel(); challenge = ""; root = AgloUi.column(this); AgloUi.addText(root, l("Your AGLO", "আপনার AGLO"), 28f, true); AgloUi.space(root, 10)
        AgloUi.addText(root, l("Welcome back", "আবার স্বাগতম"), 24f, true)
        AgloUi.addText(root, user.optString("phone_masked"), 16f, muted = true)
        status = AgloUi.addText(root, l("You're signed in", "আপনি লগইন করেছেন"), 14f, muted = true)
        row(l("SMS storage", "SMS সংরক্ষণ"), l("Keep a copy · you decide when", "একটি কপি রাখুন · সময় বেছে নিন")) { openSmsStorage() }
        commonRows()
        row(l("Refresh session", "সেশন নবায়ন"), l("Keep your account connected", "অ্যাকাউন্ট সংযুক্ত রাখুন")) {
            // The refreshed token replaces the stored one; the current screen stays as it is.
            call("POST", "/v1/session/refresh", JSONObject()) { result ->
                session.writeToken(result.getString("token")); status.text = l("Account connection refreshed", "অ্যাকাউন্ট সংযোগ নবায়ন হয়েছে")
            }
        }
        button(l("Sign out", "লগআউট"), false) {
            call("POST", "/v1/logout", JSONObject()) {
                // Runs only after the server accepts the logout. It clears the token and any
                // pending challenge, so resumeAccount will later show the guest view.
                session.writeToken(""); prefs.edit().remove("challenge").apply(); showGuest()
            }
        }
        AgloUi.space(root, 14); AgloUi.logo(root); AgloUi.addText(root, "AGLO 0.6.0", 12f, muted = true)
        AgloUi.show(this, root, "me")
        // Checked after the account screen is shown, so going back from storage leads to a
        // complete account page.
        if (next == "storage") { next = "me"; openSmsStorage() }
    }

    private fun row(label: String, detail: String, action: () -> Unit) {
        val item = AgloUi.column(this, 16).apply {
            // Clicks go through the same busy guard as button, so a row cannot start a second
            // request while one is pending.
            background = AgloUi.shape(context, AgloUi.paper(context), 17); isClickable = true; isFocusable = true
            contentDescription = label; setOnClickListener { if (!busy) action() }
        }
        AgloUi.addText(item, label, 16f, true); if (detail.isNotEmpty()) AgloUi.addText(item, detail, 13f, muted = true)
        root.addView(item, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = AgloUi.dp(this@AgloAuthActivity, 10) })
    }
    private fun commonRows() {
        row(l("Web protection", "ওয়েব সুরক্ষা"), l("Automatically check webpage risks", "ওয়েবপেজের ঝুঁকি স্বয়ংক্রিয়ভাবে যাচাই করুন")) { AgloUi.protectionSettings(this) }
        row(l("Default apps", "ডিফল্ট অ্যাপ"), l(if (AgloUi.hasSms(this)) "AGLO manages your SMS" else "Bring browsing and messages together", if (AgloUi.hasSms(this)) "AGLO আপনার SMS পরিচালনা করছে" else "ব্রাউজিং ও বার্তা একসাথে রাখুন")) { defaults() }
        row(l("Language", "ভাষা"), if (AgloUi.bn(this)) "বাংলা" else "English") {
            // Writes the opposite of the current language, then rebuilds the current state through
            // resumeAccount so every label is redrawn.
            getSharedPreferences("aglo_ui", MODE_PRIVATE).edit().putString("language", if (AgloUi.bn(this)) "en" else "bn").apply(); resumeAccount()
        }
        row(l("Check a message or link", "বার্তা বা লিংক যাচাই"), l("A second opinion before you act", "সিদ্ধান্ত নেওয়ার আগে আরেকটি মত")) {
            startActivity(Intent(this, AgloCheckActivity::class.java))
        }
    }

    /**
     * Item index 1 (SMS) opens SplashActivity. For the browser, Android Q and later request the
     * role only when it is available and not yet held, and otherwise do nothing; older versions
     * open the system default-apps settings.
     */
    private fun defaults() = AlertDialog.Builder(this).setTitle(l("Make AGLO your default", "AGLO-কে ডিফল্ট করুন"))
        .setItems(arrayOf(l("Default browser", "ডিফল্ট ব্রাউজার"), l("Default SMS app", "ডিফল্ট SMS অ্যাপ"))) { _, which ->
            if (which == 1) startActivity(Intent(this, SplashActivity::class.java))
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getSystemService(RoleManager::class.java).let { rm ->
                if (rm.isRoleAvailable(RoleManager.ROLE_BROWSER) && !rm.isRoleHeld(RoleManager.ROLE_BROWSER)) startActivityForResult(rm.createRequestRoleIntent(RoleManager.ROLE_BROWSER), 700)
            } else startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
        }.setNegativeButton(l("Later", "পরে"), null).show()

    /**
     * Maps any Unicode decimal digit to its ASCII form and keeps every other character, so Bengali
     * digits such as "০১৭" become "017".
     */
    private fun ascii(value: String): String = buildString { value.forEach { c -> val digit = Character.digit(c, 10); append(if (digit >= 0) ('0'.code + digit).toChar() else c) } }

    private fun showLogin() { page(l("A place for your messages", "আপনার বার্তা, আপনার অ্যাকাউন্ট")); text(l("Sign in to keep a copy of your SMS. Browsing is always available without an account.", "SMS-এর কপি রাখতে লগইন করুন। অ্যাকাউন্ট ছাড়াই ব্রাউজ করতে পারবেন।"))
        // Prefills the last number that received a code.
        phone = AgloUi.field(root, l("Bangladesh mobile number", "বাংলাদেশের মোবাইল নম্বর"), InputType.TYPE_CLASS_PHONE); phone.setText(prefs.getString("phone", "")); status = AgloUi.addText(root, "", 14f, muted = true)
        send = button(l("Send verification SMS", "যাচাইয়ের SMS পাঠান")) { sendCode(phone.text.toString()) }
        button(l("Continue browsing", "ব্রাউজ চালিয়ে যান"), false) { AgloUi.route(this, "browse") }
        AgloUi.addText(root, l("Your number verifies your account.", "আপনার নম্বর অ্যাকাউন্ট যাচাইয়ের জন্য ব্যবহৃত হয়।"), 13f, muted = true)
        AgloUi.show(this, root)
        // resend_at is stored in epoch seconds, so it is compared with the current time divided by
        // 1000; the countdown resumes only if the deadline is still ahead.
        val until = prefs.getLong("resend_at", 0); if (until > System.currentTimeMillis() / 1000) startCountdown(until) }

    private fun sendCode(value: String) {
        // Strips spaces, parentheses and hyphens, then accepts +880, 880 or 0 followed by 1, a
        // digit 3–9 and eight more digits. For example "+880 1712-345678" becomes "+8801712345678"
        // and passes, while "01234567890" fails at its third digit.
        val raw = ascii(value).replace(Regex("[ ()-]"), ""); if (!raw.matches(Regex("(?:\\+?880|0)1[3-9][0-9]{8}"))) { status.text = l("Enter a valid Bangladesh mobile number.", "সঠিক মোবাইল নম্বর লিখুন।"); return }
        call("POST", "/v1/auth/otp", JSONObject().put("phone", raw).put("installation_id", installation)) { result ->
            challenge = result.getString("challenge_id"); prefs.edit().putString("phone", raw).putString("challenge", challenge).putString("phone_masked", result.optString("phone_masked")).putLong("resend_at", result.getLong("resend_at")).apply(); showOtp()
        }
    }

    private fun showOtp() { page(l("One small step", "আর একটি ধাপ")); text(l("Enter the 6-digit verification code for", "৬ সংখ্যার যাচাই কোডটি লিখুন") + "\n" + prefs.getString("phone_masked", ""))
        code = AgloUi.field(root, l("6-digit verification code", "৬ সংখ্যার যাচাই কোড"), InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD); status = AgloUi.addText(root, "", 14f, muted = true)
        button(l("Verify & continue", "যাচাই করে এগিয়ে যান")) {
            // The challenge id is read from prefs, and the typed code is normalized by ascii, so
            // codes typed in Bengali digits are sent as ASCII.
            call("POST", "/v1/auth/verify", JSONObject().put("challenge_id", prefs.getString("challenge", "")).put("code", ascii(code.text.toString())).put("installation_id", installation)) { result ->
                session.writeToken(result.getString("token")); prefs.edit().remove("challenge").apply(); showAccount(result.getJSONObject("user"))
            }
        }
        // Reassigning send points the countdown at this resend button instead of the login button.
        send = button(l("Resend SMS", "আবার SMS পাঠান"), false) { sendCode(prefs.getString("phone", "") ?: "") }
        if (prefs.getLong("resend_at", 0) > System.currentTimeMillis() / 1000) startCountdown(prefs.getLong("resend_at", 0))
        button(l("Open Messages", "বার্তা খুলুন"), false) { AgloUi.route(this, "messages") }
        button(l("Use a different number", "অন্য নম্বর ব্যবহার করুন"), false) { prefs.edit().remove("challenge").apply(); challenge=""; showLogin() }
        AgloUi.addText(root, l("Never share this code with anyone.", "এই কোড কাউকে দেবেন না।"), 13f, muted = true); AgloUi.show(this, root) }

    /**
     * Converts the deadline in seconds to a remaining duration, kept at least 1 ms so the timer
     * always reaches onFinish. With 29,400 ms left the label reads 29,400 / 1000 + 1 = 30s, and
     * the button stays disabled until onFinish re-enables it.
     */
    private fun startCountdown(until: Long) { timer?.cancel(); val duration = (until * 1000 - System.currentTimeMillis()).coerceAtLeast(1); timer = object : CountDownTimer(duration, 1000) { override fun onTick(left: Long) { send.isEnabled = false; send.text = l("Resend in ${left / 1000 + 1}s", "${left / 1000 + 1} সেকেন্ড পরে আবার পাঠান") } override fun onFinish() { send.isEnabled = true; send.text = l("Resend SMS", "আবার SMS পাঠান") } }.also { it.start() } }

    /**
     * Every storage action below reloads through this call, so the screen always reflects the
     * server's enabled flag and message count.
     */
    private fun openSmsStorage() = call("GET", "/v1/sms/status", null) { showSmsStorage(it) }
    private fun showSmsStorage(result: JSONObject) { page(l("SMS storage","SMS সংরক্ষণ")); AgloUi.space(root,8); AgloUi.addText(root, l("Keep a copy.\nStay in control.", "একটি কপি রাখুন।\nনিয়ন্ত্রণ আপনার।"), 29f, true); AgloUi.addText(root, l("Save ordinary SMS to your AGLO account. Upload only when you choose.", "সাধারণ SMS আপনার AGLO অ্যাকাউন্টে রাখুন। যখন চাইবেন তখন সিঙ্ক করুন।"),16f,muted=true)
        val card = AgloUi.column(this,18).apply{background=AgloUi.shape(context,AgloUi.paper(context),18)}; AgloUi.addText(card, if (result.optBoolean("enabled")) l("Storage enabled · manual sync", "সংরক্ষণ চালু · নিজে সিঙ্ক করুন") else l("Storage off", "সংরক্ষণ বন্ধ"),14f,muted=true); status=AgloUi.addText(card, "${result.optInt("message_count")} ${l("messages stored","বার্তা জমা আছে")}",24f,true); root.addView(card)
        // The sync button appears only when the server reports storage enabled. Turning sync off
        // posts enabled=false with the same policy version as consent.
        if(result.optBoolean("enabled")) { button(l("Sync SMS now","এখন SMS সিঙ্ক করুন")){syncSms()}; button(l("Stop syncing","সিঙ্ক বন্ধ করুন"),false){call("POST","/v1/sms/consent",JSONObject().put("enabled",false).put("policy_version","sms-v1")){openSmsStorage()}} } else button(l("Enable SMS storage","SMS সংরক্ষণ চালু করুন")){consent()}
        AgloUi.addText(root, l("Recent 200 ordinary SMS. Encrypted storage. OTP, PIN and password messages excluded. Kept until you delete.","সাম্প্রতিক ২০০টি সাধারণ SMS। এনক্রিপ্ট করে সংরক্ষণ। OTP, PIN ও পাসওয়ার্ডের বার্তা বাদ। আপনি মুছলে মুছে যাবে।"),13f,muted=true)
        // Deleting is offered only when at least one message is stored, and it runs only after
        // confirmation in the dialog.
        if(result.optInt("message_count")>0) button(l("Delete stored copy","জমা কপি মুছুন"),false){AlertDialog.Builder(this).setTitle(l("Delete the stored copy?","জমা কপি মুছবেন?")).setMessage(l("This deletes stored SMS from your account and stops syncing. Messages on this phone stay here.","অ্যাকাউন্টের জমা SMS মুছে সিঙ্ক বন্ধ হবে। ফোনের SMS থাকবে।")).setNegativeButton(l("Keep it","রেখে দিন"),null).setPositiveButton(l("Delete","মুছুন")){_,_->call("POST","/v1/sms/delete-all",JSONObject().put("confirm",true)){openSmsStorage()}}.show()}
        AgloUi.show(this, root)
    }
    private fun consent() { val box=AgloUi.column(this,20); AgloUi.addText(box, l("Ordinary SMS text, sender or recipient, and time will be uploaded to your AGLO account. Stored encrypted until you delete them. OTP, PIN and password messages are excluded.","সাধারণ SMS-এর লেখা, প্রেরক বা প্রাপকের নম্বর ও সময় আপনার AGLO অ্যাকাউন্টে যাবে। এনক্রিপ্ট করে রাখা হবে। OTP, PIN ও পাসওয়ার্ড বাদ।"),15f); val agree=CheckBox(this).apply{text=l("I agree to store ordinary SMS in my AGLO account","আমি সাধারণ SMS আমার AGLO অ্যাকাউন্টে রাখতে সম্মত।");contentDescription="Agree to SMS storage";setTextColor(AgloUi.ink(context))}; box.addView(agree)
        // Without SMS access the user is routed to messages instead of posting consent, so
        // enabling storage needs a second attempt after the role is granted.
        val dialog=AlertDialog.Builder(this).setTitle(l("Your messages. Your choice.","আপনার বার্তা। আপনার সিদ্ধান্ত।")).setView(box).setNegativeButton(l("Not now","এখন নয়"),null).setPositiveButton(l("Enable storage","সংরক্ষণ চালু করুন")){_,_->if(!canReadSms()) AgloUi.route(this,"messages") else call("POST","/v1/sms/consent",JSONObject().put("enabled",true).put("policy_version","sms-v1")){openSmsStorage()}}.create()
        // The positive button exists only after the dialog is shown, so it is disabled here and
        // then follows the checkbox.
        dialog.setOnShowListener{dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled=false; agree.setOnCheckedChangeListener{_,checked->dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled=checked}}
        dialog.show() }
    /**
     * Requires both the default SMS role (or, before Android Q, being the default SMS package) and
     * a granted READ_SMS permission.
     */
    private fun canReadSms()=(if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q)getSystemService(RoleManager::class.java).isRoleHeld(RoleManager.ROLE_SMS) else Telephony.Sms.getDefaultSmsPackage(this)==packageName)&&checkSelfPermission(Manifest.permission.READ_SMS)==PackageManager.PERMISSION_GRANTED
    private fun containsSecret(body:String):Boolean{
        // NFKC folds compatibility forms, format characters such as zero-width joiners are
        // dropped, and all digits become ASCII, so disguised keywords and Bengali-digit codes
        // still match below.
        val ascii=buildString{Normalizer.normalize(body,Normalizer.Form.NFKC).forEach{c->if(Character.getType(c)==Character.FORMAT.toInt())return@forEach;val digit=Character.digit(c,10);append(if(digit>=0)('0'.code+digit).toChar() else c)}}
        // Case-insensitive English, transliterated and Bengali keywords. Separators may sit
        // between the letters of otp and pin, so "O.T.P" and "P-I-N" match.
        val patterns=Regex("o[\\W_]*t[\\W_]*p|\\bp[\\W_]*i[\\W_]*n\\b|password|passcode|verification|one[\\s-]*time|security\\s*code|recovery|reset|\\bcode\\b|gopon|jachai|ওটিপি|পিন|পাসও|কোড|যাচাই|গোপন|ভেরিফ|পুনরুদ্ধার",RegexOption.IGNORE_CASE)
        // A message that is nothing but a 4–8 digit number, such as " 482913 ", is also treated as
        // a secret.
        return patterns.containsMatchIn(ascii)||Regex("\\s*[0-9]{4,8}\\s*").matches(ascii)
    }
    /**
     * busy is set directly because the scan does not go through call. The role check comes first
     * so its message still shows while another action is pending.
     */
    private fun syncSms(){ if(!canReadSms()){status.text="AGLO needs the default SMS role before syncing.";return}; if(busy)return; busy=true; status.text="Checking recent SMS on this phone…"; executor.execute{
        val messages=JSONArray(); var scanned=0; var excluded=0
        // Types 1 and 2 are inbox and sent messages, newest first, at most 200. Messages that are
        // blank, longer than 4096 characters, have an empty or over-80-character address, or look
        // like secrets are counted as excluded instead of queued.
        try{contentResolver.query(Telephony.Sms.CONTENT_URI,arrayOf(Telephony.Sms._ID,Telephony.Sms.ADDRESS,Telephony.Sms.BODY,Telephony.Sms.DATE,Telephony.Sms.TYPE),"${Telephony.Sms.TYPE} IN (1,2)",null,"${Telephony.Sms.DATE} DESC LIMIT 200")?.use{cursor->while(cursor.moveToNext()){val body=cursor.getString(2)?:"";val address=cursor.getString(1)?:"";scanned++;if(body.isBlank()||body.length>4096||address.isBlank()||address.length>80||containsSecret(body))excluded++ else messages.put(JSONObject().put("source_id",cursor.getLong(0).toString()).put("address",address).put("body",body).put("sent_at_ms",cursor.getLong(3)).put("direction",if(cursor.getInt(4)==Telephony.Sms.MESSAGE_TYPE_INBOX)"inbound" else "outbound"))}}
            // busy must be cleared before uploading, because call returns without doing anything
            // while busy is true.
            runOnUiThread{busy=false;if(!(isFinishing||isDestroyed))uploadSmsBatch(messages,0,scanned,excluded,0,0,0)}
        }catch(_:Exception){runOnUiThread{busy=false;if(!isDestroyed)status.text="Could not read SMS. Check the default SMS role, then retry."}}
    }}
    private fun uploadSmsBatch(messages:JSONArray,offset:Int,scanned:Int,excluded:Int,inserted:Int,duplicates:Int,updated:Int){
        // Reached once every batch has been accepted; it reports the totals gathered across the
        // chain.
        if(offset>=messages.length()){status.text="SMS sync complete · Scanned: $scanned · Stored: $inserted · Unchanged: $duplicates · Updated: $updated · Excluded: $excluded";return}
        // Slices at most 50 messages starting at offset. For example, 120 messages go out as 50,
        // 50 and 20 at offsets 0, 50 and 100.
        val batch=JSONArray(); for(index in offset until minOf(offset+50,messages.length()))batch.put(messages.getJSONObject(index))
        // Each server reply adds its counts to the running totals. Messages the server blocked are
        // added to excluded. A failed batch stops the chain, and call shows its error.
        call("POST","/v1/sms/sync",JSONObject().put("messages",batch)){result->uploadSmsBatch(messages,offset+batch.length(),scanned,excluded+result.optInt("blocked"),inserted+result.optInt("inserted"),duplicates+result.optInt("duplicates"),updated+result.optInt("updated"))}
    }

    /**
     * Drops the request if one is already running. Otherwise the success callback runs on the UI
     * thread and is skipped once the activity is finishing or destroyed.
     */
    private fun call(method: String, path: String, payload: JSONObject?, success: (JSONObject) -> Unit) { if (busy) return; busy = true; executor.execute {
        try { val result = api.request(method, path, payload); runOnUiThread { busy = false; if (!isFinishing && !isDestroyed) success(result) } }
        catch (error: Exception) { runOnUiThread { busy = false; if (!isFinishing && !isDestroyed) { if (error is AgloApi.Failure && error.status == 401) { session.writeToken(""); showGuest(); status.text = l("Please sign in again.", "আবার লগইন করুন।") } else if (::status.isInitialized) status.text = if (error is AgloApi.Failure) error.message else l("No connection. Your messages stay on this phone. Try again.", "সংযোগ নেই। ফোনের বার্তা থাকবে। আবার চেষ্টা করুন।") } } }
    } }
    /**
     * shutdownNow interrupts pending work, and the lifecycle checks in call and syncSms keep late
     * results from touching the destroyed screen.
     */
    override fun onDestroy() { timer?.cancel(); executor.shutdownNow(); super.onDestroy() }
}
