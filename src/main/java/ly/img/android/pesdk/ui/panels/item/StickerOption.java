/*
 * Builds the buttons of the sticker option panel from one integer id. The constructor looks up a
 * label through getNameRes and an icon through getThumbnailResId, and both switch over the
 * StickerOptionToolPanel constants. isSelectable also decides from the id, so label, icon and
 * selection behaviour all follow from that one value. Parceling adds no state beyond what the
 * superclass writes. StickerColorOption reuses the constructor and so inherits its limits on ids.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.sticker.R;

/**
 * Option item for a sticker.
 *
 */
public class StickerOption extends OptionItem {

    /**
     * The lookups are static because their results must go to super before the instance exists.
     * Example: OPTION_FLIP_H yields the flipH label and the horizontal flip icon.
     */
    public StickerOption(int id) {
        // Both lookups throw for an unsupported id. OPTION_ADD has a name but no thumbnail, so this
        // constructor throws for it as well.
        super(id, getNameRes(id), ImageSource.create(getThumbnailResId(id)));
    }

    /**
     * Maps an option id to its label. The two color options share the color label; OPTION_REMOVE_BG
     * and unknown ids are unsupported and throw.
     */
    public static int getNameRes(int id) {
        // This switch accepts more ids than getThumbnailResId does. A caller needing only a label
        // can therefore call it directly for OPTION_ADD, OPTION_REDO or OPTION_UNDO.
        switch (id) {
            case StickerOptionToolPanel.OPTION_ADD:
                return R.string.pesdk_sticker_button_add;
            case StickerOptionToolPanel.OPTION_COLOR_SOLID:
            case StickerOptionToolPanel.OPTION_COLOR_COLORIZED:
                return R.string.pesdk_sticker_button_color;
            case StickerOptionToolPanel.OPTION_FLIP_H:
                return R.string.pesdk_sticker_button_flipH;
            case StickerOptionToolPanel.OPTION_FLIP_V:
                return R.string.pesdk_sticker_button_flipV;
            case StickerOptionToolPanel.OPTION_STRAIGHTEN:
                return R.string.pesdk_sticker_button_straighten;
            case StickerOptionToolPanel.OPTION_TO_FRONT:
                return R.string.pesdk_sticker_button_bringToFront;
            case StickerOptionToolPanel.OPTION_DELETE:
                return R.string.pesdk_sticker_button_delete;
            case StickerOptionToolPanel.OPTION_REDO:
                // The redo and undo labels come from the shared ui module's common strings rather
                // than the sticker module's strings.
                return ly.img.android.pesdk.ui.R.string.pesdk_common_button_redo;
            case StickerOptionToolPanel.OPTION_UNDO:
                return ly.img.android.pesdk.ui.R.string.pesdk_common_button_undo;
            case StickerOptionToolPanel.OPTION_CONTRAST:
                return R.string.pesdk_sticker_button_contrast;
            case StickerOptionToolPanel.OPTION_SATURATION:
                return R.string.pesdk_sticker_button_saturation;
            case StickerOptionToolPanel.OPTION_BRIGHTNESS:
                return R.string.pesdk_sticker_button_brightness;
            case StickerOptionToolPanel.OPTION_OPACITY:
                return R.string.pesdk_sticker_button_opacity;
            case StickerOptionToolPanel.OPTION_REPLACE:
                return R.string.pesdk_sticker_button_replace;
            case StickerOptionToolPanel.OPTION_DURATION:
                return R.string.pesdk_sticker_button_duration;
            default:
                // The message includes the id, so the rejected value shows in the stack trace.
                throw new RuntimeException("Option not supported id:" + id);
        }
    }

    /**
     * Maps an option id to its icon. There is no case for OPTION_ADD, OPTION_REDO, OPTION_UNDO,
     * OPTION_REMOVE_BG or unknown ids, so those ids throw here.
     */
    public static int getThumbnailResId(int id) {
        // Icons mostly come from the shared ui module; contrast, saturation and brightness use the
        // sticker module's own drawables.
        switch (id) {
            case StickerOptionToolPanel.OPTION_COLOR_SOLID:
            case StickerOptionToolPanel.OPTION_COLOR_COLORIZED:
                // Both color options get the same base icon. StickerColorOption overrides
                // getThumbnailBitmap to return a bitmap filled with its current color instead.
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_default_color_bg;
            case StickerOptionToolPanel.OPTION_FLIP_H:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_flip_horizontal;
            case StickerOptionToolPanel.OPTION_FLIP_V:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_flip_vertical;
            case StickerOptionToolPanel.OPTION_STRAIGHTEN:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_straighten;
            case StickerOptionToolPanel.OPTION_TO_FRONT:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_to_front;
            case StickerOptionToolPanel.OPTION_DELETE:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_delete;
            case StickerOptionToolPanel.OPTION_CONTRAST:
                return R.drawable.imgly_icon_option_sticker_contrast;
            case StickerOptionToolPanel.OPTION_SATURATION:
                return R.drawable.imgly_icon_option_sticker_saturation;
            case StickerOptionToolPanel.OPTION_BRIGHTNESS:
                return R.drawable.imgly_icon_option_sticker_brightness;
            case StickerOptionToolPanel.OPTION_OPACITY:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_opacity;
            case StickerOptionToolPanel.OPTION_REPLACE:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_replace;
            case StickerOptionToolPanel.OPTION_DURATION:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_sprite_duration;
            default:
                // Unlike getNameRes, this message leaves out the id.
                throw new RuntimeException("Option not supported");
        }
    }

    @Override
    public boolean hasStaticThumbnail() {
        // The icon is fixed by the id. StickerColorOption returns false, because its thumbnail
        // changes with setColor.
        return true;
    }

    @Override
    public int getLayout() {
        // Uses the shared ui module's generic option layout, not a sticker-specific one.
        return ly.img.android.pesdk.ui.R.layout.imgly_list_item_option;
    }

    // Brightness, contrast, saturation and opacity stay selected while adjusted
    @Override
    public boolean isSelectable() {
        // These are the adjustment options. They stay selected while their value is being changed;
        // every other option acts once.
        return id == StickerOptionToolPanel.OPTION_BRIGHTNESS
                || id == StickerOptionToolPanel.OPTION_CONTRAST
                || id == StickerOptionToolPanel.OPTION_SATURATION
                || id == StickerOptionToolPanel.OPTION_OPACITY;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only the superclass fields, matching writeToParcel, which adds nothing. A subclass
     * such as StickerColorOption reads its own fields after calling this.
     */
    protected StickerOption(Parcel in) {
        super(in);
    }

    /**
     * The Parcelable contract needs this so that an unparceled option is rebuilt as StickerOption.
     */
    public static final Parcelable.Creator<StickerOption> CREATOR = new Parcelable.Creator<StickerOption>() {
        @Override
        public StickerOption createFromParcel(Parcel source) {
            return new StickerOption(source);
        }

        @Override
        public StickerOption[] newArray(int size) {
            return new StickerOption[size];
        }
    };
}
