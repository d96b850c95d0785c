package com.galnotix.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.dao.EventDao;
import app.cache.dao.StaticPropDao;
import app.cache.dao.UserDao;
import app.cache.dao.UserEntity;
import app.cache.dao.StaticProps;
import app.cache.dao.Event;

@Database(entities = {Event.class, StaticProps.class, UserEntity.class},version = 2)
public abstract class AppDatabase extends RoomDatabase {
    public abstract EventDao eventDao();
    public abstract UserDao userDao();
    public abstract StaticPropDao staticPropsDao();
}
