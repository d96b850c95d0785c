/*
 * Mutable holder of long and int counters, each starting at zero, with no range or sign checks on
 * what is stored. Each field has a getter/setter pair under its own name and a second pair under a
 * counter name further down, so both names read and write the same storage. A layer of delegate
 * getters sits on top of those aliases. totalRetries and getTotalScore sum fixed groups of four
 * fields, and toString prints thirteen of them.
 */
package app.cache.key;

import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

public final class StatusRecord {
   /**
    * With every field at zero, a fresh record gives 0 from totalRetries and getTotalScore and
    * prints zeros for all thirteen values in toString.
    */
   private long sequenceNumber = 0L;
   private long firstSeenAt = 0L;
   private long lastSeenAt = 0L;
   private long lastUpdateAt = 0L;
   private int retryCount = 0;
   private int pending = 0;
   private long version = 0L;
   private long ttl = 0L;
   private long expiresAt = 0L;
   private int priority = 0;
   private long baseTimestamp = 0L;
   private long offset = 0L;
   private int pageSize = 0;
   private int errorCode = 0;
   private long lockedUntil = 0L;
   private int retryBudget = 0;
   private long quota = 0L;
   private long scheduledAt = 0L;
   private int tier = 0;
   private int lane = 0;
   private long deadline = 0L;
   private long nextRetryAt = 0L;
   private long nextRunAt = 0L;
   private int kind = 0;
   private long epoch = 0L;
   private int rank = 0;
   private int batchNo = 0;
   private int shardCount = 0;
   private long ownerId = 0L;
   private int mark = 0;
   private int groupId = 0;
   private int weight = 0;
   private long windowStart = 0L;
   private int slotIndex = 0;
   private long startedAt = 0L;
   private long deadlineAt = 0L;
   private int count = 0;
   private long lastAttemptAt = 0L;
   private int channel = 0;
   private long tick = 0L;
   private int mode = 0;
   private int phase = 0;
   private int flags = 0;

   public final long getSequenceNumber() {
      return this.sequenceNumber;
   }

   /**
    * Writes the same field as setElapsedMillis; getElapsedMillis, timeMillis and the first value
    * printed by toString all read what is stored here.
    */
   public final void setSequenceNumber(long sequenceNumber) {
      this.sequenceNumber = sequenceNumber;
   }

   public final long getLastSeenAt() {
      return this.lastSeenAt;
   }

   public final void setLastSeenAt(long lastSeenAt) {
      this.lastSeenAt = lastSeenAt;
   }

   public final long getFirstSeenAt() {
      return this.firstSeenAt;
   }

   public final void setFirstSeenAt(long firstSeenAt) {
      this.firstSeenAt = firstSeenAt;
   }

   public final long getLastUpdateAt() {
      return this.lastUpdateAt;
   }

   public final void setLastUpdateAt(long lastUpdateAt) {
      this.lastUpdateAt = lastUpdateAt;
   }

   /**
    * Same storage as getFourthSuccessCount and one of the four terms of getTotalScore, so changing
    * it also moves that total.
    */
   public final int getRetryCount() {
      return this.retryCount;
   }

   public final void setRetryCount(int retryCount) {
      this.retryCount = retryCount;
   }

   public final int getPending() {
      return this.pending;
   }

   /**
    * Also written by setThirdSuccessCount, and counted in getTotalScore.
    */
   public final void setPending(int pending) {
      this.pending = pending;
   }

   public final long getVersion() {
      return this.version;
   }

   public final void setVersion(long version) {
      this.version = version;
   }

   public final long getTtl() {
      return this.ttl;
   }

   public final void setTtl(long ttl) {
      this.ttl = ttl;
   }

   public final long getExpiresAt() {
      return this.expiresAt;
   }

   public final void setExpiresAt(long expiresAt) {
      this.expiresAt = expiresAt;
   }

   /**
    * Also read as getFirstSuccessCount and getVideoExposeTotal, and summed into getTotalScore;
    * these three names can never hold different values.
    */
   public final int getPriority() {
      return this.priority;
   }

   public final void setPriority(int priority) {
      this.priority = priority;
   }

   public final long getBaseTimestamp() {
      return this.baseTimestamp;
   }

   public final void setBaseTimestamp(long baseTimestamp) {
      this.baseTimestamp = baseTimestamp;
   }

