/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A slider from [min] to [max] across its width; the thumb is dragged by touch. */
class SeekSlider(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    interface OnSeekBarChangeListener {
        fun onOnSeekBarValueChange(bar: SeekSlider, value: Float)

        fun onOnSeekBarThumbLeaved(bar: SeekSlider, value: Float)
    }

    private val paint = Paint().apply {
        color = Color.rgb(0x15, 0x65, 0xC0)
        strokeWidth = 4f
    }
    private var absoluteMin = -1f
    private var absoluteMax = 1f

    var onSeekBarChangeListener: OnSeekBarChangeListener? = null

    var min = 0f
        set(value) {
            field = value
            invalidate()
        }

    var max = 1f
        set(value) {
            field = value
            invalidate()
        }

    /** Setting it from code calls no listener. */
    var value = 0f
        set(value) {
            field = value.coerceIn(absoluteMin, absoluteMax)
            invalidate()
        }

    fun setAbsoluteMinMaxValue(min: Float, max: Float) {
        absoluteMin = min
        absoluteMax = max
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0 || max <= min) return false
        value = (min + event.x / width * (max - min)).coerceIn(min, max)
        onSeekBarChangeListener?.onOnSeekBarValueChange(this, value)
        if (event.actionMasked == MotionEvent.ACTION_UP) onSeekBarChangeListener?.onOnSeekBarThumbLeaved(this, value)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(0f, y, width.toFloat(), y, paint)
        if (max > min) canvas.drawCircle((value - min) / (max - min) * width, y, y / 2, paint)
    }
}
