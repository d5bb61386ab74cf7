/*
 * Wraps Android platform calls in static helpers that keep no state. The largest, toColorSpace,
 * turns an ml0 color-space description into an android.graphics.ColorSpace. It first matches the
 * input against a fixed set of pl0 constants that map to named platform spaces, then builds a
 * custom ColorSpace.Rgb from an fu4's fields. The other methods mostly pass one call each to
 * Notification.Builder, Context, ViewConfiguration, View, MenuItem or java.nio.file.Files,
 * sometimes with a fixed argument.
 */
package unnamed;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillId;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

public abstract class ColorSpaceCompat
{
	/**
	 * Each check compares standard with one pl0 constant through ip2.e, from top to bottom, and
	 * the first match wins. An ml0 that matches none of them and is not an fu4 falls back to sRGB,
	 * the same space returned for pl0.e.
	 */
	public static final ColorSpace toColorSpace(final ml0 standard)
	{
		if(!(ip2.e(standard, pl0.e)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.SRGB);
		}
		if(!(ip2.e(standard, pl0.q)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.ACES);
		}
		if(!(ip2.e(standard, pl0.r)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.ACESCG);
		}
		if(!(ip2.e(standard, pl0.o)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
		}
		if(!(ip2.e(standard, pl0.j)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.BT2020);
		}
		if(!(ip2.e(standard, pl0.i)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.BT709);
		}
		if(!(ip2.e(standard, pl0.t)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.CIE_LAB);
		}
		if(!(ip2.e(standard, pl0.s)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.CIE_XYZ);
		}
		if(!(ip2.e(standard, pl0.k)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.DCI_P3);
		}
		if(!(ip2.e(standard, pl0.l)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
		}
		if(!(ip2.e(standard, pl0.g)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
		}
		if(!(ip2.e(standard, pl0.h)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
		}
		if(!(ip2.e(standard, pl0.f)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
		}
		if(!(ip2.e(standard, pl0.m)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.NTSC_1953);
		}
		if(!(ip2.e(standard, pl0.p)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
		}
		if(!(ip2.e(standard, pl0.n)))
		{
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.SMPTE_C);
		}
		// The BT.2020 HLG and PQ named spaces exist only from API 34, so below that pl0.v and
		// pl0.w fall through to the fu4 or sRGB handling below.
		if(Build.VERSION.SDK_INT < 34 || !(ip2.e(standard, pl0.v)) && !(ip2.e(standard, pl0.w)))
		{
		}
		else if(ip2.e(standard, pl0.v))
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.BT2020_HLG);
		}
		else
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.BT2020_PQ);
		}
		if(!(standard instanceof fu4))
		{
			return (ColorSpace)ColorSpace.get(ColorSpace.Named.SRGB);
		}
		else
		{
		}
		final var name = standard.a;
		final var rgb = (fu4) standard;
		final var whitePoint = rgb.d.a();
		p16 sourceParameters;
		ColorSpace.Rgb.TransferParameters transferParameters;
		// The seven fields of rgb.g fill TransferParameters(a..g) in a shifted order: b_3 becomes
		// a, c to g become b to f, and a becomes the final g.
		if((sourceParameters = rgb.g) != null)
		{
			transferParameters = new ColorSpace.Rgb.TransferParameters(
				(double)sourceParameters.b_3,
				(double)sourceParameters.c,
				(double)sourceParameters.d,
				(double)sourceParameters.e,
				(double)sourceParameters.f,
				(double)sourceParameters.g,
				(double)sourceParameters.a);
		}
		else
		{
			transferParameters = null;
		}
		final var targetTransform = rgb.i;
		if(transferParameters != null)
		{
			{
				qw.z();
			}
			final var androidRgb = new ColorSpace.Rgb(name, rgb.h, whitePoint, transferParameters);
			// The space built from primaries rgb.h and the white point is kept when rgb.i starts
			// with NaN or when its computed XYZ transform already equals rgb.i.
			if(Float.isNaN(targetTransform[0]) || Arrays.equals(androidRgb.getTransform(), targetTransform))
			{
				return (ColorSpace)androidRgb;
			}
			else
			{
			}
			{
				qw.z();
			}
			// Otherwise the result is rebuilt directly from the rgb.i matrix, so it carries
			// exactly that transform instead of one derived from the primaries.
			final var transform = targetTransform;
			return (ColorSpace)new ColorSpace.Rgb(name, transform, transferParameters);
		}
		else
		{
		}
		{
			qw.z();
		}
		// Without parametric transfer, two nl0 operators built with selectors 0 and 1 around rgb.l
		// and rgb.o act as the OETF and EOTF. rgb.e and rgb.f are passed as the minimum and
		// maximum of the component range.
		return (ColorSpace)new ColorSpace.Rgb(name, rgb.h, whitePoint, new nl0(0, rgb.l), new nl0(1, rgb.o), rgb.e, rgb.f);
	}

	public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
		return new Notification.Builder(context, channelId);
	}

