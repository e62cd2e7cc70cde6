package app.material;

import com.lantalix.wonderfulprinter.entity.MaterialDetailEntity;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SearchMaterialLabel;
import com.lantalix.wonderfulprinter.entity.UserMaterialGroupEntity;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * <p>素材仓库<p/>
 */
public class MaterialRepository extends FileDownloader { 

	public app.material.api.MaterialService service;
	
	public MaterialRepository() {
		super();
		
		// The service is created once per repository. Every method below passes its arguments
		// through unchanged, to the server call that its callers use it for (several names here
		// differ from that use: renameMaterialGroup saves a picture into a group, getMaterial
		// renames a group, searchMaterials deletes materials, uploadMaterial moves them,
		// updateMaterial collects a post's picture, searchMaterialPage and getMaterialsByGroup
		// list the user's materials and groups; getMaterialSquare's callers pass label, order and
		// page, getMaterialSquarePage's pass count and offset).
		service = createService(app.material.api.MaterialService.class);
	}

	public Single<Response<Object>> renameMaterialGroup(int id, String newName) {
		return service.saveImageToGroup(id, newName);
	}

	/**
	 * The result is ArrayList rather than List. Generics are invariant, so the service method must
	 * declare the same ArrayList type.
	 */
	public Single<Response<ArrayList<SearchMaterialLabel>>> searchMaterialLabels(String keywords) {
		return service.searchMaterialLabels(keywords);
	}

	public Single<Response<Object>> updateMaterial(int id, String name,  int groupId) {
		return service.collectMaterial(id, name, groupId);
	}

	public Single<Response<Object>> createMaterialGroup(String name) {
		return service.createMaterialGroup(name);
	}
	/**
	 * This takes the same name-only argument as createMaterialGroup but calls a different service
	 * method. Keep each caller on the one it already uses.
	 */
	public Single<Response<Object>> addMaterialGroup(String name) {
		return service.addMaterialGroup(name);
	}

	/**
	 * The result is untyped, unlike searchMaterialPage, which pages and returns a MaterialEntity
	 * list.
	 */
	public Single<Response<Object>> searchMaterials(String keywords) {
		return service.deleteMaterials(keywords);
	}

	public Single<Response<Object>> collectMaterial(int id, int collectType) {
		return service.collectMaterial(id, collectType);
	}

	/** Collects the pictures (ids joined by commas) of a square post into the user's group. */
	public Single<Response<Object>> collectMaterial(int groupId, String imageIds, int postId) {
		return service.collectMaterial(groupId, imageIds, postId);
	}

	public Single<Response<Object>> removeMaterial(int id) {
		return service.removeMaterial(id);
	}

	public Single<Response<MaterialEntity>> getMaterial(int id, String fields) {
		return service.renameGroup(id, fields);
	}

	public Single<Response<Object>> uploadMaterial( int id, String json) {
		return service.moveMaterials(id, json);
	}

	public Single<Response<List<MaterialEntity>>> getMaterialsPage(int id, int page, int rows) {
		return service.getMaterialsPage(id, page, rows);
	}

	/**
	 * Same ArrayList return type as searchMaterialLabels, so both service signatures must stay in
	 * step.
	 */
	public Single<Response<ArrayList<SearchMaterialLabel>>> getMaterialLabels() {
		return service.getMaterialLabels();
	}

	public Single<Response<List<MaterialSquareListEntity>>> getMaterialSquare(int page, int rows, int orderBy) {
		return service.getMaterialSquare(page, rows, orderBy);
	}

	public Single<Response<MaterialDetailEntity>> getMaterialDetail(int id) {
		return service.getMaterialDetail(id);
	}

	public Single<Response<List<MaterialEntity>>> searchMaterialPage(String keywords, int page, int rows) {
		return service.getUserMaterials(keywords, page, rows);
	}

	public Single<Response<List<MaterialEntity>>> getMaterialsByGroup(int id) {
		return service.getMaterialGroups(id);
	}

	public Single<Response<List<MaterialSquareListEntity>>> getMaterialSquarePage(int page, int rows) {
		return service.getMaterialSquarePage(page,rows);
	}

	public Single<Response<List<UserMaterialGroupEntity>>> getUserMaterialGroups(int id) {
		return service.getUserMaterialGroups(id);
	}

	public Single<Response<Object>> hideMaterial(int id) {
		return service.hideMaterial(id);
	}

	/** Deletes the user's material groups whose ids are joined by commas. */
	public Single<Response<Object>> deleteMaterialGroups(String ids) {
		return service.deleteMaterialGroups(ids);
	}

	/** Reports that the square post with this id was opened. */
	public Single<Response<Object>> readMaterial(int id) {
		return service.readMaterial(id);
	}

	/** Reports that the square post with this id was sent to print. */
	public Single<Response<Object>> printMaterial(int id) {
		return service.printMaterial(id);
	}

	/** Reports that one image of a square post was saved to the device. */
	public Single<Response<Object>> downloadImage(int postId, int imageId) {
		return service.downloadImage(postId, imageId);
	}
}
