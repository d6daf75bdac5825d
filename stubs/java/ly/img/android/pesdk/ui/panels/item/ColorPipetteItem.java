/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Color;
import android.os.Parcel;

import androidx.annotation.StringRes;

import ly.img.android.pesdk.backend.model.config.ColorAsset;

/** Picks a colour from the rendered picture, which the stand-in has not: it picks nothing. */
public class ColorPipetteItem extends ColorItem {
    public ColorPipetteItem(@StringRes int name) {
        super(name, new ColorAsset(Color.TRANSPARENT));
    }

    protected ColorPipetteItem(Parcel in) {
        super(in);
    }

    public static final Creator<ColorPipetteItem> CREATOR = new ItemCreator<>(ColorPipetteItem::new, ColorPipetteItem[]::new);
}
