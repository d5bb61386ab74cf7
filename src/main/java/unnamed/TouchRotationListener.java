/*
 * Turns drag gestures into pitch and yaw rotation for a renderer. Touch events pass through a
 * GestureDetector that calls back here. onDown records the start point. onScroll converts movement
 * since the last point into accumulated rotation and writes the rotation matrices under the
 * renderer's lock. A single tap clicks the renderer's view.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchRotationListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, RotationListener {

    public final Renderer renderer;
    public final float sensitivity;
    public final GestureDetector gestureDetector;
    public volatile float yaw;
    public final PointF lastTouch = new PointF();
    public final PointF rotationDelta = new PointF();

    public TouchRotationListener(Context context, Renderer renderer) {
        this.renderer = renderer;
        // Pixel movement is divided by 25, so a 25-pixel drag changes the rotation by one degree.
        sensitivity = 25f;
        gestureDetector = new GestureDetector(context, this);
        yaw = (float) Math.PI;
    }

    @Override
    public void setYaw(float[] inRotationMatrix, float azimuthInRadians) {
        yaw = -azimuthInRadians;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        float newX = e.getX();
        float newY = e.getY();
        lastTouch.set(newX, newY);

        return true;
    }

    @Override
    public boolean onScroll(
            MotionEvent e1,
            MotionEvent e2,
            float distanceX,
            float distanceY
    ) {
        float newX = e2.getX();
        float newY = e2.getY();

        float xOffset = (newX - lastTouch.x) / sensitivity;
        float yOffset = (newY - lastTouch.y) / sensitivity;

        lastTouch.set(e2.getX(), e2.getY());

        // Use the touch offset versus previous rotation to create new rotation.
        float cos = (float) Math.cos(yaw);
        float sin = (float) Math.sin(yaw);
        // Offsets are rotated by yaw first. At yaw 0, a horizontal drag changes only x and a
        // vertical drag only y. At the initial yaw of π, both effects reverse sign.
        rotationDelta.x -= cos * xOffset - sin * yOffset;
        rotationDelta.y += sin * xOffset + cos * yOffset;
        // Pitch is clamped to ±45 degrees; the x value that drives the yaw matrix is not clamped.
        rotationDelta.y = Math.max(-45, Math.min(45, rotationDelta.y));

        synchronized (renderer) {
            float pitch = renderer.pitchDegrees = rotationDelta.y;
            Matrix.setRotateM(renderer.pitchMatrix, 0, -pitch, (float) Math.cos(renderer.rollRadians), (float) Math.sin(renderer.rollRadians), 0.0F);
            Matrix.setRotateM(renderer.yawMatrix, 0, -rotationDelta.x, 0.0F, 1.0F, 0.0F);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return renderer.view.performClick();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
