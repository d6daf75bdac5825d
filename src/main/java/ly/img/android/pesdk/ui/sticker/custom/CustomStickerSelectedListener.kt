/*
 * Callback that receives the ImageSource of a chosen sticker.
 */
package ly.img.android.pesdk.ui.sticker.custom

import ly.img.android.pesdk.backend.decoder.ImageSource

interface CustomStickerSelectedListener {
    fun onStickerSelected(stickerSource: ImageSource)
}
