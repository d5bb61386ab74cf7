/*
 * Maps a single value using a fixed mode chosen at construction. Depending on the mode it converts
 * bounds, file listings, file checks and paths, enum names, bytes and link fields, or returns
 * constants. Modes outside 0 to 23 fall to the default, which expects a Long.
 */
package unnamed;

import android.net.LinkAddress;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

public final class ValueMapper implements Callback {
    public final int mode;

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Copies the four edges of a Bounds into a CaptureRequest2 in left, top, right,
                // bottom order.
                return new CaptureRequest2(((Bounds) obj).left, ((Bounds) obj).top, ((Bounds) obj).right, ((Bounds) obj).bottom);
            case 1:
                return ((Wrapper) obj).value;
            case 2:
                obj.getClass();
                File[] listFiles = ((File) obj).listFiles();
                Object obj2 = Empties.INSTANCE;
                // listFiles returns null for a non-directory or on an I/O error; that case and an
                // empty directory both give Empties.INSTANCE.
                if (listFiles != null) {
                    if (listFiles.length != 0) {
                        LinkAddressSource linkAddressSource = new LinkAddressSource(0, listFiles);
                        obj2 = linkAddressSource;
                    }
                }
                return obj2;
            case 3:
                // True only for a regular file larger than 1024 bytes with an mp4 extension in any
                // letter case, so a 1024-byte "a.MP4" gives false.
                return Boolean.valueOf(((File) obj).isFile() && ((File) obj).length() > 1024 && SplayUtil.extensionOf((File) obj).equalsIgnoreCase("mp4"));
            case 4:
                Object canonicalPath;
                try {
                    canonicalPath = ((File) obj).getCanonicalPath();
                } catch (Throwable th) {
                    canonicalPath = new FailureResult2(th);
                }
                String absolutePath = ((File) obj).getAbsolutePath();
                // If getCanonicalPath throws, the absolute path is returned instead, so a
                // resolution error does not propagate.
                if (canonicalPath instanceof FailureResult2) {
                    canonicalPath = absolutePath;
                }
                return (String) canonicalPath;
            case 5:
                File file = (File) obj;
                file.getClass();
                String absolutePath2 = file.getAbsolutePath();
                absolutePath2.getClass();
                String name = file.getName();
                name.getClass();
                String name2 = file.getName();
                name2.getClass();
                // The file name is passed as both arguments of concatNames.
                String concatNames = StringUtils.concatNames(name, name2);
                long length = file.length();
                long lastModified = file.lastModified();
                // Size and modification time come from the file; the remaining numeric fields are
                // zero and both flags are false.
                return new ItemHolder(absolutePath2, concatNames, 0L, length, 0, 0, 0, lastModified, null, false, false);
            case 6:
                ((SizeSpec) obj).getClass();
                // Modes 6 to 10 behave alike: each null-checks the SizeSpec and builds a PageSize
                // from the default spec, ignoring the input's own values.
                return new PageSize(VoiceChangerFactory.size(SizeSpec.DEFAULT));
            case 7:
                ((SizeSpec) obj).getClass();
                return new PageSize(VoiceChangerFactory.size(SizeSpec.DEFAULT));
            case 8:
                ((SizeSpec) obj).getClass();
                return new PageSize(VoiceChangerFactory.size(SizeSpec.DEFAULT));
            case 9:
                ((SizeSpec) obj).getClass();
                return new PageSize(VoiceChangerFactory.size(SizeSpec.DEFAULT));
            case 10:
                ((SizeSpec) obj).getClass();
                return new PageSize(VoiceChangerFactory.size(SizeSpec.DEFAULT));
            case 11:
                ((ItemHolder) obj).getClass();
                return "library_video";
            case 12:
                obj.getClass();
                return (Float) obj;
            case 13:
                obj.getClass();
                return (String) obj;
            case 14:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 15:
                obj.getClass();
                return ((OriginalScale) obj).name();
            case 16:
                obj.getClass();
                String lowerCase = ((EncodeMode) obj).name().toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                // The enum name is lower-cased with Locale.ROOT so the resource key does not
                // change with the device locale. For example, a constant named X becomes
                // "orientation_x".
                return Toggle.resolve(Dimens.RESOURCE_ROOT, "orientation_".concat(lowerCase));
            case 17:
                Object[] objArr = new Object[1];
                // Masking with 255 makes the byte unsigned, so -1 formats as "ff" and 10 formats
                // as "0a".
                objArr[0] = Integer.valueOf(((Byte) obj).byteValue() & 255);
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            case 18:
                return ((LinkAddress) obj).getAddress();
            case 19:
                return ((LinkInfo) obj).address;
            case 20:
                return ((LinkInfo) obj).flags;
            case 21:
                obj.getClass();
                return (Handle) obj;
            case 22:
                ((Source) obj).getClass();
                return EmptyResult.INSTANCE;
            case 23:
                ((Source) obj).getClass();
                return EmptyResult.INSTANCE;
            // The default mode only null-checks the Long and returns Unit.INSTANCE.
            default:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
        }
    }

    public ValueMapper(int i) {
        this.mode = i;
    }

    public ValueMapper(CameraConfigs cameraConfigs) {
        // The camera configs are ignored; this constructor always selects mode 5.
        this.mode = 5;
    }
}
