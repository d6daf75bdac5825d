/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.annotations;

/** Marks an event handler; the generated accessors do the routing, nothing reads this at run time. */
public @interface OnEvent {
    String[] value();

    int triggerDelay() default 0;
}
