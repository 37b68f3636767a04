/*
 * A dialog that explains data use, links to the privacy policy and records consent. On agree it
 * writes GDPR_consent as true to the app's ".data" preferences, the file SplashScreenActivity
 * reads, and then dismisses. The dismiss listener set by the caller carries on from there.
 */
package ed.englishwords.otherClasses

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import ed.englishwords.databinding.ConsentGdprDialogBinding

class ConsentGdprDialog(context: Context) : Dialog(context){
    private var binding: ConsentGdprDialogBinding? = null

    /**
     * prefs lives in the companion, so every instance shares it and each onCreate reassigns it.
     */
    private companion object {
        private const val privacyPolicyUrl = "https://privacy.example/policy"
        private var prefs : SharedPreferences? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogViewSettings(this)
        // Tapping outside does not close the dialog; Back still cancels it, which dismisses
        // without storing consent.
        setCanceledOnTouchOutside(false)
        binding = ConsentGdprDialogBinding.inflate(layoutInflater)
        setContentView(binding?.root ?: View(context))

        prefs = getContext()?.getSharedPreferences(getContext().packageName + ".data", Context.MODE_PRIVATE)

        // The layout text must contain the PPLINK marker, which becomes an HTML anchor; without
        // the marker the text shows unchanged and has no link.
        var bindingText = binding?.sumPrivacy?.text.toString()
        bindingText = bindingText.replace(
            "PPLINK",
            " for more information please read <a href='$privacyPolicyUrl'>Privacy policy</a>."
        )
        binding?.sumPrivacy?.text = Html.fromHtml(bindingText)
        binding?.sumPrivacy?.isClickable = true
        // LinkMovementMethod makes the anchor inside the text respond to taps.
        binding?.sumPrivacy?.movementMethod = LinkMovementMethod.getInstance()
        binding?.AgreeBtn?.setOnClickListener {
            prefs?.edit()?.putBoolean("GDPR_consent", true)?.apply()
            dismiss()
        }
        // Opening the policy leaves the dialog open and consent unrecorded.
        binding?.PPBtn?.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)))
        }
    }
}
