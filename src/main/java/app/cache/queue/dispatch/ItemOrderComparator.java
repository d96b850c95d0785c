/*
 * Orders items with nulls last, then unpinned items before pinned ones, and among unpinned items
 * higher record priority first.
 */
package app.cache.queue.dispatch;

import app.ads.request.config.slot.item.Item;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator<Item> {
   @Override
   public int compare(Item a, Item b) {
      if (a == null && b == null) {
         return 0;
      } else if (a == null) {
         return 1;
      } else if (b == null) {
         return -1;
      } else if (a.isPinned() && b.isPinned()) {
         // Two pinned items tie, so a stable sort keeps their input order.
         return 0;
      } else if (a.isPinned()) {
         return 1;
      } else if (b.isPinned()) {
         return -1;
      } else {
         int ap = a.getRecord().getPriority();
         int bp = b.getRecord().getPriority();
         if (ap == bp) {
            return 0;
         } else {
            // Descending order: priorities 7 and 3 give -1, so the item with priority 7 sorts
            // ahead.
            return ap >= bp ? -1 : 1;
         }
      }
   }
}
