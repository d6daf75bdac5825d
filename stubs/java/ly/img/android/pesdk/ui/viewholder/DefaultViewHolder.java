/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.ActivatableOption;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;

/** Shows the item's name in @id/label and its thumbnail in @id/image, and its states on the view. */
public class DefaultViewHolder extends DataSourceListAdapter.DataSourceViewHolder {
    public DefaultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AbstractItem item, boolean selected) {
        TextView label = itemView.findViewById(R.id.label);
        ImageView image = itemView.findViewById(R.id.image);
        if (label != null) label.setText(item.getName(itemView.getContext()));
        if (image != null && item.hasStaticThumbnail()) {
            if (item.getThumbnailSource() != null) item.getThumbnailSource().showIn(image);
        } else if (image != null && (item.isDirty() || image.getDrawable() == null)) {
            image.setImageBitmap(item.getThumbnailBitmap());
            item.setDirtyFlag(false);
        }
        itemView.setSelected(selected);
        itemView.setActivated(item instanceof ActivatableOption && ((ActivatableOption) item).isActivated());
        itemView.setEnabled(!(item instanceof ToggleOption) || ((ToggleOption) item).isEnabled());
    }
}
