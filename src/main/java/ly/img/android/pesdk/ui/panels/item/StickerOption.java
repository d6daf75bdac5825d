package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.sticker.R;

/**
 * Option item for a sticker.
 *
 */
public class StickerOption extends OptionItem {

    public StickerOption(int id) {
        // Both lookups throw for an unsupported id. Id 0 has a name but no thumbnail, so this
        // constructor throws for 0 as well.
        super(id, getNameRes(id), ImageSource.create(getThumbnailResId(id)));
    }

    /**
     * Maps an option id to its label. Ids 1 and 2 share the color label; id 15 and anything above
     * 16 are unsupported and throw.
     */
    public static int getNameRes(int id) {
        switch (id) {
            case 0:
                return R.string.pesdk_sticker_button_add;
            case 1:
            case 2:
                return R.string.pesdk_sticker_button_color;
            case 3:
                return R.string.pesdk_sticker_button_flipH;
            case 4:
                return R.string.pesdk_sticker_button_flipV;
            case 5:
                return R.string.pesdk_sticker_button_straighten;
            case 6:
                return R.string.pesdk_sticker_button_bringToFront;
            case 7:
                return R.string.pesdk_sticker_button_delete;
            case 8:
                return ly.img.android.pesdk.ui.R.string.pesdk_common_button_redo;
            case 9:
                return ly.img.android.pesdk.ui.R.string.pesdk_common_button_undo;
            case 10:
                return R.string.pesdk_sticker_button_contrast;
            case 11:
                return R.string.pesdk_sticker_button_saturation;
            case 12:
                return R.string.pesdk_sticker_button_brightness;
            case 13:
                return R.string.pesdk_sticker_button_opacity;
            case 14:
                return R.string.pesdk_sticker_button_replace;
            case 16:
                return R.string.pesdk_sticker_button_duration;
            default:
                // An unknown id fails right away rather than showing a wrong label.
                throw new RuntimeException("Option not supported id:" + id);
        }
    }

    /**
     * Maps an option id to its icon. There is no case for 0, 8, 9, 15, or anything above 16, so
     * those ids throw here.
     */
    public static int getThumbnailResId(int id) {
        switch (id) {
            case 1:
            case 2:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_default_color_bg;
            case 3:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_flip_horizontal;
            case 4:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_flip_vertical;
            case 5:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_straighten;
            case 6:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_to_front;
            case 7:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_delete;
            case 10:
                return R.drawable.imgly_icon_option_sticker_contrast;
            case 11:
                return R.drawable.imgly_icon_option_sticker_saturation;
            case 12:
                return R.drawable.imgly_icon_option_sticker_brightness;
            case 13:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_opacity;
            case 14:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_replace;
            case 16:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_sprite_duration;
            default:
                throw new RuntimeException("Option not supported");
        }
    }

    @Override
    public boolean hasStaticThumbnail() {
        return true;
    }

    @Override
    public int getLayout() {
        return ly.img.android.pesdk.ui.R.layout.imgly_list_item_option;
    }

    // Brightness, contrast, saturation and opacity stay selected while adjusted
    @Override
    public boolean isSelectable() {
        // These are the adjustment options (12, 10, 11, 13). They stay selected while their value
        // is being changed; every other option acts once.
        return id == 12
                || id == 10
                || id == 11
                || id == 13;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected StickerOption(Parcel in) {
        super(in);
    }

    /**
     * Android requires this static CREATOR field to restore the option from a Parcel.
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
