/*
 * Decides whether a request has hit a count limit by comparing three current counters for a
 * configured type against three fixed limits. It returns a success outcome with code 500021 naming
 * the first limit reached, or the shared failure outcome otherwise. The counters come from the
 * cache stats manager's status record, picked by switching on the type string. Thresholds carries
 * both the limits and the counts as triples, and each decision is written to the logger.
 */
package device.info.ids;

import com.tk.pws.StringDecoder;

import app.cache.key.CacheStatsManager;
import app.cache.key.StatusRecord;
import app.config5.ConfigHolder;
import app.util.function.Outcome;
import app.util.function.ValueMapper;
import app.ads.request.config.slot.RequestBuilder;
import app.log3.Logger;
import app.codec2.DecryptKt;

public final class AppInfoMapper implements ValueMapper<RequestBuilder, Outcome> {
    
    /**
     * Fetched from the config holder on each call rather than kept in a field; apply calls it
     * twice per non-null request.
     */
    public final Logger getLogger() {
        return ConfigHolder.INSTANCE.getLogger(DecryptKt.decryptString(new byte[]{}, 23));
    }

    @Override
    public Outcome apply(RequestBuilder request) {
        // A null request yields the failure outcome without any logging.
        if (request == null) {
            return Outcome.Companion.getFAILURE();
        } else {
            // All three limits are fixed at 100, so the hasLimit check below passes with these
            // values.
            Thresholds limits = new Thresholds(100, 100, 100);
            Logger.log(this.getLogger(), StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 5) + limits, null);
            if (!limits.hasLimit()) {
                return Outcome.Companion.getFAILURE();
            } else {
                String type = StringDecoder.decode(new byte[]{}, 104);
                // Each type branch reads its own first, second and third counter from this one
                // record.
                StatusRecord status = CacheStatsManager.holder.getInstance().getStatusRecord(true);
                // Pick the current counters that belong to the configured type
                Thresholds counts;
                // The switch matches on hashCode first and then confirms with equals, since
                // different strings can share a hash. A hash match whose string differs falls back
                // to zero counts, as does any type not listed.
                switch(type.hashCode()) {
                    case -985760068:
                        if (type.equals(StringDecoder.decode(new byte[]{}, 186))) {
                            counts = new Thresholds(status.getFirstTypeFirstCount(), status.getFirstTypeSecondCount(), status.getFirstTypeThirdCount());
                        } else {
                            counts = new Thresholds(0, 0, 0);
                        }
                        break;
                    case -895866265:
                        if (type.equals(StringDecoder.decode(new byte[]{}, 16))) {
                            counts = new Thresholds(status.getSecondTypeFirstCount(), status.getSecondTypeSecondCount(), status.getSecondTypeThirdCount());
                        } else {
                            counts = new Thresholds(0, 0, 0);
                        }
                        break;
                    case 108417:
                        if (type.equals(DecryptKt.decryptString(new byte[]{}, 247))) {
                            counts = new Thresholds(status.getThirdTypeFirstCount(), status.getThirdTypeSecondCount(), status.getThirdTypeThirdCount());
                        } else {
                            counts = new Thresholds(0, 0, 0);
                        }
                        break;
                    case 112202875:
                        if (type.equals(DecryptKt.decryptString(new byte[]{}, 62))) {
                            counts = new Thresholds(status.getFourthTypeFirstCount(), status.getFourthTypeSecondCount(), status.getFourthTypeThirdCount());
                        } else {
                            counts = new Thresholds(0, 0, 0);
                        }
                        break;
                    default:
                        counts = new Thresholds(0, 0, 0);
                }

                // Levels are checked first, second, then third. A level triggers only when its
                // limit is positive and its count has reached it. The first triggering level
                // decides the message: with limits (100,100,100) and counts (40,100,120), the
                // second level triggers and the third is never reported. If none triggers, the
                // failure outcome is returned.
                Outcome o;
                if (limits.getFirst() <= 0 || counts.getFirst() < limits.getFirst()) {
                    if (limits.getSecond() <= 0 || counts.getSecond() < limits.getSecond()) {
                        if (limits.getThird() <= 0 || counts.getThird() < limits.getThird()) {
                            o = Outcome.Companion.getFAILURE();
                        } else {
                            o = new Outcome(true, 500021, DecryptKt.decryptString(new byte[]{}, 191) + counts.getThird() + DecryptKt.decryptString(new byte[]{}, 197) + limits.getThird(), null);
                        }
                    } else {
                        o = new Outcome(true, 500021, StringDecoder.decode(new byte[]{}, 100) + counts.getSecond() + DecryptKt.decryptString(new byte[]{}, 56) + limits.getSecond(), null);
                    }
                } else {
                    o = new Outcome(true, 500021, StringDecoder.decode(new byte[]{}, 232) + counts.getFirst() + DecryptKt.decryptString(new byte[]{}, 14) + limits.getFirst(), null);
                }

                // Success here means a limit was reached, so that log line adds the outcome
                // message, while the other branch logs only limits and counts.
                if (o.isSuccess()) {
                    Logger.log(this.getLogger(), DecryptKt.decryptString(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 10) + limits + StringDecoder.decode(new byte[]{}, 51) + counts + DecryptKt.decryptString(new byte[]{}, 88) + o.getMessage() + "]", null);
                } else {
                    Logger.log(this.getLogger(), DecryptKt.decryptString(new byte[]{}, 140), DecryptKt.decryptString(new byte[]{}, 47) + limits + StringDecoder.decode(new byte[]{}, 78) + counts, null);
                }

                return o;
            }
        }
    }

    /**
     * Immutable triple of ints used both for limits and for current counts; as a limit, a value of
     * zero or less disables that level.
     */
    public static final class Thresholds {
        private final int first;
        private final int second;
        private final int third;

        public Thresholds(int first, int second, int third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        /**
         * True when at least one level is positive; (0,0,0) gives false.
         */
        public final boolean hasLimit() {
            return this.first > 0 || this.second > 0 || this.third > 0;
        }

        public final int getThird() {
            return this.third;
        }

        public final int getSecond() {
            return this.second;
        }

        public final int getFirst() {
            return this.first;
        }

        @Override
        public String toString() {
            // Renders the three values in order between separator strings, ending with a
            // parenthesis; this text appears in the log lines of apply.
            return DecryptKt.decryptString(new byte[]{}, 108) + this.first + StringDecoder.decode(new byte[]{}, 247) + this.second + DecryptKt.decryptString(new byte[]{}, 109) + this.third + ")";
        }
    }
}
