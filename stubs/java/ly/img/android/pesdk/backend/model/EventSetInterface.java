/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model;

public interface EventSetInterface {
    void setTimeOut(int delayMs, Object obj, TimeOutCallback callback);

    <T> T getStateModel(Class<T> modelClass);

    boolean hasInitCall(String event);

    interface TimeOutCallback {
        void call(EventSetInterface caller, Object rawObject);
    }
}