   public final long getOffset() {
      return this.offset;
   }

   public final void setOffset(long offset) {
      this.offset = offset;
   }

   public final int getPageSize() {
      return this.pageSize;
   }

   public final void setPageSize(int pageSize) {
      this.pageSize = pageSize;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }

   public final void setErrorCode(int errorCode) {
      this.errorCode = errorCode;
   }

   public final long getLockedUntil() {
      return this.lockedUntil;
   }

   public final void setLockedUntil(long lockedUntil) {
      this.lockedUntil = lockedUntil;
   }

   /**
    * Shares storage with FourthDailySuccessCount and is returned by getFourthTypeSecondCount; it
    * is the first term of totalRetries.
    */
   public final int getRetryBudget() {
      return this.retryBudget;
   }

   public final void setRetryBudget(int retryBudget) {
      this.retryBudget = retryBudget;
   }

   public final long getQuota() {
      return this.quota;
   }

   public final void setQuota(long quota) {
      this.quota = quota;
   }

   public final long getScheduledAt() {
      return this.scheduledAt;
   }

   public final void setScheduledAt(long scheduledAt) {
      this.scheduledAt = scheduledAt;
   }

   public final int getTier() {
      return this.tier;
   }

   public final void setTier(int tier) {
      this.tier = tier;
   }

   public final int getLane() {
      return this.lane;
   }

   public final void setLane(int lane) {
      this.lane = lane;
   }

   public final long getDeadline() {
      return this.deadline;
   }

   public final void setDeadline(long deadline) {
      this.deadline = deadline;
   }

   public final long getNextRetryAt() {
      return this.nextRetryAt;
   }

   public final void setNextRetryAt(long nextRetryAt) {
      this.nextRetryAt = nextRetryAt;
   }

   public final long getNextRunAt() {
      return this.nextRunAt;
   }

   public final void setNextRunAt(long nextRunAt) {
      this.nextRunAt = nextRunAt;
   }

   public final int getKind() {
      return this.kind;
   }

   public final void setKind(int kind) {
      this.kind = kind;
   }

   public final long getEpoch() {
      return this.epoch;
   }

   public final void setEpoch(long epoch) {
      this.epoch = epoch;
   }

   /**
    * Reachable through FirstDailySuccessCount, getFirstTypeSecondCount and getVideoExposeCount as
    * well, and added into totalRetries.
    */
   public final int getRank() {
      return this.rank;
   }

   public final void setRank(int rank) {
      this.rank = rank;
   }

   public final int getBatchNo() {
      return this.batchNo;
   }

   public final void setBatchNo(int batchNo) {
      this.batchNo = batchNo;
   }

   public final int getShardCount() {
      return this.shardCount;
   }

   public final void setShardCount(int shardCount) {
      this.shardCount = shardCount;
   }

   /**
    * Read also as getMaxSize, maxSize and getEcpmMax, and printed fourth by toString.
    */
   public final long getOwnerId() {
      return this.ownerId;
   }

   public final void setOwnerId(long ownerId) {
      this.ownerId = ownerId;
   }

   public final int getMark() {
      return this.mark;
   }

   /**
    * Same field as SecondSuccessCount and a term of getTotalScore.
    */
   public final void setMark(int mark) {
      this.mark = mark;
   }

   public final int getGroupId() {
      return this.groupId;
   }

   public final void setGroupId(int groupId) {
      this.groupId = groupId;
   }

   /**
    * Same field as SecondDailySuccessCount and getSecondTypeSecondCount, and a term of
    * totalRetries.
    */
   public final int getWeight() {
      return this.weight;
   }

   public final void setWeight(int weight) {
      this.weight = weight;
   }

   public final long getWindowStart() {
      return this.windowStart;
   }

   public final void setWindowStart(long windowStart) {
      this.windowStart = windowStart;
   }

   public final int getSlotIndex() {
      return this.slotIndex;
   }

   public final void setSlotIndex(int slotIndex) {
      this.slotIndex = slotIndex;
   }

   /**
    * Same storage as getTotalSize, totalSize and getEcpmTotal, and printed second by toString.
    */
   public final long getStartedAt() {
      return this.startedAt;
   }

   public final void setStartedAt(long startedAt) {
      this.startedAt = startedAt;
   }

