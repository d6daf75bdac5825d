/*
 * Abstract Fragment that holds a replaceable sticker callback and an overridable close hook.
 */
package ly.img.android.pesdk.ui.sticker.custom

import androidx.fragment.app.Fragment
import ly.img.android.pesdk.backend.decoder.ImageSource

abstract class CustomStickersFragment : Fragment() {
    /**
     * Starts as a no-op, so selections before assignment do nothing.
     */
    var stickerSelectedListener: CustomStickerSelectedListener = object : CustomStickerSelectedListener {
        override fun onStickerSelected(stickerSource: ImageSource) {}
    }

    open fun onStickerPanelClosed() {}
}
