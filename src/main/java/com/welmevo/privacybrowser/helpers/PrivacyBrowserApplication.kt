package com.welmevo.privacybrowser.helpers

import android.app.Application

class PrivacyBrowserApplication : Application() {
    companion object {
        // `instance` is the running application, used by helpers such as `BookmarksDatabaseHelper` that need a context before any activity exists.
        lateinit var instance: PrivacyBrowserApplication
    }

    /**
     * Store the instance when the application is created.
     */
    override fun onCreate() {
        // Run the default commands.
        super.onCreate()

        // Store the application instance.
        instance = this
    }
}
