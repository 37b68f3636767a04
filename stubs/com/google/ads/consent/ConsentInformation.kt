// Stand-in for Google's consent SDK, which is not rebuilt here. Its location lookup needs Google's
// server, which can't be reached, so the location stays unknown, and unknown counts as EEA.
package com.google.ads.consent

import android.content.Context

class ConsentInformation private constructor() {
    val isRequestLocationInEeaOrUnknown: Boolean
        get() = true

    companion object {
        fun getInstance(context: Context) = ConsentInformation()
    }
}
