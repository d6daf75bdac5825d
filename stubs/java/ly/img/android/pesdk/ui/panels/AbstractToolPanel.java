/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/** A tool: a layout attached into the tool container, with its own history level. */
public abstract class AbstractToolPanel {
    protected final StateHandler stateHandler;
    private ViewGroup container;
    private View view;

    public AbstractToolPanel(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    protected abstract int getLayoutResource();

    /** The settings that this tool's history records: none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Class<? extends Settings<?>>[] getHistorySettings() {
        return new Class[0];
    }

    public int getHistoryLevel() {
        return 1;
    }

    protected void preAttach(Context context, View view) {}

    protected void onAttached(Context context, View view) {}

    protected int onBeforeDetach(View view, boolean revertChanges) {
        return 0;
    }

    protected void onDetached() {}

    protected Animator createShowAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
    }

    protected Animator createExitAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
    }

    /**
     * Inflates the layout into the container; unless a tool below continues its history level,
     * that level starts afresh from the current state.
     */
    public final void attach(ViewGroup container, boolean continuesHistory) {
        Context context = container.getContext();
        this.container = container;
        view = LayoutInflater.from(context).inflate(getLayoutResource(), container, false);
        preAttach(context, view);
        container.addView(view);
        onAttached(context, view);
        if (!continuesHistory) {
            stateHandler.getStateModel(HistoryState.class).clear(getHistoryLevel());
            saveLocalState();
        }
        stateHandler.registerSettingsEventListener(this);
        createShowAnimator(view).start();
    }

    public final void detach(boolean revertChanges) {
        onBeforeDetach(view, revertChanges);
        createExitAnimator(view).start();
        container.removeView(view);
        stateHandler.unregisterSettingsEventListener(this);
        onDetached();
    }

    public void saveLocalState() {
        stateHandler.getStateModel(HistoryState.class).save(getHistoryLevel(), getHistorySettings());
    }

    public void undoLocalState() {
        stateHandler.getStateModel(HistoryState.class).undo(getHistoryLevel());
    }

    public void redoLocalState() {
        stateHandler.getStateModel(HistoryState.class).redo(getHistoryLevel());
    }

    /** Saves the state, then closes this tool. */
    public void saveEndState() {
        saveLocalState();
        stateHandler.getStateModel(UiStateMenu.class).closeToolAndGoBack();
    }
}
