package app.material.api;

import com.lantalix.wonderfulprinter.entity.MaterialDetailEntity;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SearchMaterialLabel;
import com.lantalix.wonderfulprinter.entity.UserMaterialGroupEntity;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server that MaterialRepository forwards; paths are /api/v2_0/material/<method>.
 */
public interface MaterialService {

    @FormUrlEncoded
    @POST("/api/v2_0/material/renameMaterialGroup")
    Single<Response<MaterialEntity>> renameGroup(@Field("id") int id, @Field("newName") String newName);

    /** Saves the picture at the URL into the user's group. */
    @FormUrlEncoded
    @POST("/api/v2_0/material/saveImageToGroup")
    Single<Response<Object>> saveImageToGroup(@Field("groupId") int groupId, @Field("imageUrl") String imageUrl);

    @FormUrlEncoded
    @POST("/api/v2_0/material/searchMaterialLabels")
    Single<Response<ArrayList<SearchMaterialLabel>>> searchMaterialLabels(@Field("keywords") String keywords);

    @FormUrlEncoded
    @POST("/api/v2_0/material/createMaterialGroup")
    Single<Response<Object>> createMaterialGroup(@Field("name") String name);

    @FormUrlEncoded
    @POST("/api/v2_0/material/addMaterialGroup")
    Single<Response<Object>> addMaterialGroup(@Field("name") String name);

    /** Deletes the user's materials whose ids are joined by commas. */
    @FormUrlEncoded
    @POST("/api/v2_0/material/deleteMaterials")
    Single<Response<Object>> deleteMaterials(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("/api/v2_0/material/collectMaterial")
    Single<Response<Object>> collectMaterial(@Field("id") int id, @Field("collectType") int collectType);

    @FormUrlEncoded
    @POST("/api/v2_0/material/collectMaterial")
    Single<Response<Object>> collectMaterial(@Field("groupId") int groupId, @Field("imageIds") String imageIds, @Field("postId") int postId);

    @FormUrlEncoded
    @POST("/api/v2_0/material/removeMaterial")
    Single<Response<Object>> removeMaterial(@Field("id") int id);

    /** Moves the user's materials (ids joined by commas) into the group. */
    @FormUrlEncoded
    @POST("/api/v2_0/material/moveMaterials")
    Single<Response<Object>> moveMaterials(@Field("groupId") int groupId, @Field("ids") String ids);

    @GET("/api/v2_0/material/getMaterialsPage")
    Single<Response<List<MaterialEntity>>> getMaterialsPage(@Query("id") int id, @Query("page") int page, @Query("rows") int rows);

    @GET("/api/v2_0/material/getMaterialLabels")
    Single<Response<ArrayList<SearchMaterialLabel>>> getMaterialLabels();

    /** A page (from 0) of the square's posts of the label (0: all), in the asked order. */
    @GET("/api/v2_0/material/getMaterialSquare")
    Single<Response<List<MaterialSquareListEntity>>> getMaterialSquare(@Query("labelId") int labelId, @Query("orderBy") int orderBy, @Query("page") int page);

    @GET("/api/v2_0/material/getMaterialDetail")
    Single<Response<MaterialDetailEntity>> getMaterialDetail(@Query("id") int id);

    /** The user's materials, newest first, of one group or (empty groupId) of all. */
    @GET("/api/v2_0/material/getUserMaterials")
    Single<Response<List<MaterialEntity>>> getUserMaterials(@Query("groupId") String groupId, @Query("page") int page, @Query("rows") int rows);

    /** The user's groups, each with its picture count and first pictures. */
    @GET("/api/v2_0/material/getMaterialGroups")
    Single<Response<List<MaterialEntity>>> getMaterialGroups(@Query("type") int type);

    /** The square's posts from the offset on, the asked number of them. */
    @GET("/api/v2_0/material/getMaterialSquarePage")
    Single<Response<List<MaterialSquareListEntity>>> getMaterialSquarePage(@Query("rows") int rows, @Query("offset") int offset);

    @GET("/api/v2_0/material/getUserMaterialGroups")
    Single<Response<List<UserMaterialGroupEntity>>> getUserMaterialGroups(@Query("id") int id);

    @FormUrlEncoded
    @POST("/api/v2_0/material/hideMaterial")
    Single<Response<Object>> hideMaterial(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/v2_0/material/deleteMaterialGroups")
    Single<Response<Object>> deleteMaterialGroups(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("/api/v2_0/material/readMaterial")
    Single<Response<Object>> readMaterial(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/v2_0/material/printMaterial")
    Single<Response<Object>> printMaterial(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/v2_0/material/downloadImage")
    Single<Response<Object>> downloadImage(@Field("postId") int postId, @Field("imageId") int imageId);

}
