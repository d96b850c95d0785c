/*
 * Declares the Room operations on the static_props table: one insert, three updates that all
 * target StaticProps through different parameter types, a single-row fetch and a row count.
 */
package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface StaticPropDao {
	
	@Insert
	void insert(StaticProps staticProps);

	@Update(entity = StaticProps.class)
	void updateRecord(DeviceInfo entity);
	
	@Update(entity = StaticProps.class)
	void updateCounter(PropsHolder holder);
	
	@Query("SELECT * FROM static_props WHERE id > 0 LIMIT 1")
	StaticProps getStaticProp();
	
	@Query("SELECT COUNT(id) FROM static_props WHERE id > 0")
	int countProps();
	
	@Update
	void update(StaticProps staticPropsId);
	
}
