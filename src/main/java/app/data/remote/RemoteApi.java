/*
 * Declares a Retrofit service with three GET calls. Each returns a Deferred, so a coroutine awaits
 * the parsed body. All three send the same lsn, appVer, pid, cha and appid query values. The two
 * msgApi calls share a path and differ only by their fixed vgtype value; only getMessages also
 * sends ctype.
 */
package app.data.remote;

import java.util.List;

import kotlinx.coroutines.Deferred;

import app.main.feature.feed.model.ApiResponse;
import ad.cpu.feed.ApiStatus;
import ad.cpu.feed.Post;
import app.main.feature.feed.model.VersionedResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RemoteApi {
    @GET("msgApi/v4?vgtype=getMsg")
    Deferred<VersionedResponse<List<Post>>> getMessages(@Query("lsn") String lsn, @Query("appVer") String appVer, @Query("ctype") String ctype, @Query("pid") String pid, @Query("cha") String cha, @Query("appid") String appid);
    @GET("qihooApi/v4")
    Deferred<VersionedResponse<List<Post>>> getFeed(@Query("lsn") String lsn, @Query("appVer") String appVer, @Query("pid") String pid, @Query("cha") String cha, @Query("appid") String appid);
    @GET("msgApi/v4?vgtype=getTab")
    Deferred<ApiResponse<List<ApiStatus>>> getTabs(@Query("lsn") String lsn, @Query("appVer") String appVer, @Query("pid") String pid, @Query("cha") String cha, @Query("appid") String appid);
}