   public final long getDeadlineAt() {
      return this.deadlineAt;
   }

   public final void setDeadlineAt(long deadlineAt) {
      this.deadlineAt = deadlineAt;
   }

   public final int getCount() {
      return this.count;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final long getLastAttemptAt() {
      return this.lastAttemptAt;
   }

   public final void setLastAttemptAt(long lastAttemptAt) {
      this.lastAttemptAt = lastAttemptAt;
   }

   public final int getChannel() {
      return this.channel;
   }

   public final void setChannel(int channel) {
      this.channel = channel;
   }

   /**
    * Stored as a long, but its DailyMaxSize alias narrows it to int, so the two getters agree only
    * while the value fits in int range.
    */
   public final long getTick() {
      return this.tick;
   }

   public final void setTick(long tick) {
      this.tick = tick;
   }

   public final int getMode() {
      return this.mode;
   }

   public final void setMode(int mode) {
      this.mode = mode;
   }

   public final int getPhase() {
      return this.phase;
   }

   public final void setPhase(int phase) {
      this.phase = phase;
   }

   /**
    * Also read through getTotalCount, totalCount and getAdExposeCount, and printed ninth by
    * toString.
    */
   public final int getFlags() {
      return this.flags;
   }

   public final void setFlags(int flags) {
      this.flags = flags;
   }

   // The names the other files read the counters under (DensityUtils' snapshot, RuleParser, AppInfoMapper,
   // AdRequestInfo), joined to the fields by kind: the first 13 in toString's order, the others in declaration
   // order, the per-type quartets as totalRetries and getTotalScore group them (nothing shows which is which).
   public final long getElapsedMillis() { return this.sequenceNumber; }
   /**
    * An alias and the field's own setter write one variable, so whichever runs last wins; no
    * separate copy is kept.
    */
   public final void setElapsedMillis(long value) { this.sequenceNumber = value; }
   public final long getTotalSize() { return this.startedAt; }
   public final void setTotalSize(long value) { this.startedAt = value; }
   public final long getAverageSize() { return this.version; }
   public final void setAverageSize(long value) { this.version = value; }
   public final long getMaxSize() { return this.ownerId; }
   public final void setMaxSize(long value) { this.ownerId = value; }
   public final long getFourthSize() { return this.firstSeenAt; }
   public final void setFourthSize(long value) { this.firstSeenAt = value; }
   public final long getThirdSize() { return this.offset; }
   public final void setThirdSize(long value) { this.offset = value; }
   public final long getFirstSize() { return this.lockedUntil; }
   public final void setFirstSize(long value) { this.lockedUntil = value; }
   public final long getSecondSize() { return this.expiresAt; }
   public final void setSecondSize(long value) { this.expiresAt = value; }
   public final int getTotalCount() { return this.flags; }
   public final void setTotalCount(int value) { this.flags = value; }
   public final int getFourthCount() { return this.phase; }
   public final void setFourthCount(int value) { this.phase = value; }
   public final int getThirdCount() { return this.channel; }
   public final void setThirdCount(int value) { this.channel = value; }
   public final int getFirstCount() { return this.shardCount; }
   public final void setFirstCount(int value) { this.shardCount = value; }
   public final int getSecondCount() { return this.mode; }
   public final void setSecondCount(int value) { this.mode = value; }
   public final long getFourthSuccessSize() { return this.lastSeenAt; }
   public final void setFourthSuccessSize(long value) { this.lastSeenAt = value; }
   public final long getThirdSuccessSize() { return this.lastUpdateAt; }
   public final void setThirdSuccessSize(long value) { this.lastUpdateAt = value; }
   public final long getFirstSuccessSize() { return this.ttl; }
   public final void setFirstSuccessSize(long value) { this.ttl = value; }
   public final long getSecondSuccessSize() { return this.baseTimestamp; }
   public final void setSecondSuccessSize(long value) { this.baseTimestamp = value; }
   public final long getFourthSuccessMaxSize() { return this.quota; }
   public final void setFourthSuccessMaxSize(long value) { this.quota = value; }
   public final long getThirdSuccessMaxSize() { return this.scheduledAt; }
   public final void setThirdSuccessMaxSize(long value) { this.scheduledAt = value; }
   public final long getFirstSuccessMaxSize() { return this.deadline; }
   public final void setFirstSuccessMaxSize(long value) { this.deadline = value; }
   public final long getSecondSuccessMaxSize() { return this.nextRetryAt; }
   public final void setSecondSuccessMaxSize(long value) { this.nextRetryAt = value; }
   public final long getFourthMaxSize() { return this.nextRunAt; }
   public final void setFourthMaxSize(long value) { this.nextRunAt = value; }
   public final long getThirdMaxSize() { return this.epoch; }
   public final void setThirdMaxSize(long value) { this.epoch = value; }
   public final long getFirstMaxSize() { return this.windowStart; }
   public final void setFirstMaxSize(long value) { this.windowStart = value; }
   public final long getSecondMaxSize() { return this.deadlineAt; }
   public final void setSecondMaxSize(long value) { this.deadlineAt = value; }
   public final long getDailySize() { return this.lastAttemptAt; }
   public final void setDailySize(long value) { this.lastAttemptAt = value; }
   /**
    * The cast keeps only the low 32 bits of tick. For tick = 4294967297 (2^32 + 1) this returns 1,
    * and for 2147483648 it returns -2147483648.
    */
   public final int getDailyMaxSize() { return (int) this.tick; }
   /**
    * The int widens to long without loss, so any value set here reads back unchanged through
    * getDailyMaxSize.
    */
   public final void setDailyMaxSize(int value) { this.tick = value; }
   public final int getFourthSuccessCount() { return this.retryCount; }
   public final void setFourthSuccessCount(int value) { this.retryCount = value; }
   public final int getThirdSuccessCount() { return this.pending; }
   public final void setThirdSuccessCount(int value) { this.pending = value; }
   public final int getFirstSuccessCount() { return this.priority; }
   public final void setFirstSuccessCount(int value) { this.priority = value; }
   public final int getSecondSuccessCount() { return this.mark; }
   public final void setSecondSuccessCount(int value) { this.mark = value; }
   public final int getFourthDailyCount() { return this.pageSize; }
   public final void setFourthDailyCount(int value) { this.pageSize = value; }
   public final int getThirdDailyCount() { return this.errorCode; }
   public final void setThirdDailyCount(int value) { this.errorCode = value; }
   public final int getFirstDailyCount() { return this.tier; }
   public final void setFirstDailyCount(int value) { this.tier = value; }
   public final int getSecondDailyCount() { return this.lane; }
   public final void setSecondDailyCount(int value) { this.lane = value; }
   public final int getFourthDailySuccessCount() { return this.retryBudget; }
   public final void setFourthDailySuccessCount(int value) { this.retryBudget = value; }
   public final int getThirdDailySuccessCount() { return this.kind; }
   public final void setThirdDailySuccessCount(int value) { this.kind = value; }
   public final int getFirstDailySuccessCount() { return this.rank; }
   public final void setFirstDailySuccessCount(int value) { this.rank = value; }
   public final int getSecondDailySuccessCount() { return this.weight; }
   public final void setSecondDailySuccessCount(int value) { this.weight = value; }
   public final int getFourthDailyMaxRepeat() { return this.batchNo; }
   public final void setFourthDailyMaxRepeat(int value) { this.batchNo = value; }
   public final int getThirdDailyMaxRepeat() { return this.groupId; }
   public final void setThirdDailyMaxRepeat(int value) { this.groupId = value; }
   public final int getFirstDailyMaxRepeat() { return this.slotIndex; }
   public final void setFirstDailyMaxRepeat(int value) { this.slotIndex = value; }
   public final int getSecondDailyMaxRepeat() { return this.count; }
   public final void setSecondDailyMaxRepeat(int value) { this.count = value; }
   /**
    * These per-type views delegate to the daily aliases rather than to fields, so remapping an
    * alias carries through to them. For each ordinal, FirstCount maps to that ordinal's
    * DailyCount, SecondCount to its DailySuccessCount and ThirdCount to its DailyMaxRepeat.
    */
   public final int getFirstTypeFirstCount() { return getFirstDailyCount(); }
   public final int getFirstTypeSecondCount() { return getFirstDailySuccessCount(); }
   public final int getFirstTypeThirdCount() { return getFirstDailyMaxRepeat(); }
   public final int getSecondTypeFirstCount() { return getSecondDailyCount(); }
   public final int getSecondTypeSecondCount() { return getSecondDailySuccessCount(); }
   public final int getSecondTypeThirdCount() { return getSecondDailyMaxRepeat(); }
   public final int getThirdTypeFirstCount() { return getThirdDailyCount(); }
   public final int getThirdTypeSecondCount() { return getThirdDailySuccessCount(); }
   public final int getThirdTypeThirdCount() { return getThirdDailyMaxRepeat(); }
   public final int getFourthTypeFirstCount() { return getFourthDailyCount(); }
   public final int getFourthTypeSecondCount() { return getFourthDailySuccessCount(); }
   public final int getFourthTypeThirdCount() { return getFourthDailyMaxRepeat(); }
   /**
    * The chain ends at flags here, at rank for getVideoExposeCount and at priority for
    * getVideoExposeTotal.
    */
   public final int getAdExposeCount() { return getTotalCount(); }
   public final int getVideoExposeCount() { return getFirstDailySuccessCount(); }
   public final int getVideoExposeTotal() { return getFirstSuccessCount(); }
   /**
    * Both resolve through the size aliases, so ecpm total is startedAt and ecpm max is ownerId.
    */
   public final long getEcpmTotal() { return getTotalSize(); }
   public final long getEcpmMax() { return getMaxSize(); }
   /**
    * These read the same thirteen fields as the alias getters and toString, but go to the fields
    * directly; remapping only a getter would make the getter and its short form disagree.
    */
   public final long timeMillis() { return this.sequenceNumber; }
   public final long totalSize() { return this.startedAt; }
   public final long averageSize() { return this.version; }
   public final long maxSize() { return this.ownerId; }
   public final int totalCount() { return this.flags; }
   public final int fourthCount() { return this.phase; }
   public final long fourthSize() { return this.firstSeenAt; }
   public final int thirdCount() { return this.channel; }
   public final long thirdSize() { return this.offset; }
   public final long firstSize() { return this.lockedUntil; }
   public final int firstCount() { return this.shardCount; }
   public final long secondSize() { return this.expiresAt; }
   public final int secondCount() { return this.mode; }

   /**
    * Adds the four DailySuccessCount fields: retryBudget (fourth), weight (second), kind (third)
    * and rank (first). For example, 2 + 0 + 3 + 1 gives 6. The int sum wraps on overflow without
    * any check.
    */
   public final int totalRetries() {
      return this.retryBudget + this.weight + this.kind + this.rank;
   }

   /**
    * Adds the four SuccessCount fields: retryCount (fourth), mark (second), priority (first) and
    * pending (third). With priority 5 and the rest 0 the result is 5. The addition wraps past
    * Integer.MAX_VALUE.
    */
   public final int getTotalScore() {
      return this.retryCount + this.mark + this.priority + this.pending;
   }

   @Override
   public String toString() {
      // Appends thirteen field values, each after a label produced by a StringDecoder or DecryptKt
      // call made on every invocation, and closes with ']'. The values run elapsedMillis,
      // totalSize, averageSize, maxSize, then the fourth, third, first and second sizes, then
      // totalCount and the fourth, third, first and second counts.
      return StringDecoder.decodeString(new byte[]{}, 149) + this.sequenceNumber
            + DecryptKt.decryptString(new byte[]{}, 100) + this.startedAt
            + DecryptKt.decryptString(new byte[]{}, 124) + this.version
            + StringDecoder.decodeString(new byte[]{}, 202) + this.ownerId
            + StringDecoder.decodeString(new byte[]{}, 75) + this.firstSeenAt
            + DecryptKt.decryptString(new byte[]{}, 147) + this.offset
            + DecryptKt.decryptString(new byte[]{}, 193) + this.lockedUntil
            + StringDecoder.decodeString(new byte[]{}, 56) + this.expiresAt
            + DecryptKt.decryptString(new byte[]{}, 0) + this.flags
            + DecryptKt.decryptString(new byte[]{}, 62) + this.phase
            + StringDecoder.decodeString(new byte[]{}, 217) + this.channel
            + DecryptKt.decryptString(new byte[]{}, 48) + this.shardCount
            + DecryptKt.decryptString(new byte[]{}, 32) + this.mode + "]";
   }
}
