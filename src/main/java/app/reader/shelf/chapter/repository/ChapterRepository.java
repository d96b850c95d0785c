/*
 * Suspending chapter store: maps a slot to an index, loads Item lists with an optional forced
 * refresh, and deletes a given list.
 */
package app.reader.shelf.chapter.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.shop.model.Item;

public interface ChapterRepository {
    int resolveIndex(int slot);

    /**
     * Kotlin suspend form: the result goes to the continuation or is returned directly.
     */
    Object loadChapters(boolean forceRefresh, Continuation<? super List<Item>> continuation);

    Object deleteChapters(List<Item> list, Continuation<? super Boolean> continuation);
}
