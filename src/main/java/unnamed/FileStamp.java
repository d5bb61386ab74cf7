/*
 * Value type of two ints and two longs that round-trips through a small binary file. writeTo
 * deletes the file and then writes the four fields in a fixed order. readFrom reads them back in
 * that same order, so the two methods must stay in step. equals and hashCode both cover all four
 * fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileStamp {
    public final int major;
    public final int minor;
    public final long createdAt;
    public final long modifiedAt;

    public FileStamp(int major, int minor, long createdAt, long modifiedAt) {
        this.major = major;
        this.minor = minor;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
    }

    /**
     * Reads exactly 24 bytes (int, int, long, long, big-endian as DataInputStream defines); a
     * shorter file makes a read throw EOFException, and the stream is closed either way.
     */
    public static FileStamp readFrom(File file) throws IOException {
        try (DataInputStream dis = new DataInputStream(new FileInputStream(file))) {
            int major = dis.readInt();
            int minor = dis.readInt();
            long createdAt = dis.readLong();
            long modifiedAt = dis.readLong();
            return new FileStamp(major, minor, createdAt, modifiedAt);
        }
    }

    public final void writeTo(File file) throws IOException {
        // The boolean result of delete is not checked; the output stream opened next creates the
        // file again.
        file.delete();
        // Field order here must match readFrom: major, minor, createdAt, modifiedAt.
        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(file))) {
            dos.writeInt(this.major);
            dos.writeInt(this.minor);
            dos.writeLong(this.createdAt);
            dos.writeLong(this.modifiedAt);
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (o != null && o instanceof FileStamp) {
            FileStamp other = (FileStamp) o;
            if (this.minor == other.minor
                    && this.createdAt == other.createdAt
                    && this.major == other.major
                    && this.modifiedAt == other.modifiedAt) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash takes the same four fields that equals compares, only in a different order, so
        // equal stamps always hash alike.
        return Objects.hash(this.minor, this.createdAt, this.major, this.modifiedAt);
    }
}
