/*
 * Routes editor event names to handler methods of a StickerOptionToolPanel, which the caller
 * passes as an untyped object that each entry casts back. Events are grouped into synchrony,
 * main-thread and worker-thread maps that the caller reads through the getters. Each entry's
 * lambda gets the caller, the panel and a revert flag, and uses the caller to fetch state models
 * or to schedule timeouts. The init call replays the handlers for events the caller reports
 * through hasInitCall, posting most of them to the main thread, while two handlers are scheduled
 * with caller.setTimeOut through shared callbacks.
 */
package ly.img.android.pesdk.ui.panels;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;

public class $StickerOptionToolPanel_EventAccessor implements EventAccessorInterface {

  /**
   * One static callback is reused for every scheduled run; it looks up UiStateMenu from the caller
   * when the timeout fires, not when it is scheduled.
   */
  private static final EventSetInterface.TimeOutCallback changeQuickOptionVisibility = (caller, rawObject) -> {
    StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
    object.changeQuickOptionVisibility(caller.getStateModel(UiStateMenu.class));
  };

  private static final EventSetInterface.TimeOutCallback saveHistoryOnTouchEnd = (caller, rawObject) -> {
    StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
    object.saveHistoryOnTouchEnd(caller.getStateModel(UiStateMenu.class));
  };

  /**
   * Keys must match event names exactly, in the "ClassName.EVENT" form; an event with no entry
   * here simply triggers nothing for this panel.
   */
  private static final TreeMap<String, EventAccessorInterface.Call> synchronyCalls = new TreeMap<>();

  static {
    // Touch end and layer reselection share one callback, so both lead to the same
    // saveHistoryOnTouchEnd call once the delay of 30 passes instead of saving right away.
    synchronyCalls.put("EditorShowState.LAYER_TOUCH_END", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      caller.setTimeOut(30, object, saveHistoryOnTouchEnd);
    });
    synchronyCalls.put("LayerListSettings.RESELECTED_LAYER", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      caller.setTimeOut(30, object, saveHistoryOnTouchEnd);
    });
  }

  private static final TreeMap<String, EventAccessorInterface.Call> mainThreadCalls = new TreeMap<>();

  static {
    mainThreadCalls.put("HistoryState.HISTORY_CREATED", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      object.onHistoryChanged(caller.getStateModel(HistoryState.class));
    });
    // Undo and redo also refresh the seek bar after the history update; a newly created history
    // entry does not.
    mainThreadCalls.put("HistoryState.REDO", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      object.onHistoryChanged(caller.getStateModel(HistoryState.class));
      object.updateSeekBarView();
    });
    mainThreadCalls.put("HistoryState.UNDO", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      object.onHistoryChanged(caller.getStateModel(HistoryState.class));
      object.updateSeekBarView();
    });
    // Supported and unsupported both reach the same handler, which receives no argument telling it
    // which of the two fired.
    mainThreadCalls.put("ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      object.onBackgroundRemovalStatusChanged();
    });
    mainThreadCalls.put("ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      object.onBackgroundRemovalStatusChanged();
    });
    mainThreadCalls.put("ImageStickerLayerSettings.CONFIG", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      object.onConfigChange();
    });
    mainThreadCalls.put("ImageStickerLayerSettings.REMOVE_BACKGROUND", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      object.onBackgroundRemovalToggle();
    });
    mainThreadCalls.put("ImageStickerLayerSettings.SpriteLayer.COLORIZE_COLOR", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      object.updateColor();
    });
    mainThreadCalls.put("ImageStickerLayerSettings.SpriteLayer.SOLID_COLOR", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      object.updateColor();
    });
    mainThreadCalls.put("LayerListSettings.LAYER_LIST", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      object.onLayerOrderChange();
    });
    mainThreadCalls.put("LayerListSettings.SELECTED_LAYER", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      object.onLayerOrderChange();
    });
    // Scheduled through setTimeOut instead of being called directly, so the visibility check runs
    // later using the menu state read at that time.
    mainThreadCalls.put("UiStateMenu.TOOL_STACK_CHANGED", (caller, rawObject, isRevert) -> {
      StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
      caller.setTimeOut(30, object, changeQuickOptionVisibility);
    });
  }

  /**
   * Nothing is put into this map, so getWorkerThreadCalls returns an empty map.
   */
  private static final TreeMap<String, EventAccessorInterface.Call> workerThreadCalls = new TreeMap<>();

  /**
   * Each group of related events runs its handler at most once, even when several of its events
   * are present; for example, pending UNDO and REDO together post onHistoryChanged once and
   * updateSeekBarView once.
   */
  private static EventAccessorInterface.Call initCall = (caller, rawObject, isRevert) -> {
    StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;

    if (caller.hasInitCall("ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED") || caller.hasInitCall("ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.onBackgroundRemovalStatusChanged();
        }
      });
    }

    if (caller.hasInitCall("ImageStickerLayerSettings.REMOVE_BACKGROUND")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.onBackgroundRemovalToggle();
        }
      });
    }

    // Covers all three history events with a single onHistoryChanged call, matching the three
    // separate mainThreadCalls entries.
    if (caller.hasInitCall("HistoryState.UNDO") || caller.hasInitCall("HistoryState.REDO") || caller.hasInitCall("HistoryState.HISTORY_CREATED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.onHistoryChanged(caller.getStateModel(HistoryState.class));
        }
      });
    }

    if (caller.hasInitCall("LayerListSettings.LAYER_LIST") || caller.hasInitCall("LayerListSettings.SELECTED_LAYER")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.onLayerOrderChange();
        }
      });
    }

    // Here setTimeOut is called from inside a main-thread runnable, unlike the touch-end case at
    // the end of this call.
    if (caller.hasInitCall("UiStateMenu.TOOL_STACK_CHANGED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          caller.setTimeOut(30, object, changeQuickOptionVisibility);
        }
      });
    }


    // Limited to undo and redo, the same two events whose mainThreadCalls entries call
    // updateSeekBarView.
    if (caller.hasInitCall("HistoryState.REDO") || caller.hasInitCall("HistoryState.UNDO")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.updateSeekBarView();
        }
      });
    }

    if (caller.hasInitCall("ImageStickerLayerSettings.CONFIG")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.onConfigChange();
        }
      });
    }

    if (caller.hasInitCall("ImageStickerLayerSettings.SpriteLayer.COLORIZE_COLOR") || caller.hasInitCall("ImageStickerLayerSettings.SpriteLayer.SOLID_COLOR")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.updateColor();
        }
      });
    }

    // Scheduled directly on the calling thread without runOnMainThread, just as the matching
    // synchrony entries do.
    if (caller.hasInitCall("EditorShowState.LAYER_TOUCH_END") || caller.hasInitCall("LayerListSettings.RESELECTED_LAYER")) {
      caller.setTimeOut(30, object, saveHistoryOnTouchEnd);
    }

  };

  /**
   * Returns the static map itself, not a copy, so every accessor instance hands out the same
   * TreeMap.
   */
  @NonNull
  @Override
  public Map<String, Call> getSynchronyCalls() {
    return synchronyCalls;
  }

  @NonNull
  @Override
  public Map<String, Call> getMainThreadCalls() {
    return mainThreadCalls;
  }

  @NonNull
  @Override
  public Map<String, Call> getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  @NonNull
  @Override
  public Call getInitCall() {
    return initCall;
  }
}
