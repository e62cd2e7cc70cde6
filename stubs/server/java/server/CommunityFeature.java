package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The community (posts with pictures, comments, likes, collections, follows, a user's home page),
 * notes between friends, drafts and system messages. Friends are users who follow each other.
 */
final class CommunityFeature implements AppServer.Feature {

    /** A follow's system message opens the message center (PrintUtils.handleJumpAction 5). */
    static final int FOLLOW_ACTION = 5;

    @Override
    public void register(Router router, Store store) {
        // ---- posts
        router.post("/api/v2_0/community/publishDynamic", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("uid", user.id);
            post.put("content", call.param("text"));
            post.put("images", images(call.param("images")));
            // labels: the chosen labels as a JSON array (CommunityLabelBean); one the user typed (no id) is made
            String labels = call.param("labels");
            List<Object> chosen = new ArrayList<>();
            for (Object label : labels == null || labels.isBlank() ? new ArrayList<>() : Router.GSON.fromJson(labels, List.class)) {
                chosen.add(label(store, String.valueOf(((Map<?, ?>) label).get("name"))));
            }
            post.put("labels", chosen);
            post.put("status", 1);
            return Envelope.ok(post(store, user, store.add("posts", post)));
        });
        router.get("/api/v2_0/community/getDynamic", call -> {
            Map<String, Object> post = store.find("posts", call.intParam("dynamicId", 0));
            if (post == null || Boolean.TRUE.equals(post.get("deleted"))) {
                return Envelope.error(Envelope.NOT_FOUND, "no such post");
            }
            return Envelope.ok(post(store, call.user(), post));
        });
        // the follow feed: posts of the authors the viewer follows
        router.get("/api/v2_0/community/getDynamicsFeed", call -> {
            Store.User viewer = call.user();
            return posts(call, store, post -> viewer != null && found(store, "follows", viewer.id, "followed_uid", (Integer) post.get("uid")) != null);
        });
        router.get("/api/v2_0/community/getDynamicsHot", call -> posts(call, store, post -> true));
        router.get("/api/v2_0/community/getDynamicsByLabel", call -> posts(call, store, post -> hasLabel(post, call.intParam("labelId", 0))));
        router.get("/api/v2_0/community/getDynamicsByUser", call -> posts(call, store, post -> is(post, "uid", call.intParam("userId", 0))));
        // the labels a post can take ("community_labels": id, name), with their post counts; a search by name
        router.get("/api/v2_0/community/getCommunityLabels", call -> Envelope.ok(labels(store, "")));
        router.post("/api/v2_0/community/searchLabels", call -> Envelope.ok(labels(store, call.required("keyword"))));
        // pins one's own post on one's home page
        router.post("/api/v2_0/community/hideDynamic", call -> {
            Map<String, Object> post = ownPost(call, store);
            for (Map<String, Object> other : all(store, "posts", "uid", (Integer) post.get("uid"))) {
                other.put("top_of_home", other == post);
            }
            return Envelope.ok(null);
        });
        // a share of a post (getNotice), a saved picture of it (reportComment: dynamicId, reportType = the
        // picture's id) and a print of it (removeLabel), as the post menus and the picture preview send them
        router.get("/api/v2_0/community/getNotice", call -> count(store, call.intParam("noticeId", 0), "share_count"));
        router.post("/api/v2_0/community/reportComment", call -> {
            store.add("picture_saves", fields("uid", call.requireUser().id, "post_id", call.intParam("dynamicId", 0),
                    "image_id", call.intParam("reportType", 0)));
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/community/removeLabel", call -> count(store, call.intParam("labelId", 0), "print_count"));
        router.post("/api/v2_0/community/deleteDynamic", call -> {
            Map<String, Object> post = ownPost(call, store);
            post.put("deleted", true);
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/community/setDynamicLiked", call -> {
            Store.User user = call.requireUser();
            int postId = call.intParam("dynamicId", 0);
            // status is the new state: 1 likes, 0 takes the like back
            mark(store, "likes", user.id, "post_id", postId, call.intParam("status", 1));
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/community/unlikeDynamic", call -> {
            store.list("likes").remove(found(store, "likes", call.requireUser().id, "post_id", call.intParam("dynamicId", 0)));
            return Envelope.ok(null);
        });
        // a report of a post (commentId 0) or of one of its comments, kept for review
        router.post("/api/v2_0/community/reportDynamic", call -> {
            Store.User user = call.requireUser();
            int postId = call.intParam("dynamicId", 0);
            if (store.find("posts", postId) == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no such post");
            }
            store.add("reports", fields("uid", user.id, "post_id", postId, "comment_id", call.intParam("commentId", 0)));
            return Envelope.ok(null);
        });
        // status is the new state: 1 blocks the user and ends the caller's follow of him, 0 takes the block back
        router.post("/api/v2_0/community/setBlocked", call -> {
            Store.User user = call.requireUser();
            int blocked = call.intParam("userId", 0);
            if (store.userById(blocked) == null || blocked == user.id) {
                return Envelope.error(Envelope.NOT_FOUND, "no such user");
            }
            mark(store, "blocks", user.id, "blocked_uid", blocked, call.intParam("status", 1));
            if (call.intParam("status", 1) == 1) {
                mark(store, "follows", user.id, "followed_uid", blocked, 0);
            }
            return Envelope.ok(null);
        });
        // a post's likers, newest first, 20 a page; lastId is the first like of the page before (0: the first page)
        router.get("/api/v2_0/community/getLikeUsers", call -> {
            List<Object> users = new ArrayList<>();
            int lastId = call.intParam("lastId", 0);
            for (Map<String, Object> like : all(store, "likes", "post_id", call.intParam("dynamicId", 0))) {
                if (lastId == 0 || (Integer) like.get("id") < lastId) {
                    users.add(0, fields("id", like.get("id"), "created_at", like.get("created_at"),
                            "user", communityUser(store, call.user(), store.userById((Integer) like.get("uid")))));
                }
            }
            // the page before held lastId and the 19 likes after it
            int from = lastId == 0 ? 0 : Math.min(19, users.size());
            return Envelope.ok(users.subList(from, Math.min(from + 20, users.size())));
        });
        for (String path : new String[]{"setCollected", "collectDynamic"}) router.post("/api/v2_0/community/" + path, call -> {
            Store.User user = call.requireUser();
            int postId = call.intParam("labelId", 0);
            mark(store, "collections", user.id, "post_id", postId, call.intParam("status", 1));
            return Envelope.ok(null);
        });
        // the signed-in user's collected posts, "rows" of them after the post "lastId" (0: from the start)
        router.get("/api/v2_0/community/getDynamicsPage", call -> {
            Store.User user = call.requireUser();
            List<Object> posts = new ArrayList<>();
            int from = 0;
            for (Map<String, Object> collected : all(store, "collections", "uid", user.id)) {
                posts.add(post(store, user, store.find("posts", (Integer) collected.get("post_id"))));
                if (is(collected, "post_id", call.intParam("lastId", 0))) {
                    from = posts.size();
                }
            }
            return Envelope.page(posts.subList(from, Math.min(from + call.intParam("rows", 20), posts.size())), posts.size());
        });

        // ---- comments
        for (String path : new String[]{"postComment", "postCommentFull"}) {
            router.post("/api/v2_0/community/" + path, call -> {
                Store.User user = call.requireUser();
                int postId = call.intParam("refId", 0);
                if (store.find("posts", postId) == null) {
                    return Envelope.error(Envelope.NOT_FOUND, "no such post");
                }
                Map<String, Object> comment = store.add("comments", fields("post_id", postId, "uid", user.id,
                        "parent_id", call.intParam("rootReplyId", 0), "replay_uid", call.intParam("replyUserId", 0),
                        "content", call.required("content"), "images", images(call.param("images"))));
                List<Object> answer = new ArrayList<>();
                answer.add(comment(store, user, comment));
                return Envelope.ok(answer);
            });
        }
        router.get("/api/v2_0/community/getCommentsLegacy", call -> {
            List<Object> comments = new ArrayList<>();
            for (Map<String, Object> comment : all(store, "comments", "post_id", call.intParam("dynamicId", 0))) {
                if (((Integer) comment.get("parent_id")) == 0) {
                    comments.add(comment(store, call.user(), comment));
                }
            }
            return pageOf(call, comments);
        });
        // a comment's replies (parentId 0: the post's top-level comments), oldest first, "count" after the reply lastId
        router.get("/api/v2_0/community/getComments", call -> {
            List<Object> comments = new ArrayList<>();
            int lastId = call.intParam("lastId", 0);
            for (Map<String, Object> comment : all(store, "comments", "post_id", call.intParam("postId", 0))) {
                if (is(comment, "parent_id", call.intParam("parentId", 0)) && (Integer) comment.get("id") > lastId) {
                    comments.add(comment(store, call.user(), comment));
                }
            }
            return pageOf(call, comments);
        });
        // a post's top-level comments: sortType 2 most liked first (paged), else newest first after lastId
        router.get("/api/v2_0/community/getRefComments", call -> {
            List<Map<String, Object>> comments = new ArrayList<>();
            int lastId = call.intParam("lastId", 0);
            for (Map<String, Object> comment : all(store, "comments", "post_id", call.intParam("refId", 0))) {
                if (((Integer) comment.get("parent_id")) == 0 && (lastId == 0 || (Integer) comment.get("id") < lastId)) {
                    comments.add(0, comment);
                }
            }
            if (call.intParam("sortType", 1) == 2) {
                comments.sort((a, b) -> all(store, "comment_likes", "comment_id", (Integer) b.get("id")).size()
                        - all(store, "comment_likes", "comment_id", (Integer) a.get("id")).size());
            }
            List<Object> answer = new ArrayList<>();
            for (Map<String, Object> comment : comments) {
                answer.add(comment(store, call.user(), comment));
            }
            return pageOf(call, answer);
        });
        // tutorial/topic labels of a kind ("boli_labels": mark_id, name), their topics ("topics": label_id,
        // title, url, ...) newest first, and banners of a page ("banners": location, title, image, action, action_param)
        router.get("/api/v2_0/community/getBoliLabels", call -> Envelope.ok(all(store, "boli_labels", "mark_id", call.intParam("markId", 0))));
        router.get("/api/v2_0/community/getTopicsPage", call -> {
            List<Object> topics = new ArrayList<>();
            for (Map<String, Object> topic : all(store, "topics", "label_id", call.intParam("markId", 0))) {
                topics.add(0, topic);
            }
            return pageOf(call, topics);
        });
        router.get("/api/v2_0/community/getBanners", call -> Envelope.ok(all(store, "banners", "location", call.intParam("location", 0))));
        // the choice page's tabs ("community_tabs": id, name)
        router.get("/api/v2_0/community/getTabs", call -> Envelope.ok(store.list("community_tabs")));
        // a topic, with whether the viewer collected it ("topic_collections": uid, topic_id); the viewer's
        // collected topics, the last collected first; topics whose title holds the keyword, newest first
        router.get("/api/v2_0/community/getSpecialTopic", call -> {
            Map<String, Object> topic = store.find("topics", call.intParam("topicId", 0));
            if (topic == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no such topic");
            }
            Map<String, Object> shown = new LinkedHashMap<>(topic);
            shown.put("collected", call.user() != null && found(store, "topic_collections", call.user().id, "topic_id", (Integer) topic.get("id")) != null);
            return Envelope.ok(shown);
        });
        router.get("/api/v2_0/community/getSpecialTopicList", call -> {
            List<Object> topics = new ArrayList<>();
            for (Map<String, Object> collected : all(store, "topic_collections", "uid", call.requireUser().id)) {
                Map<String, Object> topic = new LinkedHashMap<>(store.find("topics", (Integer) collected.get("topic_id")));
                topic.put("collected", true);
                topics.add(0, topic);
            }
            return pageOf(call, topics);
        });
        router.post("/api/v2_0/community/searchTopics", call -> {
            String keyword = call.required("keyword");
            List<Object> topics = new ArrayList<>();
            for (Map<String, Object> topic : new ArrayList<>(store.list("topics"))) {
                if (String.valueOf(topic.get("title")).contains(keyword)) {
                    topics.add(0, topic);
                }
            }
            return pageOf(call, topics);
        });
        router.get("/api/v2_0/community/getPublishTips", call -> Envelope.ok(store.list("publish_tips")));
        router.post("/api/v2_0/community/deleteComment", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> comment = store.find("comments", call.intParam("replyId", 0));
            if (comment == null || !Integer.valueOf(user.id).equals(comment.get("uid"))) {
                return Envelope.error(Envelope.NOT_FOUND, "no such comment of yours");
            }
            store.list("comments").remove(comment);
            return Envelope.ok(null);
        });
        // a comment's like set (like=1) or taken back (like=0)
        router.get("/api/v2_0/community/getDynamicStatus", call -> {
            Store.User user = call.requireUser();
            int commentId = call.intParam("commentId", 0);
            mark(store, "comment_likes", user.id, "comment_id", commentId, call.intParam("like", 1));
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/community/likeComment", call -> {
            Store.User user = call.requireUser();
            int commentId = call.intParam("replyId", 0);
            if (found(store, "comment_likes", user.id, "comment_id", commentId) == null) {
                store.add("comment_likes", fields("uid", user.id, "comment_id", commentId));
            }
            return Envelope.ok(null);
        });

        // ---- follows and the home page
        router.post("/api/v2_0/community/followUser", call -> {
            Store.User user = call.requireUser();
            // with a sourceId the call collects that topic: userId is the new state, 1 collects, 0 takes it back
            int topicId = call.intParam("sourceId", 0);
            if (topicId != 0) {
                if (store.find("topics", topicId) == null) {
                    return Envelope.error(Envelope.NOT_FOUND, "no such topic");
                }
                mark(store, "topic_collections", user.id, "topic_id", topicId, call.intParam("userId", 1));
                return Envelope.ok(null);
            }
            int followed = call.intParam("userId", 0);
            if (store.userById(followed) == null || followed == user.id) {
                return Envelope.error(Envelope.NOT_FOUND, "no such user");
            }
            Map<String, Object> follow = found(store, "follows", user.id, "followed_uid", followed);
            if (follow == null) {
                follow = store.add("follows", fields("uid", user.id, "followed_uid", followed));
                store.add("messages", fields("to_uid", followed, "from_uid", user.id, "action", FOLLOW_ACTION,
                        "content", user.nickname + " follows you", "read", false));
            }
            return Envelope.ok(fields("follow_id", follow.get("id")));
        });
        router.post("/api/v2_0/community/unfollowUser", call -> {
            store.list("follows").remove(found(store, "follows", call.requireUser().id, "followed_uid", call.intParam("userId", 0)));
            return Envelope.ok(null);
        });
        router.get("/api/v2_0/community/getUserHome", call -> {
            Store.User owner = store.userById(call.intParam("userId", 0));
            if (owner == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no such user");
            }
            Map<String, Object> home = new LinkedHashMap<>(UserFeature.userJson(owner));
            home.putAll(relation(store, call.user(), owner.id));
            // follows_count: the owner's fans; favourites_count: whom the owner follows
            home.put("follows_count", all(store, "follows", "followed_uid", owner.id).size());
            home.put("favourites_count", all(store, "follows", "uid", owner.id).size());
            home.put("friends_count", friends(store, owner.id).size());
            int liked = 0;
            int printed = 0;
            for (Map<String, Object> post : all(store, "posts", "uid", owner.id)) {
                liked += all(store, "likes", "post_id", (Integer) post.get("id")).size();
                printed += ((Number) post.getOrDefault("print_count", 0)).intValue();
            }
            home.put("dynamic_be_like_count", liked);
            home.put("dynamic_be_print_count", printed);
            Store.User viewer = call.user();
            home.put("blocked", viewer != null && found(store, "blocks", viewer.id, "blocked_uid", owner.id) != null);
            return Envelope.ok(home, viewer != null && viewer.id == owner.id);
        });
        // the pictures of the user's posts ("uid"), newest first, "count" of them on page "page" (PostImage)
        router.get("/api/v2_0/personal/getPersonalImages", call -> {
            List<Object> pictures = new ArrayList<>();
            for (Map<String, Object> post : all(store, "posts", "uid", call.intParam("uid", 0))) {
                if (!Boolean.TRUE.equals(post.get("deleted")) && post.get("images") instanceof List) {
                    int at = 0; // a newer post's pictures go before the older ones, each post's in its own order
                    for (Object image : (List<?>) post.get("images")) {
                        Map<?, ?> picture = (Map<?, ?>) image;
                        pictures.add(at++, fields("id", picture.get("id"), "image_id", picture.get("id"), "image_url", picture.get("url"),
                                "post_id", post.get("id"), "preview_image_url", picture.get("preview_url"), "created_at", post.get("created_at")));
                    }
                }
            }
            return pageOf(call, pictures);
        });
        router.get("/api/v2_0/friendMessage/checkFollow", call -> Envelope.ok(relation(store, call.requireUser(), call.intParam("userId", 0))));
        router.get("/api/v2_0/friendMessage/getFriendList", call -> {
            Store.User user = call.requireUser();
            List<Object> friends = new ArrayList<>();
            for (Store.User friend : friends(store, user.id)) {
                friends.add(fields("id", friend.id, "groupName", friend.nickname.substring(0, 1).toUpperCase(), "user", UserFeature.userJson(friend)));
            }
            return Envelope.ok(friends);
        });
        router.get("/api/v2_0/friendMessage/searchUserFollow", call -> {
            Store.User user = call.requireUser();
            String keyword = call.param("keyword") == null ? "" : call.param("keyword");
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> follow : all(store, "follows", "uid", user.id)) {
                Store.User followed = store.userById((Integer) follow.get("followed_uid"));
                if (followed.nickname.contains(keyword) || followed.lantalix_id.contains(keyword)) {
                    found.add(fields("id", followed.id, "user", UserFeature.userJson(followed)));
                }
            }
            return Envelope.ok(found);
        });

        // ---- notes between friends
        for (String path : new String[]{"sendMessage", "sendFriendMessage", "sendPaperToFriend"}) {
            router.post("/api/v2_0/friendMessage/" + path, call -> {
                Store.User user = call.requireUser();
                int friend = call.intParam("friendUid", 0);
                if (store.userById(friend) == null) {
                    return Envelope.error(Envelope.NOT_FOUND, "no such user");
                }
                Map<String, Object> sent = new LinkedHashMap<>(store.add("friend_messages", fields("send_uid", user.id, "to_uid", friend,
                        "content", call.required("content"), "type", call.intParam("type", 1), "print", 0, "read", false)));
                sent.put("itemType", 2); // the sent side, as getFriendMessages answers it to the sender
                return Envelope.ok(sent);
            });
        }
        router.get("/api/v2_0/friendMessage/getFriendMessages", call -> {
            Store.User user = call.requireUser();
            int friend = call.intParam("friendUid", 0);
            // one page of 20, oldest first: the newest page, or on loadMore the page before messageId
            int before = "true".equals(call.param("loadMore")) ? call.intParam("messageId", 0) : Integer.MAX_VALUE;
            List<Map<String, Object>> talk = new ArrayList<>();
            synchronized (store.list("friend_messages")) {
                for (Map<String, Object> message : store.list("friend_messages")) {
                    if (((Number) message.get("id")).intValue() < before && ((is(message, "send_uid", user.id) && is(message, "to_uid", friend))
                            || (is(message, "send_uid", friend) && is(message, "to_uid", user.id)))) {
                        // itemType: 1 a note the viewer received (left), 2 one the viewer sent (right)
                        Map<String, Object> shown = new LinkedHashMap<>(message);
                        shown.put("itemType", is(message, "send_uid", user.id) ? 2 : 1);
                        talk.add(shown);
                    }
                }
            }
            return Envelope.ok(talk.subList(Math.max(0, talk.size() - 20), talk.size()), relation(store, user, friend));
        });
        router.post("/api/v2_0/friendMessage/markMessagesRead", call -> {
            Store.User user = call.requireUser();
            for (Map<String, Object> message : all(store, "friend_messages", "to_uid", user.id)) {
                if (is(message, "send_uid", call.intParam("friendUid", 0))) {
                    message.put("read", true);
                }
            }
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/friendMessage/printMessage", call -> {
            Map<String, Object> message = store.find("friend_messages", call.intParam("messageId", 0));
            if (message == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no such message");
            }
            message.put("print", 1);
            return Envelope.ok(null);
        });
        for (String path : new String[]{"deleteMessages", "deleteMessage"}) {
            router.post("/api/v2_0/friendMessage/" + path, call -> {
                call.requireUser();
                for (String id : call.required("messageIds").split(",")) {
                    store.list("friend_messages").remove(store.find("friend_messages", Integer.parseInt(id.trim())));
                }
                return Envelope.ok(null);
            });
        }

        // ---- the older profile call (ChangeFieldFragment): 1 nickname, 5 declaration
        router.post("/api/v1_0/userIn/infomation/{type}", call -> {
            Store.User user = call.requireUser();
            switch (call.pathParam("type")) {
                case "1": user.nickname = call.required("name"); break;
                case "5": user.declaration = call.required("name"); break;
                default: return Envelope.error(Envelope.PARAMS_ERROR, "unknown field");
            }
            return Envelope.ok(UserFeature.userJson(user));
        });

        // ---- drafts
        router.post("/api/v2_0/draft/addDraft", call -> {
            Store.User user = call.requireUser();
            return Envelope.ok(store.add("drafts", fields("uid", user.id, "file_url", call.param("fileUrl"),
                    "image_url", call.param("imageUrl"), "image_width", call.intParam("imageWidth", 0),
                    "image_height", call.intParam("imageHeight", 0), "print_fun_type", call.intParam("printFunType", 0),
                    "extra_info", call.param("extraInfo"), "updated_at", Store.now())));
        });
        router.post("/api/v2_0/draft/updateDraft", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> draft = store.find("drafts", call.intParam("id", 0));
            if (draft == null || !is(draft, "uid", user.id)) {
                return Envelope.error(Envelope.NOT_FOUND, "no such draft");
            }
            draft.put("file_url", call.param("fileUrl"));
            draft.put("image_url", call.param("imageUrl"));
            draft.put("image_width", call.intParam("imageWidth", 0));
            draft.put("image_height", call.intParam("imageHeight", 0));
            draft.put("updated_at", Store.now());
            return Envelope.ok(draft);
        });
        router.get("/api/v2_0/draft/queryDrafts", call -> {
            Store.User user = call.requireUser();
            int type = call.intParam("printFunType", 0);
            List<Object> drafts = new ArrayList<>();
            for (Map<String, Object> draft : all(store, "drafts", "uid", user.id)) {
                if (type == 0 || is(draft, "print_fun_type", type)) {
                    drafts.add(draft);
                }
            }
            return pageOf(call, drafts);
        });
        router.post("/api/v2_0/draft/deleteDrafts", call -> {
            Store.User user = call.requireUser();
            for (String id : call.required("ids").split(",")) {
                Map<String, Object> draft = store.find("drafts", Integer.parseInt(id.trim()));
                if (draft != null && is(draft, "uid", user.id)) {
                    store.list("drafts").remove(draft);
                }
            }
            return Envelope.ok(null);
        });

        // ---- bans: the user's latest ban ("bans": uid, post, post_comment, send_friend_message, send_paper,
        // feedback (1 = banned), start_at, stop_at); no ban answers null
        router.get("/api/v2_0/user/getBannedInfo", call -> {
            List<Map<String, Object>> bans = all(store, "bans", "uid", call.requireUser().id);
            if (bans.isEmpty()) {
                return Envelope.ok(null);
            }
            Map<String, Object> ban = new LinkedHashMap<>(bans.get(bans.size() - 1));
            ban.put("current_time", Store.now());
            return Envelope.ok(ban);
        });

        // ---- daily smile: cards that each show a post ("daily_smiles": post_id, preview_url)
        router.get("/api/v2_0/dailysmile/fetchDailySmileList", call -> {
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> card : new ArrayList<>(store.list("daily_smiles"))) {
                Map<String, Object> post = store.find("posts", (Integer) card.get("post_id"));
                if (post != null && !Boolean.TRUE.equals(post.get("deleted"))) {
                    cards.add(fields("id", card.get("id"), "preview_url", card.get("preview_url"),
                            "post_info", post(store, call.user(), post)));
                }
            }
            return Envelope.ok(cards);
        });

        // ---- system messages (follows and comments write them)
        router.get("/api/v2_0/message/getSystemMessages", call -> pageOf(call, new ArrayList<>(all(store, "messages", "to_uid", call.requireUser().id))));
        router.post("/api/v2_0/message/confirmMessageRead", call -> {
            Map<String, Object> message = store.find("messages", call.intParam("id", 0));
            if (message != null && is(message, "to_uid", call.requireUser().id)) {
                message.put("read", true);
            }
            return Envelope.ok(null);
        });
    }

    private static Envelope posts(Router.Call call, Store store, java.util.function.Predicate<Map<String, Object>> shown) {
        List<Object> posts = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(store.list("posts"));
        // lastId: the feeds page on from the last post shown (0 starts at the newest)
        int lastId = call.intParam("lastId", 0);
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> post = all.get(i);
            if (!Boolean.TRUE.equals(post.get("deleted")) && shown.test(post)
                    && (lastId == 0 || (Integer) post.get("id") < lastId)) {
                posts.add(post(store, call.user(), post));
            }
        }
        return pageOf(call, posts);
    }

    /** The page "page" (from 1) of "rows"/"count" items, or the rows from "offset" when sent, with the total. */
    private static Envelope pageOf(Router.Call call, List<Object> items) {
        int rows = call.intParam("rows", call.intParam("count", 20));
        int from = call.param("offset") != null ? call.intParam("offset", 0) : Math.max(0, (call.intParam("page", 1) - 1) * rows);
        return Envelope.page(items.subList(Math.min(from, items.size()), Math.min(from + rows, items.size())), items.size());
    }

    /** The label of that name, made when there is none. */
    private static Map<String, Object> label(Store store, String name) {
        synchronized (store.list("community_labels")) {
            for (Map<String, Object> label : store.list("community_labels")) {
                if (name.equals(label.get("name"))) {
                    return fields("id", label.get("id"), "name", name);
                }
            }
            return fields("id", store.add("community_labels", fields("name", name)).get("id"), "name", name);
        }
    }

    /** The labels whose name holds the keyword, each with the count of posts that carry it. */
    private static List<Object> labels(Store store, String keyword) {
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> label : new ArrayList<>(store.list("community_labels"))) {
            if (String.valueOf(label.get("name")).contains(keyword)) {
                int posts = 0;
                for (Map<String, Object> post : new ArrayList<>(store.list("posts"))) {
                    posts += hasLabel(post, (Integer) label.get("id")) ? 1 : 0;
                }
                found.add(fields("id", label.get("id"), "name", label.get("name"), "post_count", posts));
            }
        }
        return found;
    }

    private static boolean hasLabel(Map<String, Object> post, int labelId) {
        if (post.get("labels") instanceof List) {
            for (Object label : (List<?>) post.get("labels")) {
                if (label instanceof Map && is(((Map<String, Object>) label), "id", labelId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Counts one more share or print of the post. */
    private static Envelope count(Store store, int postId, String field) {
        Map<String, Object> post = store.find("posts", postId);
        if (post == null) {
            return Envelope.error(Envelope.NOT_FOUND, "no such post");
        }
        synchronized (post) {
            post.put(field, ((Number) post.getOrDefault(field, 0)).intValue() + 1);
        }
        return Envelope.ok(null);
    }

    private static Map<String, Object> ownPost(Router.Call call, Store store) {
        Store.User user = call.requireUser();
        Map<String, Object> post = store.find("posts", call.intParam("dynamicId", 0));
        if (post == null || !is(post, "uid", user.id)) {
            throw new Envelope.Failure(Envelope.error(Envelope.NOT_FOUND, "no such post of yours"));
        }
        return post;
    }

    /** A post as the app reads it (CommunityDynamicEntity), with counts and the viewer's like. */
    private static Map<String, Object> post(Store store, Store.User viewer, Map<String, Object> record) {
        int id = (Integer) record.get("id");
        Map<String, Object> post = new LinkedHashMap<>(record);
        post.put("user", communityUser(store, viewer, store.userById((Integer) record.get("uid"))));
        post.put("like_count", all(store, "likes", "post_id", id).size());
        post.put("comment_count", all(store, "comments", "post_id", id).size());
        post.put("collection_count", all(store, "collections", "post_id", id).size());
        Map<String, Object> like = viewer == null ? null : found(store, "likes", viewer.id, "post_id", id);
        post.put("like_id", like == null ? null : like.get("id"));
        Map<String, Object> collected = viewer == null ? null : found(store, "collections", viewer.id, "post_id", id);
        post.put("collection_id", collected == null ? null : collected.get("id"));
        return post;
    }

    private static Map<String, Object> comment(Store store, Store.User viewer, Map<String, Object> record) {
        int id = (Integer) record.get("id");
        Map<String, Object> comment = new LinkedHashMap<>(record);
        comment.put("user", communityUser(store, viewer, store.userById((Integer) record.get("uid"))));
        comment.put("like_count", all(store, "comment_likes", "comment_id", id).size());
        Integer replyTo = (Integer) record.get("replay_uid");
        if (replyTo != null && replyTo != 0) {
            comment.put("replay_user", communityUser(store, viewer, store.userById(replyTo))); // the user replied to
        }
        // the first two replies as its preview, and how many there are
        List<Object> children = new ArrayList<>();
        List<Map<String, Object>> replies = all(store, "comments", "parent_id", id);
        for (Map<String, Object> child : replies.subList(0, Math.min(2, replies.size()))) {
            children.add(comment(store, viewer, child));
        }
        comment.put("child_comment", children);
        comment.put("child_count", replies.size());
        return comment;
    }

    private static Map<String, Object> communityUser(Store store, Store.User viewer, Store.User user) {
        Map<String, Object> json = UserFeature.userJson(user);
        json.putAll(relation(store, viewer, user.id));
        return json;
    }

    /** follow_id: the viewer's follow of the user; followed_id: the user's follow of the viewer (0 when none). */
    private static Map<String, Object> relation(Store store, Store.User viewer, int uid) {
        Map<String, Object> follow = viewer == null ? null : found(store, "follows", viewer.id, "followed_uid", uid);
        Map<String, Object> followed = viewer == null ? null : found(store, "follows", uid, "followed_uid", viewer.id);
        return fields("follow_id", follow == null ? 0 : follow.get("id"), "followed_id", followed == null ? 0 : followed.get("id"));
    }

    private static List<Store.User> friends(Store store, int uid) {
        List<Store.User> friends = new ArrayList<>();
        for (Map<String, Object> follow : all(store, "follows", "uid", uid)) {
            int other = (Integer) follow.get("followed_uid");
            if (found(store, "follows", other, "followed_uid", uid) != null) {
                friends.add(store.userById(other));
            }
        }
        return friends;
    }

    private static List<Map<String, Object>> images(String urls) {
        List<Map<String, Object>> images = new ArrayList<>();
        if (urls != null) {
            for (String url : urls.split(",")) {
                if (!url.isBlank()) {
                    images.add(fields("url", url.trim(), "preview_url", url.trim()));
                }
            }
        }
        return images;
    }

    private static boolean is(Map<String, Object> record, String field, int value) {
        return record.get(field) instanceof Number && ((Number) record.get(field)).intValue() == value;
    }

    private static List<Map<String, Object>> all(Store store, String list, String field, int value) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (store.list(list)) {
            for (Map<String, Object> record : store.list(list)) {
                if (is(record, field, value)) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    /** Sets the user's mark (a like, block or collection) of VALUE in LIST to STATE: 1 adds it unless it is there, 0 takes it away. */
    private static void mark(Store store, String list, int uid, String field, int value, int state) {
        Map<String, Object> record = found(store, list, uid, field, value);
        if (state == 1 && record == null) {
            store.add(list, fields("uid", uid, field, value));
        } else if (state == 0) {
            store.list(list).remove(record);
        }
    }

    private static Map<String, Object> found(Store store, String list, int uid, String field, int value) {
        for (Map<String, Object> record : all(store, list, "uid", uid)) {
            if (is(record, field, value)) {
                return record;
            }
        }
        return null;
    }

    private static Map<String, Object> fields(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
