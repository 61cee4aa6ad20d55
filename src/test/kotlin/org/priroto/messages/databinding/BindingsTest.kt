/*
 * Checks under Robolectric that generated view bindings inflate with the app theme and name a
 * missing required view. The first test finds each binding class by name, inflates it, and checks
 * that every public field is set and every nested binding's root lies inside the outer root. The
 * second test removes one view and expects bind to fail with that view's ID.
 */
package org.priroto.messages.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.priroto.messages.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * A getter, so each use builds a new inflater over the application wrapped in AppTheme,
     * against which the layouts' theme attributes resolve.
     */
    private val inflater get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test fun everyBindingInflatesItsLayoutAndBindsEachView() {
        val names = listOf("ActivityConversationDetails", "ActivitySettings", "ActivityThread", "ActivityVcardViewer", "DialogAddBlockedKeyword",
            "DialogDeleteConfirmation", "DialogExportBlockedKeywords", "DialogGroupMessageSend", "DialogImportMessages", "DialogInvalidNumber",
            "DialogMessageDetails", "DialogSelectText", "ItemAttachmentAudio", "ItemAttachmentAudioPreview", "ItemAttachmentDocument",
            "ItemAttachmentDocumentPreview", "ItemAttachmentMediaPreview", "ItemAttachmentVcard", "ItemAttachmentVcardPreview", "ItemConversation")
        for (name in names) {
            val type = Class.forName("org.priroto.messages.databinding.${name}Binding")
            // A listed name whose class or static inflate(LayoutInflater) method does not exist
            // throws here, which fails the test.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertNotNull(name, binding.root)
            for (field in type.fields) {
                val value = field.get(binding)
                assertNotNull("$name.${field.name}", value)
                // A nested binding wraps the included layout's root, which sits inside this layout.
                if (value is ViewBinding) assertTrue("$name.${field.name}", generateSequence(value.root) { it.parent as? android.view.View }.any { it === binding.root })
            }
        }
    }

    @Test fun aMissingViewIsNamedInTheError() {
        val root = inflater.inflate(R.layout.item_conversation, null) as ViewGroup
        root.removeView(root.findViewById(R.id.conversation_date))
        // fail() throws an AssertionError, which this catch does not take, so a bind that succeeds
        // fails the test.
        try { ItemConversationBinding.bind(root); fail() } catch (error: NullPointerException) {
            // Only the end of the resource name is matched, so whatever package name precedes
            // ":id/" passes.
            assertTrue(error.message, error.message!!.startsWith("Missing required view with ID: ") && error.message!!.endsWith(":id/conversation_date"))
        }
    }
}
