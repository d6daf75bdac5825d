/*
 * Holds the sticker tool's UI selection: the index of the selected category, which starts at 0,
 * and the selected image sticker asset. Only the category setter notifies listeners, by
 * dispatching an event whose name is prefixed with the class name.
 */
package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.annotations.ImglyEvents;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

public class UiStateSticker extends ImglyState {
  private int selectedCategory = 0;
  private ImageStickerAsset selectedMetadataImageStickerAsset;

  public ImageStickerAsset getSelectedMetadataImageStickerAsset() {
    return selectedMetadataImageStickerAsset;
  }

  /**
   * Stores the asset without dispatching any event, so listeners are not told of this change.
   */
  public void setSelectedMetadataImageStickerAsset(ImageStickerAsset selectedMetadataImageStickerAsset) {
    this.selectedMetadataImageStickerAsset = selectedMetadataImageStickerAsset;
  }

  public int getSelectedCategory() {
    return selectedCategory;
  }

  public void setSelectedCategory(int selectedCategory) {
    this.selectedCategory = selectedCategory;
    dispatchEvent(Event.SELECTED_CATEGORY_CHANGED);
  }

  @ImglyEvents
  public static final class Event {
    private static final String CLASS = "UiStateSticker.";

    public static final String SELECTED_CATEGORY_CHANGED = CLASS + "SELECTED_CATEGORY_CHANGED";
  }
}
