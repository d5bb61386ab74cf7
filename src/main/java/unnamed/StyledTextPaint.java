/*
 * TextPaint that remembers the last color, brush, size, stroke, shadow and decoration it applied,
 * so each setter returns early when given the value already in effect. A solid color and a shader
 * brush exclude each other. Applying a solid color clears the brush and the shader, and applying a
 * shader brush clears the stored solid color. Several settings go through a lazily created
 * NativePaint wrapper rather than the Paint methods directly.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class StyledTextPaint extends TextPaint {
    public int cachedColor;
    public NativePaint nativePaint;
    public PaintBrush brush;
    public BrushSize brushSize;
    public StrokeStyle stroke;
    public ShadowSpec shadow;
    public ColorValue solidColor;
    public DecorationFlags textDecoration;
    public ShaderState shaderState;

    public StyledTextPaint(int i) {
        super(i);
    }

    public final NativePaint getNativePaint() {
        NativePaint nativePaint = this.nativePaint;
        // Created on first use and then kept, so every later caller shares the same wrapper.
        return nativePaint != null ? nativePaint : (this.nativePaint = new NativePaint(this));
    }

    public final void setIntColor(int color) {
        // cachedColor starts at 0, so a first call with color 0 is skipped as already set.
        if (color == this.cachedColor) {
            return;
        }
        getNativePaint().setColorValue(color);
        this.cachedColor = color;
    }

    public final void setBrush(PaintBrush brush, long size, float alpha) {
        // A null brush removes the shader and forgets the cached brush and size; the stored solid
        // color is left unchanged.
        if (brush == null) {
            this.shaderState = null;
            this.brush = null;
            this.brushSize = null;
            setShader(null);
            return;
        }
        if (brush instanceof SolidColorBrush) {
            // A solid brush folds alpha into its color and goes through setSolidColor, including
            // its duplicate check.
            setSolidColor(ColorHelpers.colorWithAlpha(alpha, ((SolidColorBrush) brush).color));
            return;
        }
        if (brush instanceof ShaderPaintBrush) {
            updateShader: {
                // Same brush at the same size keeps the cached shader
                if (MediaHelpers.objectsEqual(this.brush, brush)) {
                    BrushSize brushSize = this.brushSize;
                    if (brushSize == null ? false : BrushSize.sizeEquals(brushSize.value, size)) {
                        break updateShader;
                    }
                }
                // Skipped for the unspecified-size sentinel
                if (size != 9205357640488583168L) {
                    // Only a real size replaces the brush and builds a new lazy shader; otherwise
                    // the previous shaderState, which may be null, is applied.
                    this.brush = brush;
                    this.brushSize = new BrushSize(size);
                    this.shaderState = Lazies.lazyOf(new ShaderFactory(brush, size, 0));
                }
            }
            NativePaint nativePaint = getNativePaint();
            ShaderState state = this.shaderState;
            nativePaint.setShader(state != null ? (Shader) state.getValue() : null);
            // Cleared so that a later setSolidColor with the old color is not skipped by its
            // equality check.
            this.solidColor = null;
            DrawHelpers.applyAlpha(this, alpha);
            return;
        }
        UnreachableUtil.unreachable();
    }

    public final void setSolidColor(long color) {
        ColorValue colorValue = this.solidColor;
        if (colorValue == null ? false : ColorMath.equalsColor(colorValue.value, color)) {
            return;
        }
        // A color value of 16 is ignored, and the current paint color stays.
        if (color == 16) {
            return;
        }
        this.solidColor = new ColorValue(color);
        setColor(BundleDecoder.toAndroidColor(color));
        this.shaderState = null;
        this.brush = null;
        this.brushSize = null;
        setShader(null);
    }

    public final void setStroke(StrokeStyle newStroke) {
        if (newStroke != null && !MediaHelpers.objectsEqual(this.stroke, newStroke)) {
            this.stroke = newStroke;
            if (newStroke.equals(FillStyle.INSTANCE)) {
                setStyle(Paint.Style.FILL);
                return;
            }
            if (!(newStroke instanceof StrokeData)) {
                UnreachableUtil.unreachable();
                return;
            }
            // Sets style 1 through NativePaint, then copies width, join, cap and path effect from
            // the StrokeData. The miter is set directly on the underlying Paint.
            getNativePaint().setStyle(1);
            StrokeData strokeData = (StrokeData) newStroke;
            NativePaint nativePaint = getNativePaint();
            float width = strokeData.width;
            nativePaint.setStrokeWidth(width);
            NativePaint nativePaint2 = getNativePaint();
            Paint paint = (Paint) nativePaint2.paint;
            float miter = strokeData.miter;
            paint.setStrokeMiter(miter);
            NativePaint nativePaint3 = getNativePaint();
            nativePaint3.setStrokeJoin(strokeData.join);
            getNativePaint().setStrokeCap(strokeData.cap);
            getNativePaint().setPathEffect(strokeData.pathEffect);
        }
    }

    public final void setShadow(ShadowSpec newShadow) {
        if (newShadow == null || MediaHelpers.objectsEqual(this.shadow, newShadow)) {
            return;
        }
        this.shadow = newShadow;
        if (newShadow.equals(ShadowSpec.NONE)) {
            clearShadowLayer();
        } else {
            ShadowSpec current = this.shadow;
            float f = current.blurRadius;
            // setShadowLayer removes the shadow layer when the radius is 0, so a zero blur is
            // raised to Float.MIN_VALUE to keep a sharp shadow.
            if (f == 0.0f) {
                f = Float.MIN_VALUE;
            }
            // The offset packs two floats as raw bits: the high 32 bits become dx and the low 32
            // bits become dy.
            setShadowLayer(f, Float.intBitsToFloat((int) (current.offset >> 32)), Float.intBitsToFloat((int) (current.offset & 4294967295L)), BundleDecoder.toAndroidColor(current.color));
        }
    }

    public final void setTextDecoration(DecorationFlags newDecoration) {
        if (newDecoration == null || MediaHelpers.objectsEqual(this.textDecoration, newDecoration)) {
            return;
        }
        this.textDecoration = newDecoration;
        int mask = newDecoration.mask;
        // A mask containing value 1 turns underline on, and value 2 turns strikethrough on. For
        // example, mask 3 sets both, while mask 2 sets only strikethrough.
        setUnderlineText((mask | 1) == mask);
        int strikeMask = this.textDecoration.mask;
        setStrikeThruText((strikeMask | 2) == strikeMask);
    }
}
