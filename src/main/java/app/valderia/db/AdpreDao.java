package app.valderia.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * 通用广告数据访问接口
 */
@Dao
public interface AdpreDao {
    /** 插入新的广告数据记录 */
    @Insert
    void insert(AdEntity ad);

    // ─── 基础计数（按事件类型） ─────────────────────────────

    /** 某事件 createdAt<=ts 记录 */
    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND ev_name = :ev")
    int countByEvent(long endTs, String ev);

    /** 某事件 createdAt<=ts 记录 ecpm总和 */
    @Query("SELECT SUM(ecpm) FROM adpre WHERE created_at <= :endTs AND ev_name = :ev")
    int sumEcpmByEvent(long endTs, String ev);

    // ─── ECPM 阈值筛选 ────────────────────────────────

    /** 某事件 createdAt<=ts 且 ecpm>=maxEcpm */
    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND ecpm >= :maxEcpm AND ev_name = :ev")
    int countByMinEcpm(long endTs, String ev, int maxEcpm);

    /** 某事件 createdAt<=ts 且 adt 在某些adt中 且 ecpm>=maxEcpm */
    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND ecpm >= :maxEcpm AND ev_name = :ev")
    int countByAdtAndMinEcpm(long endTs, String ev, List<String> adt, int maxEcpm);

    /** 某事件 createdAt<=ts 且 space_id 在某些space中 且 ecpm>=maxEcpm */
    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND space_id IN (:spaceId) AND ecpm >= :maxEcpm AND ev_name = :ev")
    int countBySpaceAndMinEcpm(long endTs, String ev, List<String> spaceId, int maxEcpm);

    /** 某事件 createdAt<=ts 且 adt 在某些adt中 且 space_id 在某些space中 且 ecpm>=maxEcpm */
    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND space_id IN (:spaceId) AND ecpm >= :maxEcpm AND ev_name = :ev")
    int countByAdtSpaceAndMinEcpm(long endTs, String ev, List<String> adt, List<String> spaceId, int maxEcpm);

    // ─── adt 筛选 ────────────────────────────────

    /** 某事件 createdAt<=ts 且 adt 在某些adt中 */
    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND ev_name = :ev")
    int countByAdt(long endTs, String ev, List<String> adt);

    /** 某事件 createdAt<=ts 且 adt 在某些adt中 ecpm总和 */
    @Query("SELECT SUM(ecpm) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND ev_name = :ev")
    int sumEcpmByAdt(long endTs, String ev, List<String> adt);

    // ─── space 筛选 ──────────────────────────────

    /** 某事件 createdAt<=ts 且 space_id 在某些space中 */
    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND space_id IN (:spaceId) AND ev_name = :ev")
    int countBySpace(long endTs, String ev, List<String> spaceId);

    /** 某事件 createdAt<=ts 且 space_id 在某些space中 ecpm总和 */
    @Query("SELECT SUM(ecpm) FROM adpre WHERE created_at <= :endTs AND space_id IN (:spaceId) AND ev_name = :ev")
    int sumEcpmBySpace(long endTs, String ev, List<String> spaceId);

    // ─── adt + space 组合筛选 ────────────────────────────

    /** 某事件 createdAt<=ts 且 adt 在某些adt中 且 space_id 在某些space中 */
    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND space_id IN (:spaceId) AND ev_name = :ev")
    int countByAdtAndSpace(long endTs, String ev, List<String> adt, List<String> spaceId);

    /** 某事件 createdAt<=ts 且 adt 在某些adt中 且 space_id 在某些space中 ecpm总和 */
    @Query("SELECT SUM(ecpm) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND space_id IN (:spaceId) AND ev_name = :ev")
    int sumEcpmByAdtAndSpace(long endTs, String ev, List<String> adt, List<String> spaceId);

}
