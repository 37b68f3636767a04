/*
 * Shows a borderless information dialog with three actions: close it, open the app's store page
 * through openAppStore, or open the privacy policy page through openLink. All wiring happens in
 * onCreate, which Dialog runs the first time show() is called.
 */
package ed.englishwords

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatDelegate
import ed.englishwords.databinding.DialogInformationBinding
import ed.englishwords.otherClasses.openAppStore
import ed.englishwords.otherClasses.openLink

class InformationDialog(context: Context) : Dialog(context) {
    private lateinit var binding: DialogInformationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        binding = DialogInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backBtn?.setOnClickListener { dismiss() }
        binding.playStorePageBtn.setOnClickListener { openAppStore(context) }
        binding.privacyPolicyBtn?.setOnClickListener {
            openLink(context, "https://policy.example/privacy-policy")
        }

    }
}
