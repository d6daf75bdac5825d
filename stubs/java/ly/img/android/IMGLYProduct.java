/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android;

public enum IMGLYProduct { PESDK, VESDK }
