/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks an event holder; nothing reads it at run time. */
@Target(ElementType.TYPE)
public @interface ImglyEvents {}
