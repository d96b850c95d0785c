/*
 * Contract for fetching CleanRecord lists: all of them, by included or excluded packages, or
 * either of those narrowed by an int type.
 */
package app.junk.repository;

import app.db.entity.CleanRecord;

import java.util.List;

public interface JunkQueryService {
    List<CleanRecord> queryAll();
    List<CleanRecord> queryPackages(List<String> packages);
    List<CleanRecord> excludePackages(List<String> packages);
    List<CleanRecord> queryByCategory(List<String> packages, int type);
    List<CleanRecord> excludeByCategory(List<String> packages, int type);
}
