/*
 * Boots the app the way the launcher would and reports what its first screen shows, for looking at
 * by hand rather than asserting. It starts AgloBackendStub and points the app at it through the
 * aglo.api system property. It then resolves the MAIN/LAUNCHER activity through the PackageManager
 * and builds it with setup(). Finally it prints each shown text, hint or content description and
 * renders the decor view into a PNG. The finally block clears the JVM-wide property and stops the
 * backend even when a step throws.
 */
package org.priroto.messages

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.priroto.messages.stub.AgloBackendStub
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric as the launcher would, with the backend stand-in on this machine:
 * prints the texts on the screen and writes target/aglo-screen.png. Run it with
 * `mvn -B test -Dtest=AgloLauncher` (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgloLauncher {
    @Test fun start() {
        val backend = AgloBackendStub().start()
        // Set before the activity is built, so anything started during setup already sees the
        // stub's address.
        System.setProperty("aglo.api", backend.url)
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // The !! ends the run at once if the manifest declares no launcher activity in this
            // package.
            val activity = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
            // The resolved class name is put on the launch intent, so the activity receives the
            // intent a launcher would send.
            val screen = Robolectric.buildActivity(Class.forName(activity.name) as Class<out android.app.Activity>, launch.setClassName(app, activity.name)).setup().get()
            println("AGLO started ${activity.name} (backend stand-in at ${backend.url})")
            val root = screen.window.decorView
            // isShown keeps only views whose whole ancestor chain is visible. A text view with
            // text prints that text with line breaks flattened. An empty one prints its hint, and
            // any other view prints its content description. Selected views are marked.
            views(root).filter { it.isShown }.forEach { view ->
                when { view is TextView && view.text.isNotEmpty() -> println("  " + view.text.toString().replace("\n", " ") + if (view.isSelected) "   [selected]" else "")
                       view is TextView && view.hint != null -> println("  [${view.hint}]")
                       view !is TextView && view.contentDescription != null -> println("  [${view.contentDescription}]") }
            }
            // The bitmap takes the decor view's laid-out size; NATIVE graphics mode is what lets
            // draw() produce real pixels under Robolectric.
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            // PNG is lossless, so the quality of 100 has no effect; the path is relative to the
            // working directory.
            File("target/aglo-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen written to target/aglo-screen.png")
        } finally { System.clearProperty("aglo.api"); backend.stop() }
    }
}
