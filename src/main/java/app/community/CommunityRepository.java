/*
 * Client-side entry point for the community feature's server calls: posts, comments, labels,
 * special topics, user home pages, follows, likes, collections, blocks and banners. Each method
 * returns the RxJava Single produced by one method of the shared service object, and keeps no
 * state of its own. Most methods pass their arguments straight through. The rest reorder them, add
 * fixed values, or turn a boolean state into a 0/1 flag before forwarding.
 */
package app.community;

import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity;
import com.lantalix.wonderfulprinter.entity.CommunityChoiseTabEntity;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.CommunityLabelBean;
import com.lantalix.wonderfulprinter.entity.DynamicLikeUserEntity;
import com.lantalix.wonderfulprinter.entity.DynamicPublishTipEntity;
import com.lantalix.wonderfulprinter.entity.ExtraResponse;
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;
import com.lantalix.wonderfulprinter.entity.UserHomeBean;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import java.util.List;

import io.reactivex.Single;

/**
 * <p>社区接口仓库<p/>
 */
public class CommunityRepository extends FileDownloader { 

	/**
	 * Built once in the constructor; every method below goes through this one instance, so
	 * replacing it redirects all of them.
	 */
	public app.community.api.CommunityService service;

	public CommunityRepository() {
		// createService comes from FileDownloader and is given the service interface to build the
		// client for.
		service = createService(app.community.api.CommunityService.class);
	}
	
	public Single<Response<List<CommunityCommentEntity>>> getCommentsPaged(int dynamicId, int page, int rows,
                                                                                int replySortByHot) {
		// The fifth argument is always 0 here; callers cannot choose it.
		return service.getComments(dynamicId,page,rows, replySortByHot, 0);
	}

	@Deprecated
	public Single<Response<List<CommunityCommentEntity>>> getCommentsLegacy(int dynamicId, int page, int rows,
                                                                                 int replySortByHot) {
		// Same four arguments as getCommentsPaged, but sent to the legacy call, which takes no
		// fifth argument.
		return service.getCommentsLegacy(dynamicId,page,rows, replySortByHot);
	}

	/** A post's comments most liked first, page by page (from 1). */
	public Single<Response<List<CommunityCommentEntity>>> getCommentsByUser(int rows, int dynamicId, int page) {
		// Arguments are reordered so dynamicId goes first. Shares the service call with
		// getCommentsByTopic: here page varies and the fourth slot is fixed at 0, ending with 0x2.
		// There, page is fixed at 1, lastId fills the fourth slot, and the call ends with 0x1.
		return service.getRefComments(dynamicId, rows, page, 0, 1, 0x2);
	}

	/** A post's comments newest first, from the comment after lastId (0: from the newest). */
	public Single<Response<List<CommunityCommentEntity>>> getCommentsByTopic(int rows, int dynamicId, int lastId) {
		// For example, rows 20 and lastId 0 fetch the first 20; passing the id of the last comment
		// received fetches the next 20.
		return service.getRefComments(dynamicId, rows, 1, lastId, 1, 0x1);
	}

	public Single<Response<CommunityDynamicEntity>> getDynamic(int dynamicId) {
		return service.getDynamic(dynamicId);
	}

	public Single<Response<List<CommunityDynamicEntity>>> getDynamicsByUser(int userId, int page, int rows) {

		// Page-numbered, unlike the feed and hot lists below, which page by the last post id.
		return service.getDynamicsByUser(userId, page, rows);
	}

	/** Up to rows posts older than the post lastId (0: from the newest). */
	public Single<Response<List<CommunityDynamicEntity>>> getDynamicsFeed(int rows, int lastId) {
		// Passing the id of the last post already shown continues the list; with 0 it starts again
		// from the newest.
		return service.getDynamicsFeed(rows, lastId);
	}

	public Single<Response<List<CommunityDynamicEntity>>> getDynamicsHot(int rows, int lastId) {
		// Takes the same rows and lastId arguments as getDynamicsFeed.
		return service.getDynamicsHot(rows, lastId);
	}

