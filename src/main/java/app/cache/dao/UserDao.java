package app.cache.dao;

import androidx.room.Dao;

/** The user session rows of AppDatabase; implemented by CacheDaoImpl. */
@Dao
public interface UserDao {
    void insert(UserEntity userEntity);

    UserEntity findById(int userId);

    void updateUser(PropsSnapshot snap);

    UserEntity findLatestOpen();

    void updateUserLogout(UserInfo2 userInfo);
}
