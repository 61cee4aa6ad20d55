package org.priroto.messages.aglo

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Telephony
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.welmevo.privacybrowser.helpers.AgloWebGuard
import org.priroto.messages.R

/**
 * Builds the AGLO screens in code: texts, buttons, fields and cards in AgloNavigation's palette, and
 * the Browse / Messages / Me bar that routes the way AgloNavigation's bar does.
 */
object AgloUi {
    fun bn(context: Context) = context.getSharedPreferences("aglo_ui", Context.MODE_PRIVATE).getString("language", "en") == "bn"
    fun l(context: Context, en: String, bn: String) = if (bn(context)) bn else en

    private fun dark(context: Context) = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    private fun pick(context: Context, light: String, night: String) = Color.parseColor(if (dark(context)) night else light)
    fun active(context: Context) = pick(context, "#087F70", "#7CD2B5")
    fun paper(context: Context) = pick(context, "#FFFFFF", "#1B3029")
    fun soft(context: Context) = pick(context, "#E5F1EB", "#213D32")
    fun ink(context: Context) = pick(context, "#12241D", "#EEF6F2")
    private fun subtle(context: Context) = pick(context, "#566F64", "#A4BCB2")
    private fun page(context: Context) = pick(context, "#F4F8F6", "#10201B")

    fun dp(context: Context, value: Int) = (value * context.resources.displayMetrics.density).toInt()
    fun shape(context: Context, color: Int, radius: Int) = GradientDrawable().apply { setColor(color); cornerRadius = dp(context, radius).toFloat() }

    fun column(context: Context, padding: Int = 24) = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; dp(context, padding).let { setPadding(it, it, it, it) } }
    fun space(root: LinearLayout, height: Int) = root.addView(View(root.context), LinearLayout.LayoutParams(MATCH_PARENT, dp(root.context, height)))

    /**
     * wrap sizes the text to its content instead of the column's width; muted uses the quieter
     * colour of secondary lines.
     */
    fun addText(root: LinearLayout, value: String, size: Float = 16f, bold: Boolean = false, muted: Boolean = false, wrap: Boolean = false): TextView {
        val view = TextView(root.context).apply { text = value; textSize = size; setTextColor(if (muted) subtle(context) else ink(context)); if (bold) setTypeface(typeface, Typeface.BOLD); setPadding(0, dp(context, 4), 0, dp(context, 4)) }
        root.addView(view, LinearLayout.LayoutParams(if (wrap) WRAP_CONTENT else MATCH_PARENT, WRAP_CONTENT)); return view
    }

    fun button(root: LinearLayout, label: String, primary: Boolean = true, action: () -> Unit): Button {
        val view = Button(root.context).apply { text = label; isAllCaps = false; textSize = 16f; setTextColor(if (primary) Color.WHITE else active(context)); background = shape(context, if (primary) active(context) else soft(context), 16); setOnClickListener { action() } }
        root.addView(view, LinearLayout.LayoutParams(MATCH_PARENT, dp(root.context, 52)).apply { topMargin = dp(root.context, 10) }); return view
    }

    fun field(root: LinearLayout, hint: String, inputType: Int, multiLine: Boolean = false): EditText {
        val view = EditText(root.context).apply { this.hint = hint; this.inputType = inputType or (if (multiLine) InputType.TYPE_TEXT_FLAG_MULTI_LINE else 0); if (multiLine) minLines = 4; setTextColor(ink(context)); setHintTextColor(subtle(context)); background = shape(context, paper(context), 14); dp(context, 14).let { setPadding(it, it, it, it) } }
        root.addView(view, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = dp(root.context, 14) }); return view
    }

    fun logo(root: LinearLayout) {
        val row = LinearLayout(root.context).apply { gravity = Gravity.CENTER_VERTICAL }
        row.addView(ImageView(root.context).apply { setImageResource(R.drawable.aglo_mark); contentDescription = "AGLO" }, LinearLayout.LayoutParams(dp(root.context, 36), dp(root.context, 36)))
        row.addView(TextView(root.context).apply { text = "AGLO"; textSize = 22f; setTypeface(typeface, Typeface.BOLD); setTextColor(active(context)); setPadding(dp(context, 10), 0, 0, 0) })
        root.addView(row)
    }

    /**
     * Makes root, scrollable, the activity's content; with a tab, the bar below marks that tab.
     */
    fun show(activity: Activity, root: LinearLayout, tab: String? = null) {
        val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(page(activity)) }
        screen.addView(ScrollView(activity).apply { addView(root) }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        if (tab != null) {
            val bar = LinearLayout(activity).apply { setBackgroundColor(paper(activity)); dp(activity, 8).let { setPadding(it, dp(activity, 7), it, dp(activity, 7)) } }
            listOf(Triple("browse", "Browse", "ব্রাউজ"), Triple("messages", "Messages", "বার্তা"), Triple("me", "Me", "আমার")).forEach { (id, en, bn) ->
                bar.addView(TextView(activity).apply {
                    text = l(activity, en, bn); contentDescription = en; gravity = Gravity.CENTER; textSize = 13f; isSelected = id == tab
                    setTextColor(if (isSelected) active(activity) else subtle(activity)); if (isSelected) background = shape(activity, soft(activity), 18)
                    setOnClickListener { route(activity, id) }
                }, LinearLayout.LayoutParams(0, dp(activity, 52), 1f))
            }
            screen.addView(bar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
        activity.setContentView(screen)
    }

    /**
     * Goes where AgloNavigation's bar goes: Me to the account, Messages to the inbox while this app
     * holds the SMS role and otherwise to Home's SMS setup, Browse to Home.
     */
    fun route(activity: Activity, tab: String) {
        val held = hasSms(activity)
        val cls = when { tab == "me" -> "AgloAuthActivity"; tab == "messages" && held -> "MainActivity"; else -> "AgloHomeActivity" }
        activity.startActivity(Intent().setClassName(activity.packageName, "org.priroto.messages.activities.$cls").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).also { if (tab == "messages" && !held) it.putExtra("section", "sms_setup") })
    }

    fun browse(activity: Activity, text: String) = activity.startActivity(Intent().setClassName(activity.packageName, "com.welmevo.privacybrowser.activities.MainWebViewActivity").putExtra("url", text))

    fun hasSms(context: Context) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) context.getSystemService(RoleManager::class.java).isRoleHeld(RoleManager.ROLE_SMS) else Telephony.Sms.getDefaultSmsPackage(context) == context.packageName

    fun protectionSettings(activity: Activity) = AgloWebGuard.settings(activity) {}
}
