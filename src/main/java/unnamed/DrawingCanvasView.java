/*
 * Lets the user draw over the view with freehand, highlighter, mosaic and eraser strokes,
 * rectangles, circles and arrows, plus a short trail of recent points for the magic tool. Touch
 * events go through onTouchEvent and handleMove, which build an in-progress ActiveStroke,
 * StrokeShape or point trail. On finger up the stroke or shape moves into the strokes list, and
 * the callback learns whether that list is non-empty. onDraw repaints the committed list, then the
 * in-progress item, then the trail, reusing one Paint that drawItem resets before each item. Width
 * and color are copied into each stroke or shape when it starts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.List;

public final class DrawingCanvasView extends View {
   /**
    * Stroke drawn by the current touch together with its last accepted point; null when none is in
    * progress, and appended to strokes on finger up.
    */
   public ActiveStroke activeStroke;
   /**
    * Shape being dragged; each move replaces it with a new StrokeShape that keeps the start and
    * takes the touch point as its end.
    */
   public StrokeShape activeShape;
   public final StateSetterAction2 onStrokeChanged;
   /**
    * Committed items, each a Stroke or StrokeShape, drawn in insertion order so later items paint
    * over earlier ones; clearDrawing and setMode leave it untouched.
    */
   public final ArrayList strokes;
   /**
    * Trail of at most 10 recent points for the magic tool; it is drawn but never committed, and is
    * emptied on finger up.
    */
   public final PointBuffer pendingPath;
   public DrawingTool mode;
   public int widthPx;
   public int colorArgb;
   /**
    * A single Paint shared by every draw call, so each use must start from resetPaint.
    */
   public final Paint strokePaint;
   public final PorterDuffXfermode eraserMode;
   public final BitmapShader mosaicShader;

   public final int getWidthPx() {
      return this.widthPx;
   }

   public final int getColorArgb() {
      return this.colorArgb;
   }

   public final DrawingTool getMode() {
      return this.mode;
   }

   /**
    * Clamps to 1..100 px, so 0 becomes 1 and 150 becomes 100; strokes already made keep their own
    * width.
    */
   public final void setWidth(int v) {
      this.widthPx = NumberRange.clamp(v, 1, 100);
      this.invalidate();
   }

   /**
    * Accepts only colors listed in ToolState.colors; any other value falls back to the fixed
    * default below. The value is boxed so that null can mark a rejected color.
    */
   public final void setColor(int color) {
      Integer allowed = color;
      if (!ArrayLookup.contains(ToolState.colors, allowed.intValue())) {
         allowed = null;
      }

      int resolved;
      if (allowed != null) {
         resolved = allowed.intValue();
      } else {
         resolved = -2410094;
      }

      this.colorArgb = resolved;
      this.invalidate();
   }

   /**
    * Acts only on a real change: the in-progress stroke, shape and point trail are discarded,
    * while committed strokes stay.
    */
   public final void setMode(DrawingTool m) {
      if (this.mode != m) {
         this.clearDrawing();
         this.mode = m;
         VendorSettingsHelper.logInfo("DrawingCanvas", "setMode: mode=" + m);
         this.invalidate();
      }
   }

   /**
    * Reports true when at least one committed item exists; it runs after every finger up outside
    * the magic tool.
    */
   public final void notifyHasContent() {
      Boolean hasContent = !this.strokes.isEmpty();
      this.onStrokeChanged.invoke(hasContent);
   }

   public final void clearDrawing() {
      this.activeStroke = null;
      this.activeShape = null;
      this.pendingPath.clear();
   }

   /**
    * Skips a point that lies within 4 px of the last one on both axes: from (100,100), the point
    * (102,103) is skipped but (102,105) is added because dy is 5. Once more than 10 points are
    * held, the oldest drop from the front.
    */
   public final void addPoint(float x, float y) {
      PointBuffer buffer = this.pendingPath;
      PointF last = (PointF)buffer.peekLast();
      if (last == null || !(Math.abs(x - last.x) < 4.0F) || !(Math.abs(y - last.y) < 4.0F)) {
         buffer.addLast(new PointF(x, y));

         while(buffer.getSize() > 10) {
            buffer.removeFirst();
         }
      }

   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      StrokeEffect eraser = StrokeEffect.ERASER;
      ArrayList strokes = this.strokes;
      // Eraser strokes are drawn into a separate layer.
      boolean shouldSaveLayer = false;
      // A layer is needed when any committed stroke or the active stroke erases; the loop stops at
      // the first eraser it finds.
      int count = strokes.size();
      for (int index = 0; index < count; index++) {
         DrawingItem item = (DrawingItem)strokes.get(index);
         if (item instanceof Stroke && ((Stroke)item).effect == eraser) {
            shouldSaveLayer = true;
            break;
         }
      }

      if (!shouldSaveLayer) {
         ActiveStroke active = this.activeStroke;
         shouldSaveLayer = active != null && active.stroke.effect == eraser;
      }

      Number layerId = null;
      // Drawing into an offscreen layer makes the CLEAR transfer mode erase only pixels drawn in
      // this layer, which is composited onto the canvas when it is restored.
      if (shouldSaveLayer) {
         layerId = canvas.saveLayer(0.0F, 0.0F, this.getWidth(), this.getHeight(), null);
      }

      // Committed items are drawn first, then the active stroke, then the shape, then the trail,
      // so work in progress paints on top.
      count = strokes.size();
      for (int index = 0; index < count; index++) {
         this.drawItem(canvas, (DrawingItem)strokes.get(index));
      }

      ActiveStroke active = this.activeStroke;
      if (active != null) {
         this.drawItem(canvas, active.stroke);
      }

      StrokeShape shape = this.activeShape;
      if (shape != null) {
         this.drawItem(canvas, shape);
      }

      PointBuffer buffer = this.pendingPath;
      // The trail uses the view's current color and width at draw time, not values captured when
      // its points were added.
      if (!buffer.isEmpty()) {
         this.resetPaint();
         Paint paint = this.strokePaint;
         paint.setColor(this.colorArgb);
         paint.setAlpha(Color.alpha(this.colorArgb));
         paint.setStrokeWidth(this.widthPx);
         // The buffer is copied into a list for indexed access.
         List pts = CollectionsKt.toList(buffer);
         Path path = new Path();
         path.moveTo(((PointF)CollectionsKt.first(pts)).x, ((PointF)CollectionsKt.first(pts)).y);
         int lastIndex = pts.size() - 1;
         int index = 0;

         // Each point becomes the control point of a quadratic curve that ends halfway to the next
         // point, which smooths the corners. For (0,0),(10,0),(10,10) the path is quadTo(0,0,5,0)
         // followed by quadTo(10,0,10,5), so the curve stops short of the last point.
         while(index < lastIndex) {
            PointF p1 = (PointF)pts.get(index);
            index++;
            PointF p2 = (PointF)pts.get(index);
            path.quadTo(p1.x, p1.y, (p2.x + p1.x) / 2.0F, (p2.y + p1.y) / 2.0F);
         }

         canvas.drawPath(path, paint);
      }

      // This pops the layer saved above and draws it onto the canvas.
      if (layerId != null) {
         canvas.restoreToCount(layerId.intValue());
      }

   }

   /**
    * Undoes whatever an earlier item set on the shared Paint: a mosaic shader, the eraser transfer
    * mode or the arrow's FILL style would otherwise leak into the next item.
    */
   public final void resetPaint() {
      Paint paint = this.strokePaint;
      paint.setShader(null);
      paint.setXfermode(null);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeJoin(Paint.Join.ROUND);
   }

   /**
    * Draws a committed or in-progress item; an item that is neither a Stroke nor a StrokeShape
    * reaches fail.
    */
   public final void drawItem(Canvas canvas, DrawingItem it) {
      this.resetPaint();
      Paint paint = this.strokePaint;
      if (it instanceof Stroke) {
         Stroke stroke = (Stroke)it;
         StrokeEffect effect = stroke.effect;
         int color = stroke.color;
         paint.setColor(color);
         // Highlighter strokes get a fixed alpha of 122 out of 255 whatever the color's own alpha
         // is, so they stay translucent.
         paint.setAlpha(effect == StrokeEffect.HIGHLIGHT ? 122 : Color.alpha(color));
         paint.setStrokeWidth(stroke.widthPx);
         int ordinal = effect.ordinal();
         // 0 and 1 draw plainly, 2 uses the mosaic shader, 3 clears pixels
         if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  StringUtilsKt.fail();
                  return;
               }

               // CLEAR makes the pixels under the stroke transparent.
               paint.setXfermode(this.eraserMode);
            } else {
               // The tiled mosaic bitmap fills the stroke area in place of the solid color.
               paint.setShader(this.mosaicShader);
            }
         }

         canvas.drawPath(stroke.path, paint);
         return;
      }

      if (it instanceof StrokeShape) {
         StrokeShape shape = (StrokeShape)it;
         int shapeColor = shape.color;
         this.resetPaint();
         PointF end = shape.end;
         PointF start = shape.start;
         paint.setColor(shapeColor);
         paint.setAlpha(Color.alpha(shapeColor));
         float shapeWidth = shape.widthPx;
         paint.setStrokeWidth(shapeWidth);
         int ordinal = shape.mode.ordinal();
         // 3: rectangle, 4: circle, 5: arrow
         if (ordinal != 3) {
            if (ordinal != 4) {
               // Any other tool ordinal draws nothing.
               if (ordinal != 5) {
                  return;
               }

               // The arrow is a filled polygon: a shaft tapering from a point at start to a
               // half-width of widthPx at the head base, then a head with half-width 2×widthPx and
               // length 3×widthPx.
               paint.setStyle(Paint.Style.FILL);
               float dx = end.x - start.x;
               float dy = end.y - start.y;
               float length = (float)Math.hypot(dx, dy);
               float shaftLength = 1.0F;
               Path path;
               // An arrow shorter than 1 px gets an empty path, which avoids dividing by a
               // near-zero length.
               if (length < 1.0F) {
                  path = new Path();
               } else {
                  float endX = end.x;
                  float headLength = 3.0F * shapeWidth;
                  // Base of the head: the end point moved back along the arrow's direction by the
                  // head length.
                  float baseX = endX - dx * headLength / length;
                  float baseY = end.y - headLength * dy / length;
                  float shaftDx = baseX - start.x;
                  float shaftDy = baseY - start.y;
                  float measured = (float)Math.hypot(shaftDx, shaftDy);
                  // shaftLength keeps the value 1 when the shaft is under 1 px, so the offsets
                  // below never divide by near zero.
                  if (!(measured < 1.0F)) {
                     shaftLength = measured;
                  }

                  path = new Path();
                  path.moveTo(start.x, start.y);
                  // (shaftDy, −shaftDx)/shaftLength is the shaft's unit normal, and scaling it by
                  // widthPx and 2×widthPx gives the shaft and head edges. Example: start (0,0),
                  // end (100,0) and width 5 give base (85,0) and the points (0,0), (85,−5),
                  // (85,−10), (100,0), (85,10), (85,5).
                  float shaftOffsetX = shapeWidth * shaftDy / shaftLength;
                  float shaftOffsetY = shapeWidth * shaftDx / shaftLength;
                  path.lineTo(baseX + shaftOffsetX, baseY - shaftOffsetY);
                  float headWidth = shapeWidth * 2.0F;
                  float headOffsetX = shaftDy * headWidth / shaftLength;
                  float headOffsetY = headWidth * shaftDx / shaftLength;
                  path.lineTo(baseX + headOffsetX, baseY - headOffsetY);
                  path.lineTo(end.x, end.y);
                  path.lineTo(baseX - headOffsetX, headOffsetY + baseY);
                  path.lineTo(baseX - shaftOffsetX, baseY + shaftOffsetY);
                  path.close();
               }

               canvas.drawPath(path, paint);
               return;
            }

            // The two drag points are the ends of a diameter: start (0,0) and end (60,80) give
            // center (30,40) and radius 50.
            float x1 = start.x;
            float x2 = end.x;
            float y1 = start.y;
            float y2 = end.y;
            canvas.drawCircle((x1 + x2) / 2.0F, (y1 + y2) / 2.0F, (float)Math.hypot(x2 - x1, y2 - y1) / 2.0F, paint);
            return;
         }

         // min and max give a correct rectangle whichever way the drag went.
         canvas.drawRect(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.max(start.x, end.x), Math.max(start.y, end.y), paint);
         return;
      }

      StringUtilsKt.fail();
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Action codes 0 to 3 are MotionEvent's down, up, move and cancel; any other action returns
      // false and is not consumed.
      switch(event.getActionMasked()) {
      case 0:
         float x = event.getX();
         float y = event.getY();
         // A new touch discards any leftover in-progress item before it starts another.
         this.clearDrawing();
         int ordinal = this.mode.ordinal();
         // 2 collects points for the magic path, 3 to 5 are shapes, the rest are strokes
         if (ordinal == 2) {
            this.addPoint(x, y);
         } else if (ordinal == 3 || ordinal == 4 || ordinal == 5) {
            this.activeShape = new StrokeShape(this.mode, new PointF(x, y), new PointF(x, y), this.colorArgb, this.widthPx);
         } else {
            StrokeEffect effect;
            switch(this.mode.ordinal()) {
            case 1:
               effect = StrokeEffect.HIGHLIGHT;
               break;
            case 6:
               effect = StrokeEffect.MOSAIC;
               break;
            case 7:
               effect = StrokeEffect.ERASER;
               break;
            default:
               effect = StrokeEffect.NORMAL;
            }

            // The highlighter ignores the chosen color and width: it uses a fixed color and 15 dp
            // converted to pixels, which is 30 px at density 2.
            int color = effect == StrokeEffect.HIGHLIGHT ? -7674030 : this.colorArgb;
            float width = effect == StrokeEffect.HIGHLIGHT ? 15.0F * this.getResources().getDisplayMetrics().density : (float)this.widthPx;
            Path path = new Path();
            path.moveTo(x, y);
            // The stroke records the down point as its last point, ready for the first quadTo in
            // handleMove.
            this.activeStroke = new ActiveStroke(new Stroke(path, color, width, effect), x, y);
         }
         break;
      case 1:
         x = event.getX();
         y = event.getY();
         if (this.mode == DrawingTool.MAGIC) {
            // On finger up the magic tool only clears its trail: nothing is committed and the
            // callback is not called.
            this.pendingPath.clear();
         } else {
            // handleMove may skip the final point under the 4 px rule or end its curve at a
            // midpoint, so lineTo then carries the path to the exact lift point.
            this.handleMove(x, y);
            ActiveStroke active = this.activeStroke;
            if (active != null) {
               active.stroke.path.lineTo(x, y);
            }

            ActiveStroke finished = this.activeStroke;
            ArrayList strokes = this.strokes;
            if (finished != null) {
               strokes.add(finished.stroke);
            }

            StrokeShape shape = this.activeShape;
            if (shape != null) {
               // an arrow shorter than one pixel is dropped
               if (shape.mode == DrawingTool.ARROW) {
                  PointF end = shape.end;
                  PointF start = shape.start;
                  if ((float)Math.hypot(end.x - start.x, end.y - start.y) < 1.0F) {
                     shape = null;
                  }
               }

               if (shape != null) {
                  strokes.add(shape);
               }
            }

            // Clearing after the commit keeps the item from being drawn twice, once from strokes
            // and once as in-progress.
            this.activeStroke = null;
            this.activeShape = null;
            this.notifyHasContent();
         }
         break;
      case 2:
         this.handleMove(event.getX(), event.getY());
         break;
      case 3:
         // A cancelled gesture keeps the committed items and drops the unfinished one.
         this.clearDrawing();
         break;
      default:
         return false;
      }

      // Every handled event schedules a redraw.
      this.invalidate();
      return true;
   }

   /**
    * Routes a move by tool: the magic tool extends the trail, the shape tools move the shape's
    * end, and every other tool extends the active stroke.
    */
   public final void handleMove(float x, float y) {
      int ordinal = this.mode.ordinal();
      if (ordinal != 2) {
         if (ordinal != 3 && ordinal != 4 && ordinal != 5) {
            ActiveStroke active = this.activeStroke;
            if (active != null) {
               // Moves of less than 4 px on both axes are ignored, which thins out dense touch
               // samples; lastX and lastY then stay at the last accepted point.
               float dx = Math.abs(x - active.lastX);
               float dy = Math.abs(y - active.lastY);
               if (!(dx < 4.0F) || !(dy < 4.0F)) {
                  Path path = active.stroke.path;
                  float lastX = active.lastX;
                  float lastY = active.lastY;
                  // As with the trail, the previous point is the control point and the midpoint is
                  // the end, which gives smooth joins between samples.
                  path.quadTo(lastX, lastY, (x + lastX) / 2.0F, (y + lastY) / 2.0F);
                  active.lastX = x;
                  active.lastY = y;
                  return;
               }
            }
            return;
         }

         StrokeShape current = this.activeShape;
         StrokeShape shape;
         if (current != null) {
            PointF end = new PointF(x, y);
            DrawingTool tool = current.mode;
            PointF start = current.start;
            int color = current.color;
            float width = current.widthPx;
            // The new StrokeShape keeps the mode, start, color and width of the current one and
            // replaces only the end.
            shape = new StrokeShape(tool, start, end, color, width);
         } else {
            // With no shape in progress, as after a cancel, moves leave it null.
            shape = null;
         }

         this.activeShape = shape;
         return;
      }

      this.addPoint(x, y);
   }

   public DrawingCanvasView(Context context, ToolState initial, StateSetterAction2 onHasContentChanged) {
      super(context);
      this.onStrokeChanged = onHasContentChanged;
      this.strokes = new ArrayList();
      this.pendingPath = new PointBuffer();
      this.mode = DrawingTool.PAINT;
      // The initial width and color are taken as given, without the clamp and palette check that
      // setWidth and setColor apply.
      this.widthPx = initial.widthPx;
      this.colorArgb = initial.colorArgb;
      // Flag value 5 is anti-alias (1) plus dither (4); with bitmap filtering off, the shader's
      // bitmap is sampled without filtering.
      Paint paint = new Paint(5);
      paint.setFilterBitmap(false);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeJoin(Paint.Join.ROUND);
      this.strokePaint = paint;
      this.eraserMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_mosaic_10);
      // The mosaic bitmap repeats in both directions, so it covers a stroke anywhere in the view.
      this.mosaicShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
   }
}
