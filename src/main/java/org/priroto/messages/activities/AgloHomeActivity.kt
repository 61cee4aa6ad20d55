/*
 * A home screen in English or Bangla, with web search, shortcuts, a message-check card and an SMS
 * setup prompt. The screen is rebuilt from nothing by render() each time its inputs change: on
 * create, on a new intent, on resume, on a language switch and when a setup button is pressed. The
 * setup flag and the result of AgloUi.hasSms decide which screen is built. When setup is on and
 * hasSms is false, the SMS setup screen replaces the normal home screen.
 */
package org.priroto.messages.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout
import org.priroto.messages.aglo.AgloUi

class AgloHomeActivity : Activity() {
    private lateinit var body: LinearLayout
    /**
     * Set from the "section" extra being exactly "sms_setup" and by the setup buttons; it has no
     * effect once hasSms returns true.
     */
    private var setup = false

    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); setup = intent.getStringExtra("section") == "sms_setup"; render() }
    /**
     * setIntent makes later reads of intent see this new intent rather than the one that first
     * launched the activity.
     */
    override fun onNewIntent(value: Intent) { super.onNewIntent(value); setIntent(value); setup = value.getStringExtra("section") == "sms_setup"; render() }
    /**
     * The check skips a render if body was never assigned. Re-rendering here shows any change in
     * SMS status after returning from another screen.
     */
    override fun onResume() { super.onResume(); if (::body.isInitialized) render() }

    private fun render() {
        // Each render starts from a new column, so the old views are dropped and nothing is added
        // twice; smsSetup writes into this field, so it must be assigned first.
        body = AgloUi.column(this)
        // The setup screen is shown under the "messages" tab, and the return skips building the
        // home screen.
        if (setup && !AgloUi.hasSms(this)) { smsSetup(); AgloUi.show(this,body,"messages"); return }
        val top = LinearLayout(this).apply{gravity=Gravity.CENTER_VERTICAL}
        val branding = AgloUi.column(this,0); AgloUi.logo(branding)
        top.addView(branding,LinearLayout.LayoutParams(0,WRAP_CONTENT,1f))
        // The label names the language the tap switches to. Tapping saves the opposite code ("en"
        // or "bn") under "language" in the "aglo_ui" preferences, then re-renders so every
        // AgloUi.l string is picked again.
        top.addView(Button(this).apply{text=if(AgloUi.bn(this@AgloHomeActivity))"English" else "বাংলা";isAllCaps=false;setTextColor(AgloUi.active(context));setBackgroundColor(Color.TRANSPARENT);setOnClickListener{getSharedPreferences("aglo_ui",MODE_PRIVATE).edit().putString("language",if(AgloUi.bn(this@AgloHomeActivity))"en" else "bn").apply();render()}})
        body.addView(top)
        AgloUi.space(body,32)
        AgloUi.addText(body,AgloUi.l(this,"Your everyday companion","আপনার প্রতিদিনের সঙ্গী"),14f,wrap=true)
        AgloUi.addText(body,AgloUi.l(this,"A little more\npeace of mind.","আরও একটু\nনিশ্চিন্ত থাকুন।"),32f,true)
        val url=AgloUi.field(body,AgloUi.l(this,"Search or enter address","খুঁজুন বা ঠিকানা লিখুন"),InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI)
        // Returning false for blank input leaves the editor action unconsumed, so the keyboard
        // behaves as it normally would.
        url.setOnEditorActionListener{_,_,_->if(url.text.isNotBlank()){AgloUi.browse(this,url.text.toString());true}else false}
        AgloUi.button(body,AgloUi.l(this,"Search the web","ওয়েবে খুঁজুন")){if(url.text.isBlank())url.error=AgloUi.l(this,"Enter a search or address","খোঁজার শব্দ বা ঠিকানা লিখুন") else AgloUi.browse(this,url.text.toString())}
        val row=LinearLayout(this).apply{gravity=Gravity.CENTER;orientation=LinearLayout.HORIZONTAL}
        // The index in each Triple chooses the target. 0 opens the bookmarks screen by class name,
        // and 1 opens the main web view with REORDER_TO_FRONT so any existing instance comes
        // forward. Any other index opens AgloCheckActivity. Width 0 with weight 1 splits the row
        // into three equal parts.
        listOf(Triple("Saved","সংরক্ষিত",0),Triple("Tabs","ট্যাব",1),Triple("Check link","লিংক যাচাই",2)).forEach{(en,bn,a)->row.addView(Button(this).apply{text=AgloUi.l(this@AgloHomeActivity,en,bn);isAllCaps=false;textSize=13f;setTextColor(AgloUi.active(context));background=AgloUi.shape(context,AgloUi.soft(context),16);setOnClickListener{startActivity(when(a){0->Intent().setClassName(packageName,"com.welmevo.privacybrowser.activities.BookmarksActivity");1->Intent().setClassName(packageName,"com.welmevo.privacybrowser.activities.MainWebViewActivity").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);else->Intent(this@AgloHomeActivity,AgloCheckActivity::class.java)})}},LinearLayout.LayoutParams(0,AgloUi.dp(this,52),1f).apply{setMargins(AgloUi.dp(this@AgloHomeActivity,3),AgloUi.dp(this@AgloHomeActivity,18),AgloUi.dp(this@AgloHomeActivity,3),0)})}
        body.addView(row); AgloUi.space(body,25)
        val card=AgloUi.column(this,18); card.background=AgloUi.shape(this,AgloUi.soft(this),20)
        // Turning on setup and re-rendering lands in the early-return branch of render, because
        // hasSms is false here.
        if(!AgloUi.hasSms(this)){AgloUi.addText(card,AgloUi.l(this,"Bring your messages together","সব বার্তা এক জায়গায়"),19f,true);AgloUi.addText(card,AgloUi.l(this,"Read, send and manage SMS in AGLO. Check a suspicious message when you need a second opinion.","AGLO-তে SMS পড়ুন, পাঠান ও গুছিয়ে রাখুন। সন্দেহ হলে বার্তা যাচাই করুন।"),14f,wrap=true);AgloUi.button(card,AgloUi.l(this,"Choose AGLO for SMS","SMS-এর জন্য AGLO বেছে নিন")){setup=true;render()};AgloUi.button(card,AgloUi.l(this,"Check a message without SMS access","SMS অনুমতি ছাড়াই বার্তা যাচাই"),false){startActivity(Intent(this,AgloCheckActivity::class.java))}}
        else{AgloUi.addText(card,AgloUi.l(this,"Unsure about a message?","কোনো বার্তা নিয়ে সন্দেহ?"),19f,true);AgloUi.addText(card,AgloUi.l(this,"Get a quick AI-assisted explanation before you open a link or share information.","লিংক খোলা বা তথ্য দেওয়ার আগে AI-এর ব্যাখ্যা দেখুন।"),14f,wrap=true);AgloUi.button(card,AgloUi.l(this,"Check a message or link","বার্তা বা লিংক যাচাই")){startActivity(Intent(this,AgloCheckActivity::class.java))}}
        body.addView(card); AgloUi.space(body,18)
        val p=AgloUi.column(this,18); p.background=AgloUi.shape(this,AgloUi.paper(this),20); AgloUi.addText(p,AgloUi.l(this,"Web protection","ওয়েব সুরক্ষা"),19f,true); AgloUi.addText(p,AgloUi.l(this,"Automatically check webpage risks","ওয়েবপেজের ঝুঁকি স্বয়ংক্রিয়ভাবে যাচাই করুন"),14f,wrap=true); AgloUi.button(p,AgloUi.l(this,"Protection settings","সুরক্ষা সেটিংস"),false){AgloUi.protectionSettings(this)}; body.addView(p)
        AgloUi.space(body,18); AgloUi.addText(body,AgloUi.l(this,"Keep your wallet PIN to yourself.","আপনার ওয়ালেট PIN গোপন রাখুন।"),14f,wrap=true)
        // The normal home screen is shown under the "browse" tab.
        AgloUi.show(this,body,"browse")
    }

    /**
     * Adds views to body, so it expects the new, empty column made by render.
     */
    private fun smsSetup() {
        AgloUi.logo(body); AgloUi.space(body,28); AgloUi.addText(body,AgloUi.l(this,"Your messages,\nall together.","সব বার্তা,\nএক জায়গায়।"),32f,true)
        AgloUi.addText(body,AgloUi.l(this,"Choose AGLO as your default SMS app to read, send and receive messages here. Your existing messages stay on this phone.","এখানে বার্তা পড়তে, পাঠাতে ও পেতে AGLO-কে ডিফল্ট SMS অ্যাপ করুন। পুরনো বার্তা ফোনেই থাকবে।"))
        AgloUi.space(body,12)
        AgloUi.addText(body,AgloUi.l(this,"Android will ask you to confirm. SMS storage remains off until you choose to enable it.","Android আপনার পছন্দ নিশ্চিত করবে। আপনি চালু না করলে SMS সংরক্ষণ বন্ধ থাকবে।"),14f,wrap=true)
        // SplashActivity is started here; when the user comes back, onResume re-renders and the
        // result reflects the current value of hasSms.
        AgloUi.button(body,AgloUi.l(this,"Choose AGLO for SMS","SMS-এর জন্য AGLO বেছে নিন")){startActivity(Intent(this,SplashActivity::class.java))}
        // Clearing setup before render brings back the normal home screen.
        AgloUi.button(body,AgloUi.l(this,"Not now · keep browsing","এখন নয় · ব্রাউজ করুন"),false){setup=false;render()}
        AgloUi.button(body,AgloUi.l(this,"Check a pasted message instead","পেস্ট করা বার্তা যাচাই করুন"),false){startActivity(Intent(this,AgloCheckActivity::class.java))}
    }
}
