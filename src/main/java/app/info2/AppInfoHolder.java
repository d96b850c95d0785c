/*
 * Holds one UserEntity, created when the holder is constructed, and getRowId reads that entity's
 * row id.
 */
package app.info2;

import app.cache.dao.UserEntity;

public final class AppInfoHolder {
    private UserEntity userEntity = new UserEntity();

    public final UserEntity getUserEntity() {
        return this.userEntity;
    }

    public final int getRowId() {
        return this.userEntity.getRowId();
    }
}
