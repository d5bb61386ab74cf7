/*
 * Sets a TextPaint's drawing style from an ej1 value whenever span text is drawn. The tw1.a value
 * selects fill, and an sl5 value selects stroke and copies its width, miter, join, cap and path
 * effect onto the paint.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Span that applies a fill or stroke draw style to the text paint.
 */
public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance
{
	public final ej1 style;

	public PaintStyleSpan(final ej1 style)
	{
		this.style = style;
	}

	@Override
	public final void updateDrawState(final TextPaint paint)
	{
		if(paint == null)
		{
			return;
		}

		ej1 currentStyle;
		if(ip2.e(currentStyle = this.style, tw1.a))
		{
			paint.setStyle(Paint.Style.FILL);
			return;
		}

		if(currentStyle instanceof sl5)
		{
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(((sl5) currentStyle).a);
			paint.setStrokeMiter(((sl5) currentStyle).b);
			int join = ((sl5) currentStyle).d;
			// Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL, and any other code falls back
			// to MITER. Unknown cap codes likewise fall back to BUTT.
			paint.setStrokeJoin(join == 0 ? Paint.Join.MITER : join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
			final int cap = ((sl5) currentStyle).c;
			paint.setStrokeCap(cap == 0 ? Paint.Cap.BUTT : cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
			final ie pathEffect = ((sl5) currentStyle).e;
			paint.setPathEffect(pathEffect != null ? pathEffect.a : null);
		}
		else
		{
			i62.f();
		}
	}
}
