/*
 * Keeps one shared, mutable list of key/value items that is filled by every Task obtained from
 * AppEntry's provider. runTasks is the entry point: while the list is empty it runs each task, and
 * the tasks call add, then it sorts the list by key. Once the list holds items, later calls only
 * report its size. getItems returns a read-only view of the same list, so it also shows items
 * added later.
 */
package app.ads.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.entry.AppEntry;

public final class ItemRegistry {
    /**
     * The capacity of 32 only sizes the first allocation; the list grows past it.
     */
    private final ArrayList<Item> items;

    private ItemRegistry() {
        this.items = new ArrayList<>(32);
    }

    public static ItemRegistry getInstance() {
        return InstanceHolder.instance;
    }

    public List<Item> getItems() {
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Takes no lock, unlike runTasks; adds made by tasks inside runTasks run while that method's
     * lock is held.
     */
    public void addItem(Item item) {
        items.add(item);
    }

    public void add(String key, String value) {
        addItem(new Item(key, value));
    }

    // Runs the registered tasks only while no items are present; otherwise returns the current count.
    public synchronized int runTasks() {
        // A non-empty list short-circuits, so the tasks run once per filled list; if the tasks
        // added nothing, the next call runs them all again.
        if (!items.isEmpty()) {
            return items.size();
        }
        for (Iterator<?> iterator = AppEntry.getProvider(Task.class).getAll().iterator(); iterator.hasNext();) {
            Task task = (Task) iterator.next();
            task.run();
        }
        // Null items sort last and the rest sort by key with String.compareTo; an item whose key
        // is null would throw NullPointerException here.
        Collections.sort(items, new Comparator<ItemRegistry.Item>() {
            @Override
            public int compare(Item lhs, Item rhs) {
                if (lhs == null && rhs == null) {
                    return 0;
                }
                else if (lhs == null) {
                    return 1;
                }
                else if (rhs == null) {
                    return -1;
                }
                return lhs.key.compareTo(rhs.key);
            }
        });
        // The call that fills the list returns 0 and not the new count; for example, two tasks
        // adding one item each give 0 now and 2 on the next call.
        return 0;
    }

    public interface Task {
        void run();
    }

    public static class Item {
        public String key;
        public String value;
        public Item(String k, String v) {
            key = k;
            value = v;
        }
    }

    // Lazily initialized singleton holder.
    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first used, on the first getInstance call; the JVM runs
         * class initialization once.
         */
        public static final ItemRegistry instance = new ItemRegistry();
        private InstanceHolder() { }
    }
}
