/*
 * Scan contract: startScan takes CleanRecord lists keyed by string, a MenuItem consumer and an int
 * visibility value; stop takes no arguments.
 */
package app.junk.scan;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Map;

import app.db.entity.CleanRecord;
import app.core.model.MenuItem;

public interface ScanSession {
    void startScan(Map<String, ? extends List<CleanRecord>> categorized, Consumer<MenuItem> itemSink, int progressVisibility);
    void stop();
}