	public Single<Response<List<DynamicPublishTipEntity>>> getPublishTips() {
		return service.getPublishTips();
	}

	public Single<Response<List<CommunityDynamicEntity>>> getDynamicsByLabel(int labelId, int page, int rows) {
		return service.getDynamicsByLabel(labelId,page, rows);
	}

	public Single<Response<List<CommunityLabelBean>>> getCommunityLabels() {

		return service.getCommunityLabels();
	}

	public Single<Response<SpecialTopicListBean>> getSpecialTopic(int topicId) {
		return service.getSpecialTopic(topicId);
	}

	public Single<Response<List<SpecialTopicListBean>>> getSpecialTopicList(int page) {
		// The second argument is fixed at 0x14 (20), so callers choose only the page.
		return service.getSpecialTopicList(page, 0x14);
	}

	public Single<Response<List<CommunityDynamicEntity>>> getDynamicsBySearch(int page, int rows, int labelId) {
		// The three ints are passed in the same order they are received.
		return service.getDynamicsBySearch(page, rows, labelId);
	}

	public Single<ExtraResponse<UserHomeBean, Boolean>> getUserHome(int userId) {

		// The response carries the home page data plus one Boolean extra in a single result.
		return service.getUserHome(userId);
	}
	public Single<Response<Object>> getDynamicStatus(int commentId, int dynamicId, int like) {
		return service.getDynamicStatus(commentId, dynamicId, like);
	}

	public Single<Response<List<DynamicLikeUserEntity>>> getLikeUsers(int dynamicId, int page) {
		return service.getLikeUsers(dynamicId, page);
	}

	public Single<Response<CommunityDynamicEntity>> publishDynamic(String text, String images, String imageSizes,
			String imageClasses, String atUserIds, String labels, int articleColumnId) {
		// An empty string is inserted as the second argument, right after text, so callers cannot
		// set that field. All other values keep their order.
		return service.publishDynamic(text,"", images,imageSizes,imageClasses,atUserIds,
				 labels, articleColumnId);
	}

	public Single<Response<Object>> deleteDynamic(int dynamicId) {
		return service.deleteDynamic(dynamicId);
	}

	public Single<Response<Object>> hideDynamic(int dynamicId) {
		return service.hideDynamic(dynamicId);
	}

	public Single<Response<Object>> reportDynamic(int dynamicId, int reason) {
		// The first argument is fixed at 0; only the post and the reason vary.
		return service.reportDynamic(0x0, dynamicId, reason);
	}

	/** Reports the post itself (every caller reports a post with it); no comment named. */
	public Single<Response<Object>> unlikeDynamic(int dynamicId) {
		// This sends the same request as reportDynamic(dynamicId, 0).
		return service.reportDynamic(0x0, dynamicId, 0);
	}

	public Single<Response<List<CommunityLabelBean>>> searchLabels(String keyword) {
		return service.searchLabels(keyword);
	}

	public Single<Response<List<SpecialTopicListBean>>> searchTopics(String keyword, int page) {
		return service.searchTopics(keyword, page);
	}

	public Single<Response<Object>> followUser(int userId, int sourceId) {
		return service.followUser(userId, sourceId);
	}

	public Single<Response<Object>> unfollowUser(int userId) {
		return service.unfollowUser(userId);
	}

	/** Follows the user, or takes the follow back when isFollowed (the state before the tap). */
	public Single<Response<Object>> setFollowed(boolean isFollowed, int userId) {
		// For example, isFollowed true calls unfollowUser(userId), and false calls
		// followUser(userId, 0), with sourceId always 0.
		return isFollowed ? service.unfollowUser(userId) : service.followUser(userId, 0);
	}

	public Single<Response<Object>> setDynamicLiked(boolean isLiked, int dynamicId) {
		// The flag is inverted: a post already liked (true) sends 0, and one not yet liked sends
		// 1. Callers therefore pass the state before the tap, as setFollowed and setBlocked
		// expect.
		return service.setDynamicLiked(isLiked ? 0 : 1, dynamicId);
	}

