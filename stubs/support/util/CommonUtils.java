// Stand-in for the ad SDK's utilities: plain parcel reads, checks, logging and the offline statistics table.
package support.util;

import ads.client.ImmediateResult;
import ads.client.ObservableFuture;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.util.Log;
import java.io.ByteArrayOutputStream;

/**
 * Helpers for bytes, checks, logging and failed futures; statistic reads map an index to a
 * STATISTICS name and give 0 when no row matches, and parcel reads take values in order, ignoring
 * their header arguments.
 */
public final class CommonUtils {
    static final String[] STATISTICS = {"failed_requests", "total_requests", "last_successful_request_time"};

    public static byte[] concat(byte[]... chunks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] chunk : chunks) {
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    }

    public static <V> ObservableFuture<V> immediateFailedFuture(Throwable error) {
        return new ImmediateResult.Failed<>(error);
    }

    public static void logError(String message) {
        Log.e("Ads", message);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static Cursor queryStatistic(SQLiteDatabase db, int statistic) {
        return db.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?",
                new String[]{STATISTICS[statistic]}, null, null, null);
    }

    public static int readStatistic(SQLiteDatabase db, int statistic) {
        try (Cursor cursor = queryStatistic(db, statistic)) {
            return cursor.moveToNext() ? cursor.getInt(0) : 0;
        }
    }

    public static int validateHeader(Parcel in) {
        return in.dataSize();
    }

    public static String createString(Parcel in, int header) {
        return in.readString();
    }

    public static int readInt(Parcel in, int header) {
        return in.readInt();
    }

    public static boolean readBoolean(Parcel in, int header) {
        return in.readInt() != 0;
    }

    public static void skipField(Parcel in, int header) {
    }

    public static void ensureAtEnd(Parcel in, int end) {
    }
}
