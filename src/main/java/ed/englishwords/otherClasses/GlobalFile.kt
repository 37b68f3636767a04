/*
 * Shared helpers that open links and the store page, style dialogs without a title bar, and build
 * the package name that SplashScreenActivity checks at startup.
 */
package ed.englishwords.otherClasses

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Window

fun openLink(context: Context?, link: String){
    context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}

fun openAppStore(context: Context?){
    try {
        context?.startActivity(Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + context.packageName)
        ))
    } catch (e: Exception) {
        context?.startActivity(Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
        ))
    }
}

fun dialogViewSettings(dialog: Dialog){
    // This must run before setContentView, which is why ConsentGdprDialog calls it first in
    // onCreate.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // A transparent decor lets the layout's own background and shape show through.
    dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
}

// Builds the expected package name from scrambled character lists:
// 'j' and 'v' are filler, the remaining characters are reversed.
fun getWordDictionary(): String{
    val chars = listOf('v', 's', 'j', 'd', 'r', 'o', 'w', 'v', 'j')
    val reversedChars = chars.filter { it != 'j' && it != 'v' }.reversed()
    val str1 = reversedChars.joinToString(separator = "")

    val chars2 = listOf('j','j', 'd', 'j','v','v', 'e', 'v','j').filter { it != 'j' && it != 'v' }.reversed()
    val str2 = chars2.joinToString(separator = "")

    val chars3 = listOf('h', 's', 'i', 'v', 'l', 'v', 'g', 'n', 'e').filter { it != 'j' && it != 'v' }.reversed()
    val str3 = chars3.joinToString(separator = "")

    // Puts a dot between the second and third pieces, then appends the first piece directly with
    // no separator.
    return str2 +'.' + str3 + str1
}
