/*
 * Decides once per install whether the user counts as in the EEA, and supplies the plain AdRequest
 * used for AdMob loads.
 */
package ed.englishwords.otherClasses

import android.content.Context
import com.google.ads.consent.ConsentInformation
import com.google.android.gms.ads.AdRequest

class ConsentUpdate(private val context: Context?) {
    private val prefs = context?.getSharedPreferences(context.packageName + ".data", Context.MODE_PRIVATE)

    fun checkEEA(): Boolean{
        var isUserEEA: Boolean
        // After the first check the stored answer is reused, so a later change of location is
        // never seen.
        if (prefs != null && prefs.getBoolean("isChecked", false)) {
            isUserEEA = prefs.getBoolean("isUserFromEEA", false)
        } else {
            if(context != null) {
                isUserEEA =
                    ConsentInformation.getInstance(context)?.isRequestLocationInEeaOrUnknown ?: false
                // The result is stored before the isChecked flag, both through apply; a null
                // context returns false and caches nothing.
                prefs?.edit()?.putBoolean("isUserFromEEA", isUserEEA)?.apply()
                prefs?.edit()?.putBoolean("isChecked", true)?.apply()
            }
            else{
                isUserEEA = false
            }
        }
        return isUserEEA;
    }

    fun adRequest() : AdRequest{
        return AdRequest.Builder().build()
    }
}
