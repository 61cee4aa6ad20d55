/*
 * Wraps the activity's existing content in a vertical layout and adds a status line and a
 * three-item bottom tab bar beneath it. attach() takes the content view's first child out of the
 * content frame, puts it in the new root, builds the bar with hand-drawn icons and labels, and
 * sets the root back into the frame. Each tab's click picks a target activity by class name; for
 * the messages tab the choice depends on whether the app holds the SMS role when tapped. The bar's
 * bottom padding follows the navigation-bar inset, and the status line opens guard settings and
 * then asks the page's guard to recheck.
 */
package com.welmevo.privacybrowser.helpers

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Telephony
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.TextView

import com.welmevo.privacybrowser.R
import com.welmevo.privacybrowser.views.NestedScrollWebView

object AgloNavigation {
    fun attach(a: Activity) {
        val host = a.findViewById<ViewGroup>(android.R.id.content)
        // Returns without changes when the content frame is still empty, so attach must run after
        // the content view is set; the child is removed first because a view can have only one
        // parent.
        val child = host.getChildAt(0) ?: return
        host.removeView(child)

        val dark = (a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        val accent = Color.parseColor(if (dark) "#7CD2B5" else "#087F70")
        val subtle = Color.parseColor(if (dark) "#A4BCB2" else "#566F64")
        val surface = Color.parseColor(if (dark) "#1B3029" else "#FFFFFF")
        val root = LinearLayout(a).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the content all height left over after the status line
            // and bar take their wrapped heights.
            addView(child, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        }
        val bar = LinearLayout(a).apply {
            setBackgroundColor(surface)
            setPadding(a.dp(8), a.dp(7), a.dp(8), a.dp(7))
        }
        // Any stored value other than "bn", including a missing key (default "en"), gives the
        // English labels.
        val bn = a.getSharedPreferences("aglo_ui", Context.MODE_PRIVATE).getString("language", "en") == "bn"
        listOf("Browse" to "ব্রাউজ", "Messages" to "বার্তা", "Me" to "আমার").forEachIndexed { i, it ->
            val id = listOf("browse", "messages", "me")[i]
            val selected = i == 0
            val icon = if (selected) accent else subtle
            bar.addView(LinearLayout(a).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                contentDescription = it.first
                isFocusable = true
                isClickable = true
                // Only the first item gets the rounded highlight and accent colour; the others use
                // the subtle colour.
                if (selected) background = GradientDrawable().apply {
                    setColor(Color.parseColor(if (dark) "#213D32" else "#E5F1EB"))
                    cornerRadius = a.dp(18).toFloat()
                }
                // Icon drawn on a 24-unit grid scaled to the view width.
                addView(object : View(a) {
                    override fun onDraw(c: Canvas) {
                        super.onDraw(c)
                        c.save()
                        // The 24-unit grid becomes pixels by width/24; at density 2 the view is 46
                        // px wide, so the factor is about 1.92 and the radius-9 circle draws about
                        // 17 px.
                        c.scale(width / 24f, width / 24f)
                        val p = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
                            color = icon
                            style = Paint.Style.STROKE
                            strokeWidth = 1.8f
                            strokeCap = Paint.Cap.ROUND
                            strokeJoin = Paint.Join.ROUND
                        }
                        when (id) {
                            "browse" -> {
                                c.drawCircle(12f, 12f, 9f, p)
                                c.drawPath(Path().apply {
                                    moveTo(16f, 8f); lineTo(13.5f, 13.5f); lineTo(8f, 16f)
                                    lineTo(10.5f, 10.5f); close()
                                }, p)
                            }
                            "messages" -> {
                                c.drawRoundRect(3f, 4f, 21f, 18f, 5f, 5f, p)
                                c.drawPath(Path().apply { moveTo(6f, 18f); lineTo(5f, 22f); lineTo(11f, 18f) }, p)
                            }
                            else -> {
                                c.drawCircle(12f, 7f, 4f, p)
                                // Sweeping 180 degrees from 180 traces the upper half of an oval
                                // whose top is y 13 and centre y 21, which gives the shoulders
                                // under the head circle.
                                c.drawArc(4f, 13f, 20f, 29f, 180f, 180f, false, p)
                            }
                        }
                        c.restore()
                    }
                }, LinearLayout.LayoutParams(a.dp(23), a.dp(23)))
                addView(TextView(a).apply {
                    text = if (bn) it.second else it.first
                    textSize = 12f
                    setTextColor(icon)
                    gravity = Gravity.CENTER
                    setPadding(
                        0,
                        a.dp(4),
                        0,
                        0,
                    )
                })
                setOnClickListener {
                    // The role is read on each tap, so a change made after attach still picks the
                    // right target.
                    val held = a.smsRoleHeld()
                    val cls = when {
                        id == "me" -> "AgloAuthActivity"
                        id == "messages" && held -> "MainActivity"
                        else -> "AgloHomeActivity"
                    }
                    // The class is resolved inside this app's package, and REORDER_TO_FRONT brings
                    // an existing instance forward instead of stacking a new one.
                    a.startActivity(
                        Intent().setClassName(a.packageName, "org.priroto.messages.activities.$cls")
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            .also { intent ->
                                if (id == "messages" && !held) {
                                    // Only a messages tap without the SMS role adds this extra to
                                    // the home activity intent.
                                    intent.putExtra("section", "sms_setup")
                                }
                            },
                    )
                }
            }, LinearLayout.LayoutParams(0, a.dp(59), 1f))
        }
        bar.setOnApplyWindowInsetsListener { v, insets ->
            val bottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insets.getInsets(WindowInsets.Type.navigationBars()).bottom
            } else @Suppress("DEPRECATION") insets.systemWindowInsetBottom
            // The navigation inset is added to the base 7 dp; at density 2 with a 48 px inset the
            // bottom padding is 14 + 48 = 62 px. The insets are returned unconsumed.
            v.setPadding(a.dp(8), a.dp(7), a.dp(8), a.dp(7) + bottom)
            insets
        }
        root.addView(TextView(a).apply {
            tag = "aglo_protection_status"
            // The text is set once, at attach time, from the guard's cloud setting.
            text = if (AgloWebGuard.cloud(a)) {
                "AI protection on · checks run automatically"
            } else {
                "On-device checks · AI optional"
            }
            textSize = 11f
            setTextColor(subtle)
            setBackgroundColor(surface)
            gravity = Gravity.CENTER
            setPadding(a.dp(8), a.dp(5), a.dp(8), a.dp(5))
            setOnClickListener {
                AgloWebGuard.settings(a) {
                    (child.findViewById<View>(R.id.pb_nestedscroll_webview) as? NestedScrollWebView)
                        ?.agloGuard?.recheck()
                }
            }
        }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // Added after the status line, so the order from top to bottom is content, status line,
        // bar.
        root.addView(bar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        host.addView(root, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    /**
     * Truncates rather than rounds: 7 dp at density 2.625 is 18.375, so 18 px.
     */
    private fun Activity.dp(v: Int) = (v * resources.displayMetrics.density).toInt()
    /**
     * From Android Q the role manager answers directly; on older versions the app counts as
     * holding the role only when it is the default SMS package.
     */
    private fun Activity.smsRoleHeld() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        getSystemService(RoleManager::class.java).isRoleHeld(RoleManager.ROLE_SMS)
    } else {
        Telephony.Sms.getDefaultSmsPackage(this) == packageName
    }
}