	public Single<Response<List<CommunityCommentEntity>>> postComment(int refId, int rootReplyId,
			int replyUserId, int refType, String content, String images, String videos, String voice,
                                                                           String atUserIds) {
		return service.postComment(refId, rootReplyId, replyUserId, refType, content, images, videos, voice, atUserIds);
	}

	/**
	 * A comment or reply with pictures: postId is the dynamic, parentId the top-level comment
	 * replied under (0 for none), commentId and parentUid the reply and author answered (0 for
	 * none); the three image strings come from the upload response.
	 */
	public Single<Response<List<CommunityCommentEntity>>> publishComment(int postId, int commentId, int parentUid,
			int parentId, String content, String atUserIds, String imageUrls, String imageSizes, String imageClasses) {
		return service.publishComment(postId, commentId, parentUid, parentId, content, atUserIds, imageUrls, imageSizes, imageClasses);
	}

	public Single<Response<List<CommunityCommentEntity>>> postCommentSimple(int refId, int rootReplyId,
			int refType, String content, String atUserIds) {
		// Sends a text-only comment by passing empty strings for images and videos.
		return postCommentFull(refId, rootReplyId, refType, content, atUserIds, "", "");
	}

	public Single<Response<List<CommunityCommentEntity>>> postCommentFull(int refId, int rootReplyId,
			int refType, String content, String atUserIds, String images, String videos) {
		return service.postCommentFull(refId, rootReplyId, refType, content, atUserIds, images, videos);
	}
 
	public Single<Response<Object>> deleteComment(int replyId) {
		return service.deleteComment(replyId);
	}

	public Single<Response<Object>> likeComment(int replyId) {
		return service.likeComment(replyId);
	}

	/** Deletes one's own post (every caller deletes a post with it). */
	public Single<Response<Object>> deleteTopic(int dynamicId) {
		// This issues the same request as deleteDynamic(dynamicId).
		return service.deleteDynamic(dynamicId);
	}

	public Single<Response<Object>> collectDynamic(int labelId) {
		return service.collectDynamic(labelId);
	}

	public Single<Response<Object>> reportComment(int dynamicId, int reportType) {
		return service.reportComment(dynamicId, reportType);
	}

	public Single<Response<Object>> setCollected(boolean isCollected, int labelId) {
		// Same inversion as setDynamicLiked: true sends 0, false sends 1.
		return service.setCollected(isCollected ? 0 : 1, labelId);
	}

	/** Blocks the user, or takes the block back when isBlocked (the state before the tap). */
	public Single<Response<Object>> setBlocked(boolean isBlocked, int userId) {
		// For example, isBlocked false sends flag 1 for the user, and isBlocked true sends 0.
		return service.setBlocked(isBlocked ? 0 : 1, userId);
	}

	public Single<Response<Object>> removeLabel(int labelId) {
		return service.removeLabel(labelId);
	}

	public Single<Response<Object>> getNotice(int noticeId) {
		return service.getNotice(noticeId);
	}

	public Single<Response<List<BoliSpeciaLabelEntity>>> getBoliLabels(int markId) {
		return service.getBoliLabels(markId);
	}

	public Single<Response<List<SpecialTopicListBean>>> getTopicsPage(int markId, int page, int rows) {
		return service.getTopicsPage(markId,page,rows);
	}

	public Single<Response<List<HomePageBannerEntity>>> getBanners(int location) {
		return service.getBanners(location);
	}
	public Single<Response<List<CommunityDynamicEntity>>> getDynamicsPage(int rows, int lastId) {
		// The signed-in user's collected posts after the post lastId (0: from the start).
		return service.getDynamicsPage(rows, lastId);
	}

	public Single<Response<List<CommunityChoiseTabEntity>>> getTabs(int useDate) {
		return service.getTabs(useDate);
	}
 
	 
 

}