	public static void setGroupAlertBehavior(Notification.Builder builder, int behavior) {
		builder.setGroupAlertBehavior(behavior);
	}
	public static void clearTimeoutAfter(Notification.Builder builder) {
		builder.setTimeoutAfter(0);
	}
	public static void clearShortcutId(Notification.Builder builder) {
		builder.setShortcutId(null);
	}
	public static void clearSettingsText(Notification.Builder builder) {
		builder.setSettingsText(null);
	}
	public static void setBadgeIconTypeNone(Notification.Builder builder) {
		// 0 is Notification.BADGE_ICON_NONE.
		builder.setBadgeIconType(0);
	}

	public static Icon createAdaptiveIcon(Bitmap bitmap) {
		return Icon.createWithAdaptiveBitmap(bitmap);
	}

	public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
		// Flags pass through unchanged, with no broadcast permission and a null scheduler, so
		// onReceive runs on the main thread.
		return context.registerReceiver(receiver, filter, null, null, flags);
	}

	public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
		// Bit 4 selects the four-argument overload, which guards the receiver with the permission
		// string from pc4.U. Without that bit, 0 is passed as the flags.
		if ((flags & 4) != 0) {
			return context.registerReceiver(
				receiver, filter, pc4.U(context), null);
		} else {
			return context.registerReceiver(receiver, filter, null, null, 0);
		}
	}

	public static void startForegroundServiceCompat(Context context, Intent intent) {
		context.startForegroundService(intent);
	}

	public static float getVerticalScrollFactor(ViewConfiguration configuration) {
		return configuration.getScaledVerticalScrollFactor();
	}

	public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
		return configuration.getScaledHorizontalScrollFactor();
	}

	public static float getVerticalScrollFactorCompat(ViewConfiguration configuration) {
		return configuration.getScaledVerticalScrollFactor();
	}

	public static float getHorizontalScrollFactorCompat(ViewConfiguration configuration) {
		return configuration.getScaledHorizontalScrollFactor();
	}

	public static AutofillId getAutofillId(View view) {
		return view.getAutofillId();
	}

	public static void setAlphabeticShortcut(MenuItem item, char shortcut, int modifiers) {
		item.setAlphabeticShortcut(shortcut, modifiers);
	}

	public static void setNumericShortcut(MenuItem item, char shortcut, int modifiers) {
		item.setNumericShortcut(shortcut, modifiers);
	}

	public static void setIconTintList(MenuItem item, ColorStateList list) {
		item.setIconTintList(list);
	}

	public static void setIconTintMode(MenuItem item, PorterDuff.Mode mode) {
		item.setIconTintMode(mode);
	}

	public static void setContentDescription(MenuItem item, CharSequence description) {
		item.setContentDescription(description);
	}

	public static void setTooltipText(MenuItem item, CharSequence text) {
		item.setTooltipText(text);
	}

	/**
	 * An existing target is replaced. An IOException becomes false, while unchecked exceptions
	 * from Files.move still propagate.
	 */
	public static boolean moveFile(File source, File target) {
		try {
			Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
