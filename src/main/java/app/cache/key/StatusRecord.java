package app.cache.key;

import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

public final class StatusRecord {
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

   public final int getRetryCount() {
      return this.retryCount;
   }

   public final void setRetryCount(int retryCount) {
      this.retryCount = retryCount;
   }

   public final int getPending() {
      return this.pending;
   }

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

   public final long getOwnerId() {
      return this.ownerId;
   }

   public final void setOwnerId(long ownerId) {
      this.ownerId = ownerId;
   }

   public final int getMark() {
      return this.mark;
   }

   public final void setMark(int mark) {
      this.mark = mark;
   }

   public final int getGroupId() {
      return this.groupId;
   }

   public final void setGroupId(int groupId) {
      this.groupId = groupId;
   }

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

   public final int getFlags() {
      return this.flags;
   }

   public final void setFlags(int flags) {
      this.flags = flags;
   }

   public final int totalRetries() {
      return this.retryBudget + this.weight + this.kind + this.rank;
   }

   public final int getTotalScore() {
      return this.retryCount + this.mark + this.priority + this.pending;
   }

   @Override
   public String toString() {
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
