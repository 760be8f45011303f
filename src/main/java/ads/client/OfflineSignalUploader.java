/*
 * Collects every stored offline signal entry and builds one OfflineSignalBatch with package name,
 * device model, request counters, upload time and last successful request time. The batch and the
 * client version go to the event logger, followed by an OFFLINE_UPLOAD event. The method then
 * deletes the stored entries and zeroes the request counters. Every builder write follows the same
 * pattern: if the builder has already been built, copyOnWrite runs first, so earlier built
 * messages are not changed.
 */
package ads.client;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;

public final class OfflineSignalUploader {
  public Context context;
  public VersionInfo versionInfo;
  public AdEventLogger eventSink;
  public SignalConfig configSource;

  public OfflineSignalUploader(
      Context context, VersionInfo versionInfo, AdEventLogger eventSink, SignalConfig configSource) {
    this.context = context;
    this.versionInfo = versionInfo;
    this.eventSink = eventSink;
    this.configSource = configSource;
  }

  /**
   * The work runs in a fixed order: read rows, build the batch, update the stored last-success
   * time, log, then clear the tables. The method always returns null.
   */
  public final Void uploadOfflineSignals(SQLiteDatabase db) {

    ArrayList entries = new ArrayList();
    Cursor query = db.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
    while (query.moveToNext()) {
      byte[] blob = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
      try {
        // Each row is parsed on its own. A row that throws InvalidProtoException during parsing or
        // the initialization check is logged and skipped, and the loop goes on to the next row.
        GeneratedProto parsed = GeneratedProto.parsePartialFrom(OfflineSignalBatch.SignalEntry.DEFAULT_INSTANCE, blob, blob.length, ProtoExtensionRegistry.empty());
        GeneratedProto.checkInitialized(parsed);

        entries.add((OfflineSignalBatch.SignalEntry) parsed);
      } catch (InvalidProtoException e) {
        support.util.CommonUtils.logError("Unable to deserialize proto from offline signals database:");
        support.util.CommonUtils.logError(e.getMessage());
      }
    }
    query.close();
    OfflineSignalBatch.Builder builder =
        (OfflineSignalBatch.Builder) OfflineSignalBatch.DEFAULT_INSTANCE.newBuilder();
    String packageName = this.context.getPackageName();

    // A built message is copied before it is changed again.
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ((OfflineSignalBatch) builder.instance).setPackageName(packageName);
    String model = Build.MODEL;

    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ((OfflineSignalBatch) builder.instance).setDeviceModel(model);
    // The value readStatistic gives for index 0 becomes failedRequests. Presence bit 1 is set
    // together with it.
    int failedRequests = support.util.CommonUtils.readStatistic(db, 0);

    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    OfflineSignalBatch batch = (OfflineSignalBatch) builder.instance;
    int i = batch.presenceBits | 1;
    batch.presenceBits = i;
    batch.failedRequests = failedRequests;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    OfflineSignalBatch signalsBatch = (OfflineSignalBatch) builder.instance;
    ProtoList<OfflineSignalBatch.SignalEntry> signalList = signalsBatch.signals;
    // The signals list is swapped for a mutable copy when its guard flag says it is not mutable,
    // so addAll never writes into a shared list.
    if (!((MutableGuardList) signalList).mutable) {
      signalsBatch.signals = GeneratedProto.mutableCopy(signalList);
    }
    ProtoCollections.addAll(entries, signalsBatch.signals);
    int totalRequests = support.util.CommonUtils.readStatistic(db, 1);

    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    OfflineSignalBatch totalsBatch = (OfflineSignalBatch) builder.instance;
    // Bit 2 marks totalRequests, bit 4 marks uploadTime and bit 32 marks
    // lastSuccessfulRequestTime, each ORed in next to its value.
    totalsBatch.presenceBits |= 2;
    totalsBatch.totalRequests = totalRequests;
    long now = ((ads.common.time.DefaultClock) ads.internal.AdsRuntime.instance.clock).currentTimeMillis();
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    OfflineSignalBatch timeBatch = (OfflineSignalBatch) builder.instance;
    timeBatch.presenceBits |= 4;
    timeBatch.uploadTime = now;
    Cursor statistic = support.util.CommonUtils.queryStatistic(db, 2);
    long lastRequestTime;
    // Only the first row's "value" column is used. With no row, the time is 0.
    if (statistic.getCount() > 0) {
      statistic.moveToNext();
      lastRequestTime = 0 + statistic.getLong(statistic.getColumnIndexOrThrow("value"));
    } else {
      lastRequestTime = 0;
    }
    statistic.close();

    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    OfflineSignalBatch lastRequestBatch = (OfflineSignalBatch) builder.instance;
    lastRequestBatch.presenceBits |= 32;
    lastRequestBatch.lastSuccessfulRequestTime = lastRequestTime;
    // The batch is built before the entries are scanned. It therefore carries the previously
    // stored last-success time, not the one computed below.
    OfflineSignalBatch builtBatch = (OfflineSignalBatch) builder.build();
    Iterator it = entries.iterator();
    long lastSuccess = 0;
    // This keeps the newest request time among entries that succeeded. For example, successes at
    // 1000 and 2500 and a failure at 3000 give 2500. Because the maximum starts at 0, times of 0
    // or less never count.
    while (it.hasNext()) {
      OfflineSignalBatch.SignalEntry entry = (OfflineSignalBatch.SignalEntry) it.next();
      if (entry.getRequestSucceeded() == ProtoBoolean.ENUM_TRUE) {
        lastSuccess = Math.max(lastSuccess, entry.getRequestTime());
      }
    }
    // When no entry succeeded, the stored last_successful_request_time row is left unchanged.
    if (lastSuccess != 0) {

      ContentValues contentValues = new ContentValues();
      contentValues.put("value", lastSuccess);
      db.update("offline_signal_statistics", contentValues, "statistic_name = 'last_successful_request_time'", null);
    }
    this.eventSink.modify(new OfflineBatchModifier(builtBatch));

    ClientVersionInfo.Builder versionBuilder =
        (ClientVersionInfo.Builder) ClientVersionInfo.DEFAULT_INSTANCE.newBuilder();
    versionBuilder.setPrimaryVersion(this.versionInfo.primaryVersion);
    versionBuilder.setSecondaryVersion(this.versionInfo.secondaryVersion);
    // buildType is 2 when isClientBuild is false and 0 when it is true.
    versionBuilder.setBuildType(!this.versionInfo.isClientBuild ? 2 : 0);
    ClientVersionInfo versionProto = (ClientVersionInfo) versionBuilder.build();
    this.eventSink.modify(new VersionInfoModifier(versionProto));
    this.eventSink.logEvent(AdEvent.OFFLINE_UPLOAD);
    // All stored entries are removed. failed_requests and total_requests are reset to 0, and
    // last_successful_request_time is kept.
    db.delete("offline_signal_contents", null, null);
    ContentValues contentValues2 = new ContentValues();
    contentValues2.put("value", 0);
    db
        .update("offline_signal_statistics", contentValues2, "statistic_name = ?", new String[]{"failed_requests"});
    ContentValues contentValues3 = new ContentValues();
    contentValues3.put("value", 0);
    db
        .update("offline_signal_statistics", contentValues3, "statistic_name = ?", new String[]{"total_requests"});
    return null;
  }
}
