package ed.englishwords

import android.content.Context
import android.os.Looper
import ed.englishwords.otherClasses.InterstitialAdLoader
import ed.englishwords.otherClasses.MySQLiteOpenHelper
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Each test starts as a fresh install: the database path and the pending ad live in companion
 * objects, which outlive a test in Robolectric's shared sandbox.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Context get() = RuntimeEnvironment.getApplication()
    val prefs get() = app.getSharedPreferences("ed.englishwords.data", Context.MODE_PRIVATE)

    @Before
    fun freshInstall() {
        ReflectionHelpers.setStaticField(MySQLiteOpenHelper::class.java, "DB_PATH", null)
        ReflectionHelpers.setStaticField(MySQLiteOpenHelper::class.java, "db", null)
        InterstitialAdLoader.loadedAd = false
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs [action], waits for the threads that it starts (the app's own background work), then
     * runs what they posted to the main thread.
     */
    fun <T> joiningThreads(action: () -> T): T {
        val before = Thread.getAllStackTraces().keys
        val result = action()
        for (thread in Thread.getAllStackTraces().keys - before) {
            if (thread.name.startsWith("Thread-")) thread.join(20_000)
        }
        idle()
        return result
    }
}
