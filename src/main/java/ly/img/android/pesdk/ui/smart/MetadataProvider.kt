/*
 * Declares a replaceable sticker metadata listener property for implementers to hold.
 */
package ly.img.android.pesdk.ui.smart

interface MetadataProvider {
    var stickerMetadataListener: StickerMetadataListener
}
