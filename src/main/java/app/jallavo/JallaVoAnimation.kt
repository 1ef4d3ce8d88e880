/*
 * Draws a page-curl turn between currentPage and nextPage on top of PageAnimation. A touch picks
 * the dragged corner through updateCorner, and setDirection may move it. Touch moves may pin
 * pointY to the top or bottom edge, and startAnimation scrolls the drag point to an edge-based
 * target. On each frame drawPages runs computeCurl, which derives the fold geometry into shared
 * PointF fields from pointX, pointY and the corner. It then draws the flat page outside the curl,
 * the page revealed under the fold, the fold shadows and the mirrored back of the lifted page,
 * steps that share pagePath, curlPath, fullClipPath and curlAngle and so must keep that order.
 */
package app.jallavo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Region
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import app.flip.PageNavigator

class JallaVoAnimation(
    width: Int, height: Int,
    view: View,
    listener: PageNavigator
) : PageAnimation(width, height, view, listener) {
  /**
   * Re-picks the corner once the direction is known. For PRE it passes y = height and an x
   * mirrored into the right half, so any touchX other than exactly width / 2 gives the
   * bottom-right corner. For NEXT, a start in the left half mirrors x to the right side and keeps
   * touchY, while a right-half start keeps the corner from onTouchDown.
   */
  override fun setDirection(direction: Direction) {
    this.direction = direction
    if (direction == Direction.PRE) {
      //上一页滑动不出现对角
      if (touchX > width / 2) updateCorner(touchX, height.toFloat())
      else updateCorner(width - touchX, height.toFloat())
    } else if (direction == Direction.NEXT) {
      if (width / 2 > touchX) {
        updateCorner(width - touchX, touchY)
      }
    }
  }

  /**
   * 触摸按下时确定拖拽的页角
   */
  override fun onTouchDown(x: Float, y: Float) {
    super.onTouchDown(x, y)
    updateCorner(x, y)
  }

  /**
   * Overrides pointY after the base handler: any PRE move, or a NEXT move with touchY in the
   * middle third, pins the drag to the bottom edge. The band from height / 3 to height / 2 lies
   * inside that third, so for NEXT the second check wins there and pins pointY to 1, near the top
   * edge.
   */
  override fun onTouchMove(x: Float, y: Float) {
    super.onTouchMove(x, y)
    //判断是否在内容区
    if ((touchY > height / 3 && touchY < height * 2 / 3) || direction == Direction.PRE) {
      pointY = height.toFloat()
    }
    if (touchY > height / 3 && touchY < height / 2 && direction == Direction.NEXT) {
      pointY = 1f
    }
  }

  override fun startAnimation() {
    super.startAnimation()
    var dx: Float
    val dy: Float
    // With isForward, a right-corner NEXT ends at x = width, another NEXT at x = 0 and any other
    // direction at x = -width, with y ending at 0 for a top corner and at height otherwise.
    // Without it, a right-corner NEXT ends at x = -width and the rest at x = 2 * width, with y at
    // height or 1. Example: width 1000, pointX 600, NEXT, cornerX 1000 and isForward give dx =
    // 400.
    if (isForward) {
      dx = if (cornerX > 0 && direction == Direction.NEXT) width - pointX else -pointX
      if (direction != Direction.NEXT) dx = -(width + pointX)
      dy = if (cornerY <= 0) -pointY else height - pointY
    } else {
      dx = if (cornerX > 0 && direction == Direction.NEXT) -(width + pointX) else (width - pointX + width)
      dy = (if (cornerY > 0) height else 1) - pointY
    }
    // The start point and the deltas are truncated to Int, and the duration is a fixed 400 ms
    // whatever the distance.
    scroller?.startScroll(pointX.toInt(), pointY.toInt(), dx.toInt(), dy.toInt(), 400)
  }

  override fun drawPages(canvas: Canvas) {
    // computeCurl must run first because every draw step reads the points it fills.
    // drawClippedPage then rebuilds pagePath, which the later steps clip against, and drawFold
    // sets curlAngle for drawBackFold. The else branch swaps the bitmaps: nextPage stays flat,
    // currentPage shows under the fold and nextPage is mirrored on the back.
    when (direction) {
      Direction.NEXT -> {
        computeCurl()
        drawClippedPage(canvas, currentPage, pagePath)
        drawFold(nextPage, canvas)
        drawShadows(canvas)
        drawBackFold(currentPage, canvas)
      }

      else -> {
        computeCurl()
        drawClippedPage(canvas, nextPage, pagePath)
        drawFold(currentPage, canvas)
        drawShadows(canvas)
        drawBackFold(nextPage, canvas)
      }
    }
  }

  override fun drawStatic(canvas: Canvas) {
    // When isForward, nextPage is replaced on every static draw by a mutable RGB_565 copy of
    // currentPage, and currentPage is shown.
    if (isForward) {
      // 没生成下一页前先利用当前页生成下一页
      nextPage = currentPage.copy(Bitmap.Config.RGB_565, true)
      canvas.drawBitmap(currentPage, 0f, 0f, null)
    }
    else canvas.drawBitmap(nextPage, 0f, 0f, null)
  }

  private fun updateCorner(x: Float, y: Float) {
    // Snaps to the nearest corner by halves: an x at or left of width / 2 gives 0, otherwise
    // width, and y works the same way against height.
    cornerX = if (x <= width / 2) 0 else width
    cornerY = if (y <= height / 2) 0 else height
    // isDiagonal marks the bottom-left and top-right corners. For these the shadow code picks the
    // Right, H and V drawables and mirrored offsets.
    isDiagonal = (cornerX == 0 && cornerY == height) || (cornerX == width && cornerY == 0)
  }

  private var curlAngle = 0f
  private var touchDistance = 0f
  private var isDiagonal = false
  /** 被拖拽的页角 */
  private var cornerX = 1
  private var cornerY = 1
  /**
   * Outline of the lifted area, built in drawClippedPage each frame and reused as a clip by
   * drawFold, drawShadows and drawBackFold.
   */
  private val pagePath = Path()
  /**
   * Scratch path shared by drawFold, drawShadows and drawBackFold, each of which resets it before
   * use.
   */
  private val curlPath = Path()
  /**
   * Filled by computeCurl: startPoint and controlPoint share y = cornerY, edgePoint and
   * bottomPoint share x = cornerX, and the two Bezier points close the curved edges.
   */
  private val startPoint = PointF()
  private val controlPoint = PointF()
  private val cornerPoint = PointF()
  private var touchBezierPoint = PointF()
  private val bottomPoint = PointF()
  private val edgePoint = PointF()
  private val foldPoint = PointF()
  private var otherBezierPoint = PointF()
  /**
   * Row-major 3x3 values for Matrix.setValues. drawBackFold rewrites indices 0, 1, 3 and 4, and
   * the zero translation and final 1 keep the matrix affine.
   */
  private val matrixValues = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 1f)

  /** 绘制翻起页背面用的画笔 */
  private val shadowPaint = Paint()
  /**
   * Full-canvas rectangle XORed with pagePath; drawShadows reuses the same object as
   * clipBorderRegion.
   */
  private val fullClipPath = Path()
  /**
   * Used as the length of every shadow strip, so a strip still spans the page after rotation.
   */
  private val diagonal = Math.hypot(this.width.toDouble(), this.height.toDouble()).toFloat()

  /// 背面阴影
  private var shadowLeftEdge: GradientDrawable? = null
  private var shadowRightEdge: GradientDrawable? = null
  /// 折叠处阴影
  private var foldShadowLeft: GradientDrawable? = null
  private var foldShadowRight: GradientDrawable? = null
  /// 角落阴影
  private var cornerShadowH: GradientDrawable? = null
  /**
   * The Alt drawables reverse the gradient direction for corners where isDiagonal is false.
   */
  private var cornerShadowHAlt: GradientDrawable? = null
  private var cornerShadowV: GradientDrawable? = null
  private var cornerShadowVAlt: GradientDrawable? = null

  // 配置画笔
  init {
    shadowPaint.style = Paint.Style.FILL

    // 左侧边缘阴影
    val leftGradientColors = intArrayOf(0x333333, 0xB0333333.toInt())
    shadowLeftEdge = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, leftGradientColors)
    shadowLeftEdge?.gradientType = GradientDrawable.LINEAR_GRADIENT

    // 右侧边缘阴影
    val rightGradientColors = intArrayOf(0x333333, 0xB0333333.toInt())
    shadowRightEdge = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, rightGradientColors)
    shadowRightEdge?.gradientType = GradientDrawable.LINEAR_GRADIENT

    // 左折叠阴影
    val foldLeftColors = intArrayOf(0xFF111111.toInt(), 0x111111)
    foldShadowLeft = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, foldLeftColors)
    foldShadowLeft?.gradientType = GradientDrawable.LINEAR_GRADIENT

    // 右折叠阴影
    val foldRightColors = intArrayOf(0xFF111111.toInt(), 0x111111)
    foldShadowRight = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, foldRightColors)
    foldShadowRight?.gradientType = GradientDrawable.LINEAR_GRADIENT

    // 水平角落阴影
    val cornerHColors = intArrayOf(0x80111111.toInt(), 0x111111)
    cornerShadowH = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, cornerHColors)
    cornerShadowH?.gradientType = GradientDrawable.LINEAR_GRADIENT

    cornerShadowHAlt = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, cornerHColors)
    cornerShadowHAlt?.gradientType = GradientDrawable.LINEAR_GRADIENT

    // 垂直角落阴影
    val cornerVColors = intArrayOf(0x80111111.toInt(), 0x111111)
    cornerShadowV = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, cornerVColors)
    cornerShadowV?.gradientType = GradientDrawable.LINEAR_GRADIENT

    cornerShadowVAlt = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, cornerVColors)
    cornerShadowVAlt?.gradientType = GradientDrawable.LINEAR_GRADIENT
  }

  /**绘制背面时 Paint 使用的颜色滤镜*/
  private val colorFilter: ColorMatrixColorFilter

  /**保存 transform Matrix避免每次都新建*/
  private val transformMatrix = android.graphics.Matrix()

  init {
    val cm = ColorMatrix()
    val vFactor = 1.0f  // 调整亮度（1.0 为原图）

    // Scales only R, G and B by vFactor; alpha and the offset column are left unchanged.
    cm.set(floatArrayOf(
      vFactor, 0f, 0f, 0f, 0f,
      0f, vFactor, 0f, 0f, 0f,
      0f, 0f, vFactor, 0f, 0f,
      0f, 0f, 0f, 1f, 0f
    ))
    colorFilter = ColorMatrixColorFilter(cm)

    pointX = 0.01f // 防止 点击时第一次刷新不出问题
    pointY = 0.01f
  }

  /**计算曲线/翻书效果*/
  private fun computeCurl() {
    // 先用 startPoint 暂存触摸点与页角的中点
    startPoint.x = (cornerX + pointX) / 2
    startPoint.y = (cornerY + pointY) / 2

    // controlPoint is where the perpendicular bisector of the touch-to-corner segment meets the
    // line y = cornerY, solved from (p - m)·(corner - m) = 0. Example: corner (1000, 1600) and
    // touch (600, 1200) give midpoint (800, 1400), so controlPoint.x = 800 - 200² / 200 = 600.
    controlPoint.x = startPoint.x - (cornerY - startPoint.y) * (cornerY - startPoint.y) / (cornerX - startPoint.x)
    controlPoint.y = cornerY.toFloat()

    edgePoint.x = cornerX.toFloat()
    var deltaY = (cornerY - startPoint.y)
    var deltaX = (cornerX - startPoint.x)
    // The same bisector meets x = cornerX at y = 1400 - 200² / 200 = 1200 in the example. A zero
    // deltaY, from a touch level with the corner, divides by 0.1 instead of zero.
    edgePoint.y = startPoint.y - if (deltaY == 0f) deltaX * deltaX / 0.1f else deltaX * deltaX / deltaY

    // startPoint moves past controlPoint by half the control-to-corner gap: in the example 600 -
    // 400 / 2 = 400, giving (400, 1600).
    startPoint.x = controlPoint.x - (cornerX - controlPoint.x) / 2
    startPoint.y = cornerY.toFloat()

    // 贝塞尔起点超出屏幕时收缩触摸点并重新计算
    if (pointX > 0 && pointX < width.toFloat()) {
      if (startPoint.x < 0 || startPoint.x > width) {
        if (startPoint.x < 0) startPoint.x = width - startPoint.x

        val cornerDistX = Math.abs(cornerX - pointX)
        val shrunkX = (width * cornerDistX / startPoint.x)
        pointX = Math.abs(cornerX - shrunkX)

        val shrunkY = Math.abs(cornerX - pointX) * Math.abs(cornerY - pointY) / cornerDistX
        pointY = Math.abs(cornerY - shrunkY)

        startPoint.x = (pointX + cornerX) / 2
        startPoint.y = (pointY + cornerY) / 2

        controlPoint.x = startPoint.x - (cornerY - startPoint.y) * (cornerY - startPoint.y) / (cornerX - startPoint.x)
        controlPoint.y = cornerY.toFloat()

        edgePoint.x = cornerX.toFloat()
        deltaY = (cornerY - startPoint.y)
        deltaX = (cornerX - startPoint.x)
        edgePoint.y = startPoint.y - if (deltaY == 0f) deltaX * deltaX / 0.1f else deltaX * deltaX / deltaY


        startPoint.x = controlPoint.x - (cornerX - controlPoint.x) / 2
        startPoint.y = cornerY.toFloat()
      }
    }
    bottomPoint.x = cornerX.toFloat()
    // bottomPoint sits past edgePoint by half the edge-to-corner gap: 1200 - 400 / 2 = 1000 in the
    // example.
    bottomPoint.y = edgePoint.y - (cornerY - edgePoint.y) / 2

    // drawFold sizes its shadow strip at a quarter of this touch-to-corner distance.
    touchDistance = Math.hypot((pointX - cornerX).toDouble(), (pointY - cornerY).toDouble()).toFloat()

    // 计算贝塞尔点
    touchBezierPoint = intersectLines(PointF(pointX, pointY), controlPoint, startPoint, bottomPoint)
    otherBezierPoint = intersectLines(PointF(pointX, pointY), edgePoint, startPoint, bottomPoint)

    // Each is the t = 0.5 point of its quadratic Bezier, (P0 + 2·P1 + P2) / 4, and marks where the
    // back of the page meets the fold.
    cornerPoint.x = (startPoint.x + 2 * controlPoint.x + touchBezierPoint.x) / 4
    cornerPoint.y = (startPoint.y + 2 * controlPoint.y + touchBezierPoint.y) / 4

    foldPoint.x = (bottomPoint.x + 2 * edgePoint.x + otherBezierPoint.x) / 4
    foldPoint.y = (bottomPoint.y + 2 * edgePoint.y + otherBezierPoint.y) / 4
  }

  /**绘制翻起页的背面及其阴影*/
  private fun drawBackFold(bitmap: Bitmap, canvas: Canvas) {
    // The strip is about half the start-to-control gap wide, truncated, and is capped at half the
    // edge-to-bottom gap.
    var shadowWidth = Math.abs(((startPoint.x + controlPoint.x) / 2).toInt() - controlPoint.x)

    val drawable: GradientDrawable?

    val shadowHeight = Math.abs(((bottomPoint.y + edgePoint.y) / 2).toInt() - edgePoint.y)
    if (shadowWidth > shadowHeight) shadowWidth = shadowHeight

    curlPath.reset()

    // 背面区域
    curlPath.moveTo(foldPoint.x, foldPoint.y)
    curlPath.lineTo(cornerPoint.x, cornerPoint.y)
    curlPath.lineTo(touchBezierPoint.x, touchBezierPoint.y)
    curlPath.lineTo(pointX, pointY) // 触摸点
    curlPath.lineTo(otherBezierPoint.x, otherBezierPoint.y)
    curlPath.close()

    val shadowLeft: Int
    val shadowRight: Int

    // For isDiagonal corners the strip extends right of startPoint, otherwise left, each with one
    // pixel of overlap.
    if (isDiagonal) {
      shadowLeft = (startPoint.x - 1).toInt()
      shadowRight = (startPoint.x + shadowWidth + 1).toInt()
      drawable = shadowRightEdge
    } else {
      shadowLeft = (startPoint.x - shadowWidth - 1).toInt()
      shadowRight = (startPoint.x + 1).toInt()
      drawable = shadowLeftEdge
    }

    canvas.save()
    // Limits drawing to where the back polygon lies inside the lifted area. A clipPath exception
    // is swallowed, and drawing continues with whatever clip was already applied.
    try {
      canvas.clipPath(pagePath)
      canvas.clipPath(curlPath, Region.Op.INTERSECT)
    } catch (ignored: Exception) {

    }

    shadowPaint.colorFilter = colorFilter

    // Takes the bitmap's colour at (1, 1) and keeps its RGB with alpha 200. drawColor below fills
    // the clip with it, so the mirrored image shows only faintly through.
    val bitmapMatrix = bitmap.getPixel(1, 1)
    val grey = Color.argb(200,
      (bitmapMatrix and 0x00FF0000).ushr(16),  // R
      (bitmapMatrix and 0x0000FF00).ushr(8),   // G
      (bitmapMatrix and 0x000000FF)            // B
    )
    // 以折叠线为轴镜像当前画面
    val dis = Math.hypot((cornerX - controlPoint.x).toDouble(), (edgePoint.y - cornerY).toDouble()).toFloat()
    val disX = (cornerX - controlPoint.x) / dis
    val disY = (edgePoint.y - cornerY) / dis
    matrixValues[0] = 1 - 2 * disY * disY
    matrixValues[3] = 2 * disX * disY
    matrixValues[1] = matrixValues[3]
    matrixValues[4] = 1 - 2 * disX * disX
    with (transformMatrix) {
      reset()
      setValues(matrixValues)
      preTranslate(-controlPoint.x, -controlPoint.y)
      postTranslate(controlPoint.x, controlPoint.y)
    }
    canvas.drawBitmap(bitmap, transformMatrix, shadowPaint)
    // 叠加半透明底色遮罩
    canvas.drawColor(grey)
    shadowPaint.colorFilter = null

    // curlAngle was set by drawFold earlier in the same frame; rotating about startPoint lines the
    // strip up with the fold.
    canvas.rotate(curlAngle, startPoint.x, startPoint.y)

    drawable?.setBounds(shadowLeft, startPoint.y.toInt(), shadowRight, (startPoint.y + diagonal).toInt())

    drawable?.draw(canvas)
    canvas.restore()
  }

  /**
   * Rebuilds pagePath from the computeCurl points and draws the bitmap everywhere except the
   * region. Every call from drawPages passes pagePath itself as the region, so the clip uses the
   * path just built.
   */
  private fun drawClippedPage(canvas: Canvas, bitmap: Bitmap, region: Path) {
    // 翻起区域的路径
    pagePath.reset()
    pagePath.moveTo(startPoint.x, startPoint.y)
    pagePath.quadTo(controlPoint.x, controlPoint.y, touchBezierPoint.x, touchBezierPoint.y)
    pagePath.lineTo(pointX, pointY)
    pagePath.lineTo(otherBezierPoint.x, otherBezierPoint.y)
    pagePath.quadTo(edgePoint.x, edgePoint.y, bottomPoint.x, bottomPoint.y)
    pagePath.lineTo(cornerX.toFloat(), cornerY.toFloat())
    pagePath.close()

    canvas.save()
    // From API 28 clipPath accepts only INTERSECT and DIFFERENCE, so the XOR is applied to the
    // path instead. The full-canvas rectangle XOR region leaves everything outside the curl.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // 用全画布路径与区域做 XOR 得到裁剪区
      fullClipPath.reset()
      fullClipPath.moveTo(0f, 0f)
      fullClipPath.lineTo(canvas.width.toFloat(), 0f)
      fullClipPath.lineTo(canvas.width.toFloat(), canvas.height.toFloat())
      fullClipPath.lineTo(0f, canvas.height.toFloat())
      fullClipPath.close()
      fullClipPath.op(region, Path.Op.XOR)
      canvas.clipPath(fullClipPath)
    } else {
      canvas.clipPath(region, Region.Op.XOR)
    }
    canvas.drawBitmap(bitmap, 0f, 0f, null)
    try {
      canvas.restore()
    } catch (ignored: Exception) {
    }
  }

  /**
   * Draws two thin gradients just outside the lifted area, one along the touch-to-controlPoint
   * side and one along the touch-to-edgePoint side. Each is clipped to outside pagePath and inside
   * a quadrilateral starting at an offset point near the touch, so pagePath must already hold this
   * frame's outline.
   */
  private fun drawShadows(canvas: Canvas) {
    val region = pagePath

    val clipBorderRegion = fullClipPath

    // k1 is the angle of the line from controlPoint to the touch, with the y sign flipped for
    // isDiagonal corners. The offset (d1, d2) is taken at π/4 minus that angle.
    val k1 = if (isDiagonal) Math.atan2((controlPoint.y - pointY).toDouble(), (pointX - controlPoint.x).toDouble())
      else Math.atan2((pointY - controlPoint.y).toDouble(), (pointX - controlPoint.x).toDouble())

    val touchAngle = Math.PI / 4 - k1.toFloat()

    val d1 = (35.35 * Math.cos(touchAngle)).toFloat()
    val d2 = (35.35 * Math.sin(touchAngle)).toFloat()

    val x = pointX + d1

    val y = if (isDiagonal) pointY + d2

      else pointY - d2

    // 1. 控制点一侧的阴影区域
    curlPath.reset()
    curlPath.moveTo(x, y)
    curlPath.lineTo(pointX, pointY)
    curlPath.lineTo(controlPoint.x, controlPoint.y)
    curlPath.lineTo(startPoint.x, startPoint.y)
    curlPath.close()

    canvas.save()
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        clipBorderRegion.reset()
        clipBorderRegion.moveTo(0f, 0f)
        clipBorderRegion.lineTo(canvas.width.toFloat(), 0f)
        clipBorderRegion.lineTo(canvas.width.toFloat(), canvas.height.toFloat())
        clipBorderRegion.lineTo(0f, canvas.height.toFloat())
        clipBorderRegion.close()
        clipBorderRegion.op(region, Path.Op.XOR)
        canvas.clipPath(clipBorderRegion)
      } else {
        canvas.clipPath(region, Region.Op.XOR)
      }
      canvas.clipPath(curlPath, Region.Op.INTERSECT)
    } catch (ignored: Exception) {
    }

    val shadowLeft: Int
    val shadowRight: Int
    val drawable: GradientDrawable?

    if (isDiagonal) {
      shadowLeft = controlPoint.x.toInt()
      shadowRight = (controlPoint.x + 25).toInt()
      drawable = cornerShadowH
    } else {
      shadowLeft = (controlPoint.x - 25).toInt()
      shadowRight = (controlPoint.x + 1).toInt()
      drawable = cornerShadowHAlt
    }

    // Rotating by the angle of the control-to-touch line, measured from vertical, lays the strip's
    // long side along that line.
    var degrees = Math.toDegrees(
      Math
        .atan2((pointX - controlPoint.x).toDouble(), (controlPoint.y - pointY).toDouble()).toFloat().toDouble()
    ).toFloat()

    canvas.rotate(degrees, controlPoint.x, controlPoint.y) // 旋转角度
    drawable?.setBounds(shadowLeft, (controlPoint.y - diagonal).toInt(), shadowRight, controlPoint.y.toInt())
    drawable?.draw(canvas)
    canvas.restore()

    // 2. 边缘点一侧的阴影区域
    curlPath.reset()
    curlPath.moveTo(x, y)
    curlPath.lineTo(pointX, pointY)
    curlPath.lineTo(edgePoint.x, edgePoint.y)
    curlPath.lineTo(bottomPoint.x, bottomPoint.y)
    curlPath.close()

    canvas.save()
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        clipBorderRegion.reset()
        clipBorderRegion.moveTo(0f, 0f)
        clipBorderRegion.lineTo(canvas.width.toFloat(), 0f)
        clipBorderRegion.lineTo(canvas.width.toFloat(), canvas.height.toFloat())
        clipBorderRegion.lineTo(0f, canvas.height.toFloat())
        clipBorderRegion.close()
        clipBorderRegion.op(region, Path.Op.XOR)
        canvas.clipPath(clipBorderRegion)
      } else {
        canvas.clipPath(region, Region.Op.XOR)
      }
      canvas.clipPath(curlPath, Region.Op.INTERSECT)
    } catch (ignored: Exception) {
    }

    val drawable2: GradientDrawable?
    val shadowTop: Int
    val shadowBottom: Int

    // A 25 px vertical gradient on edgePoint, below it for isDiagonal corners and above it
    // otherwise.
    if (isDiagonal) {
      shadowTop = edgePoint.y.toInt()
      shadowBottom = (edgePoint.y + 25).toInt()
      drawable2 = cornerShadowV
    } else {
      shadowTop = (edgePoint.y - 25).toInt()
      shadowBottom = (edgePoint.y + 1).toInt()
      drawable2 = cornerShadowVAlt
    }

    degrees = Math.toDegrees(
      Math.atan2((edgePoint.y - pointY).toDouble(), (edgePoint.x - pointX).toDouble()).toFloat().toDouble()
    ).toFloat()

    // After rotating to the touch-to-edgePoint line, edgeDistance measures from the origin to
    // edgePoint, with height subtracted when y is negative. Beyond the diagonal both strip ends
    // shift left by that distance; otherwise the strip spans one diagonal ending at edgePoint.x.
    canvas.rotate(degrees, edgePoint.x, edgePoint.y)
    var edgeY = edgePoint.y
    if (edgeY < 0) edgeY -= height.toFloat()
    val edgeDistance = Math.hypot(edgePoint.x.toDouble(), edgeY.toDouble()).toFloat().toInt()

    if (edgeDistance > diagonal) {
      drawable2?.setBounds((edgePoint.x - 25 - edgeDistance).toInt(), shadowTop, (edgePoint.x + diagonal - edgeDistance).toInt(), shadowBottom)
    } else {
      drawable2?.setBounds((edgePoint.x - diagonal).toInt(), shadowTop, edgePoint.x.toInt(), shadowBottom)
    }
    drawable2?.draw(canvas)
    canvas.restore()
  }

  /**
   * Draws the bitmap on the area uncovered by the fold, from startPoint through both Bezier
   * midpoints to bottomPoint and the corner, intersected with pagePath. It then adds a shadow
   * along the fold line.
   */
  private fun drawFold(bitmap: Bitmap, canvas: Canvas) {
    curlPath.reset()
    curlPath.moveTo(startPoint.x, startPoint.y)
    curlPath.lineTo(cornerPoint.x, cornerPoint.y)
    curlPath.lineTo(foldPoint.x, foldPoint.y)
    curlPath.lineTo(bottomPoint.x, bottomPoint.y)
    curlPath.lineTo(cornerX.toFloat(), cornerY.toFloat())
    curlPath.close()

    // In degrees, from the offsets of controlPoint.x and edgePoint.y from the corner; drawBackFold
    // reuses the value later in the frame.
    curlAngle = Math.toDegrees(
          Math
        .atan2((controlPoint.x - cornerX).toDouble(), (edgePoint.y - cornerY).toDouble()).toFloat().toDouble()
    ).toFloat()

    val shadowLeft: Int
    val shadowRight: Int
    val drawable: GradientDrawable?

    if (isDiagonal) {
      shadowLeft = startPoint.x.toInt()
      shadowRight = (startPoint.x + touchDistance / 4).toInt()
      drawable = foldShadowRight
    } else {
      shadowLeft = (startPoint.x - touchDistance / 4).toInt()
      shadowRight = startPoint.x.toInt()
      drawable = foldShadowLeft
    }

    canvas.save()
    try {
      canvas.clipPath(pagePath)
      canvas.clipPath(curlPath, Region.Op.INTERSECT)
    } catch (ignored: Exception) {
    }
    canvas.drawBitmap(bitmap, 0f, 0f, null)
    canvas.rotate(curlAngle, startPoint.x, startPoint.y)
    drawable?.setBounds(shadowLeft, startPoint.y.toInt(), shadowRight, (startPoint.y + diagonal).toInt())
    drawable?.draw(canvas)
    canvas.restore()
  }

  companion object {
    /**计算两条线的交点*/
    private fun intersectLines(pp1: PointF, pp2: PointF, pp3: PointF, pp4: PointF): PointF {
      val ret = PointF()

      // y = kx + b
      // 输入四个点的坐标直接求得解得斜率和x和y
      val k1 = (pp2.y - pp1.y) / (pp2.x - pp1.x)
      val b1 = ((pp1.y * pp2.x) - (pp1.x * pp2.y)) / (pp2.x - pp1.x)

      // 输入四个点的坐标直接求得解得斜率和x和y
      val k2 = (pp4.y - pp3.y) / (pp4.x - pp3.x)
      val b2 = ((pp3.y * pp4.x) - (pp3.x * pp4.y)) / (pp4.x - pp3.x)

      // Solves k1·x + b1 = k2·x + b2 for x, then evaluates the first line there; y = x and y = -x
      // + 2 meet at (1, 1).
      ret.x = ((b2) - (b1)) / (k1 - k2)
      ret.y = k1 * ret.x + b1

      return ret
    }
  }
}
