/*
 * Turns pages by sliding the outgoing and incoming bitmaps side by side, split at an offset set by
 * how far pointX has moved from touchX. drawPages crops both bitmaps with four reused Rects, and
 * startAnimation scrolls pointX until the split reaches one end.
 */
package app.jallavo

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import app.flip.PageNavigator
import kotlin.math.abs

class SlideAnimation(
  width: Int, height: Int,
  view: View, listener: PageNavigator
) : PageAnimation(width, height, view, listener) {
  @Suppress("MemberVisibilityCanBePrivate")
  val srcLeft = Rect(0, 0, screenWidth, screenHeight)
  val dstLeft = Rect(0, 0, screenWidth, screenHeight)
  val srcRight = Rect(0, 0, screenWidth, screenHeight)
  val dstRect = Rect(0, 0, screenWidth, screenHeight)

  override fun startAnimation() {
    super.startAnimation()

    // NEXT with isForward brings pointX back to touchX, giving zero dx once the offset has clamped
    // at width. The other cases end at touchX - width, touchX or touchX + width. The duration is
    // 400 ms per full width.
    val dx = when (direction) {
      Direction.NEXT -> {
        if (isForward) {
          val offset = (width - touchX + pointX).toInt()
          width - (if (offset > width) width else offset)
        } else (-(width - touchX + pointX)).toInt()
      }
      else -> {
        if (isForward) {
          (-abs(pointX - touchX)).toInt()
        } else {
          (width - (pointX - touchX)).toInt()
        }
      }
    }
    val duration = Math.abs(dx) * 400 / width
    scroller?.startScroll(pointX.toInt(), 0, dx, 0, duration)
  }

  override fun drawPages(canvas: Canvas) {
    when (direction) {
      Direction.NEXT -> {
        // Example: width 1000, touchX 800 and pointX 500 give offset 700. Columns 300 and up of
        // currentPage land at x 0 to 700, and columns 0 to 300 of nextPage land from x 700 on.
        var offset = (width - touchX + pointX).toInt()
        if (offset > width) offset = width

        srcLeft.left = width - offset
        dstLeft.right = offset
        srcRight.right = width - offset
        dstRect.left = offset

        canvas.drawBitmap(nextPage, srcRight, dstRect, null)
        canvas.drawBitmap(currentPage, srcLeft, dstLeft, null)
      }
      else -> {
        var offset = (pointX - touchX).toInt()
        // Dragging left of the start re-anchors touchX at pointX, so the split restarts from zero.
        if (offset < 0) {
          offset = 0
          touchX = pointX
        }
        srcLeft.left = width - offset
        dstLeft.right = offset
        srcRight.right = width - offset
        dstRect.left = offset

        canvas.drawBitmap(currentPage, srcRight, dstRect, null)
        canvas.drawBitmap(nextPage, srcLeft, dstLeft, null)
      }
    }
  }

  override fun drawStatic(canvas: Canvas) = if (isForward) {
    canvas.drawBitmap(currentPage, 0f, 0f, null)
  } else {
    canvas.drawBitmap(nextPage, 0f, 0f, null)
  }
}
