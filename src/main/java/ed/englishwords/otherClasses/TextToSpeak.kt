/*
 * Wraps an English text-to-speech engine that is created when the object is constructed. When the
 * engine reports readiness, onInit sets a slower rate and English on a background thread, and it
 * opens the TTS data installer if English is missing or unsupported. toSpeech speaks each text on
 * its own thread, and shutDown releases the engine.
 */
package ed.englishwords.otherClasses

import android.content.Context
import android.content.Intent
import android.os.Build
import android.speech.tts.TextToSpeech

import java.util.Locale

@Suppress("DEPRECATION")
	class TextToSpeak(private val context: Context?) : TextToSpeech.OnInitListener {
	/**
	 * Passing this registers onInit as the callback the engine calls once it is ready.
	 */
	private val tts: TextToSpeech? = TextToSpeech(context, this)
	
	companion object {
		// Normal speech rate is 1.0, so 0.7 speaks at 70 percent speed.
		private const val defaultSpeechRate = 0.7f
	}
	
	override fun onInit(status: Int) {
		Thread(
			Runnable {
				try {
					if (status == TextToSpeech.SUCCESS) {
						tts?.setSpeechRate(defaultSpeechRate)
						tts?.language = Locale.ENGLISH
						val result = tts?.setLanguage(Locale.ENGLISH)
						if (result == TextToSpeech.LANG_MISSING_DATA ||
							result == TextToSpeech.LANG_NOT_SUPPORTED
						) {
							val intent = Intent()
							intent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
							context?.startActivity(intent)
							tts?.language = Locale.ENGLISH
						}
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		).start()
	}
	
	fun shutDown() {
		tts?.shutdown()
	}
	
	/**
	 * QUEUE_FLUSH cuts off any speech in progress; API 21 and later use the four-argument speak,
	 * and older versions use the deprecated one the annotation suppresses.
	 */
	fun toSpeech(text: String?) {
		Thread(
			Runnable {
				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
					} else {
						tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		).start()
	}
}
