/*
 * Room read-only queries over the CleanDB table that return CleanRecord rows, filtered by app
 * name, package name, junk_type or file_type, singly or combined, plus a full table read and a
 * lookup by _id.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.db.entity.CleanRecord;

import java.util.List;

@Dao
public interface JunkDao {

    @Query("SELECT * FROM CleanDB WHERE app_name = :appName")
    List<CleanRecord> findByAppName(String appName);

    @Query("SELECT * FROM CleanDB WHERE pkg_name = :packageName")
    List<CleanRecord> findByPackageName(String packageName);

    @Query("SELECT * FROM CleanDB WHERE app_name IN (:names)")
    List<CleanRecord> findByAppNames(List<String> names);

    @Query("SELECT * FROM CleanDB WHERE pkg_name IN (:names)")
    List<CleanRecord> findByPackages(List<String> names);

    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate")
    List<CleanRecord> findByCategory(int cate);

    /**
     * Rows whose pkg_name is NULL never match, because NULL NOT IN (...) is not true in SQL; for
     * example, a NULL-package row with names ["a"] is left out.
     */
    @Query("SELECT * FROM CleanDB WHERE pkg_name NOT IN (:names) ")
    List<CleanRecord> findNotInPackages(List<String> names);

    @Query("SELECT * FROM CleanDB WHERE file_type = :type")
    List<CleanRecord> findByFileType(int type);

    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND file_type = :type")
    List<CleanRecord> findByCategoryAndFileType(int cate, int type);

    /**
     * Room binds parameters by name, so the Java argument order (names, then cate) does not need
     * to match the placeholder order in the SQL.
     */
    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND pkg_name IN (:names)")
    List<CleanRecord> findByCategoryAndPackages(List<String> names, int cate);

    /**
     * Combines the category filter with the package exclusion, so the NULL pkg_name rule above
     * holds here too.
     */
    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND pkg_name NOT IN (:names)")
    List<CleanRecord> findByCategoryExcludingPackages(List<String> names, int cate);

    @Query("SELECT * FROM CleanDB")
    List<CleanRecord> getAll();

    /**
     * Returns a single row; when no row has that _id, Room's generated code returns null.
     */
    @Query("SELECT * FROM CleanDB WHERE _id = :id")
    CleanRecord findById(long id);
}
