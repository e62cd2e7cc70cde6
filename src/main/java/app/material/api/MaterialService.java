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
    Single<Response<Object>> renameMaterialGroup(@Field("id") int id, @Field("newName") String newName);

    @FormUrlEncoded
    @POST("/api/v2_0/material/searchMaterialLabels")
    Single<Response<ArrayList<SearchMaterialLabel>>> searchMaterialLabels(@Field("keywords") String keywords);

    @FormUrlEncoded
    @POST("/api/v2_0/material/updateMaterial")
    Single<Response<Object>> updateMaterial(@Field("id") int id, @Field("name") String name, @Field("groupId") int groupId);

    @FormUrlEncoded
    @POST("/api/v2_0/material/createMaterialGroup")
    Single<Response<Object>> createMaterialGroup(@Field("name") String name);

    @FormUrlEncoded
    @POST("/api/v2_0/material/addMaterialGroup")
    Single<Response<Object>> addMaterialGroup(@Field("name") String name);

    @FormUrlEncoded
    @POST("/api/v2_0/material/searchMaterials")
    Single<Response<Object>> searchMaterials(@Field("keywords") String keywords);

    @FormUrlEncoded
    @POST("/api/v2_0/material/collectMaterial")
    Single<Response<Object>> collectMaterial(@Field("id") int id, @Field("collectType") int collectType);

    @FormUrlEncoded
    @POST("/api/v2_0/material/collectMaterial")
    Single<Response<Object>> collectMaterial(@Field("groupId") int groupId, @Field("imageIds") String imageIds, @Field("postId") int postId);

    @FormUrlEncoded
    @POST("/api/v2_0/material/removeMaterial")
    Single<Response<Object>> removeMaterial(@Field("id") int id);

    @GET("/api/v2_0/material/getMaterial")
    Single<Response<MaterialEntity>> getMaterial(@Query("id") int id, @Query("fields") String fields);

    @FormUrlEncoded
    @POST("/api/v2_0/material/uploadMaterial")
    Single<Response<Object>> uploadMaterial(@Field("id") int id, @Field("json") String json);

    @GET("/api/v2_0/material/getMaterialsPage")
    Single<Response<List<MaterialEntity>>> getMaterialsPage(@Query("id") int id, @Query("page") int page, @Query("rows") int rows);

    @GET("/api/v2_0/material/getMaterialLabels")
    Single<Response<ArrayList<SearchMaterialLabel>>> getMaterialLabels();

    @GET("/api/v2_0/material/getMaterialSquare")
    Single<Response<List<MaterialSquareListEntity>>> getMaterialSquare(@Query("page") int page, @Query("rows") int rows, @Query("orderBy") int orderBy);

    @GET("/api/v2_0/material/getMaterialDetail")
    Single<Response<MaterialDetailEntity>> getMaterialDetail(@Query("id") int id);

    @FormUrlEncoded
    @POST("/api/v2_0/material/searchMaterialPage")
    Single<Response<List<MaterialEntity>>> searchMaterialPage(@Field("keywords") String keywords, @Field("page") int page, @Field("rows") int rows);

    @GET("/api/v2_0/material/getMaterialsByGroup")
    Single<Response<List<MaterialEntity>>> getMaterialsByGroup(@Query("id") int id);

    @GET("/api/v2_0/material/getMaterialSquarePage")
    Single<Response<List<MaterialSquareListEntity>>> getMaterialSquarePage(@Query("page") int page, @Query("rows") int rows);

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
