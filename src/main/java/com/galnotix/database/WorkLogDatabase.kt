package com.galnotix.database

/** The work log database that Room builds as [WorkLogDatabase_Impl]; its entities and DAO are [WorkDatabase]'s. */
abstract class WorkLogDatabase : WorkDatabase()
