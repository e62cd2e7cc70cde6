/*
 * Models a JSON response holding a list of child comments, parsed with Gson: a top-level result
 * flag, message and errors block wrap a data list of comments, each carrying its poster, the user
 * replied to and attached images. Gson matches JSON keys to field names exactly, so snake_case
 * names such as replay_uid must stay as they are. Each class offers objectFromData to parse its
 * own JSON fragment, and the outer one parses the whole tree in one call. Only getUser guards
 * against a missing value; other getters return null or 0 for absent keys.
 */
package com.lantalix.wonderfulprinter.entity;

import com.google.gson.Gson;

import java.util.List;

public class ChildCommentDetailsBean {

    /**
     * Top-level message text, null when absent; it is separate from the message inside ErrorsBean.
     */
    private String message;
    /**
     * When the key is absent, result stays false, the same as an explicit false, so a failure
     * cannot be told from a missing flag.
     */
    private boolean result;
    /**
     * Null when the response carries no errors object.
     */
    private ErrorsBean errors;
    /**
     * Null if the data key is missing or JSON null; an empty JSON array gives an empty list.
     */
    private List<DataBean> data;

    /**
     * Creates a new Gson per call; a null or empty string yields null rather than an object, and
     * malformed JSON throws JsonSyntaxException.
     */
    public static ChildCommentDetailsBean objectFromData(String str) {

        return new Gson().fromJson(str, ChildCommentDetailsBean.class);
    }

    /**
     * Returns the parsed list itself, not a copy, so changes made by a caller show through this
     * bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Null unless the response had an errors object; check before reading its code or message.
     */
    public ErrorsBean getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrors(ErrorsBean errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Error details nested in the response; code is a plain int, so a missing code reads as 0.
     */
    public static class ErrorsBean {

        private int code;
        private String message;
        /**
         * Kept alongside message as a second, separate text; either may be null.
         */
        private String developer_message;

        /**
         * Parses a standalone errors fragment, with the same null and exception behavior as the
         * outer objectFromData.
         */
        public static ErrorsBean objectFromData(String str) {

            return new Gson().fromJson(str, ErrorsBean.class);
        }

        public int getCode() {
            return code;
        }

        public String getDeveloper_message() {
            return developer_message;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDeveloper_message(String developer_message) {
            this.developer_message = developer_message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One comment in the data list. Its int ids (id, post_id, replay_id, parent_id, uid,
     * replay_uid) read as 0 when absent, so 0 cannot be told apart from a missing value.
     */
    public static class DataBean {

        private int id;
        private int post_id;
        private int replay_id;
        private int parent_id;
        private int like_count;
        /**
         * Comment text, null when absent.
         */
        private String content;
        /**
         * created_at and updated_at are kept as raw strings; nothing here parses them into dates.
         */
        private String created_at;
        private String updated_at;
        /**
         * Declared as Object, so Gson fills it by JSON shape: null stays null, a string becomes a
         * String, a number a Double and an object a map.
         */
        private Object deleted_at;
        private int status;
        private int uid;
        private int replay_uid;
        /**
         * May be null after parsing; reach it through getUser, which substitutes an empty
         * UserBean.
         */
        private UserBean user;
        /**
         * Unlike user, no substitute is given for a missing value, so callers of getReplay_user
         * must check for null.
         */
        private ReplayUserBean replay_user;
        /**
         * Also an Object, so a numeric like id arrives as a Double, for example 12 becomes 12.0,
         * not an Integer.
         */
        private Object like_id;
        /**
         * Null when the comment JSON has no images key.
         */
        private List<ImagesBean> images;

        /**
         * Parses one comment object on its own, with the same null and exception behavior as the
         * outer parser.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        /**
         * Callers must test the runtime type before casting, since the JSON shape decides it.
         */
        public Object getDeleted_at() {
            return deleted_at;
        }

        public int getId() {
            return id;
        }

        /**
         * May return null; there is no empty-list fallback here as there is in getUser.
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        public int getLike_count() {
            return like_count;
        }

        public Object getLike_id() {
            return like_id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getPost_id() {
            return post_id;
        }

        public int getReplay_id() {
            return replay_id;
        }

        public int getReplay_uid() {
            return replay_uid;
        }

        public ReplayUserBean getReplay_user() {
            return replay_user;
        }

        /**
         * status is an int given no meaning in this class; an absent key gives 0.
         */
        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        /**
         * Never returns null: when user is missing, a new blank UserBean is made on each call.
         */
        public UserBean getUser() {
            // The substitute is not stored, so setters called on it are lost and two calls return
            // different instances; its strings are null and its ints 0.
            if (user==null){
                return new UserBean();
            }
            return user;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public void setLike_id(Object like_id) {
            this.like_id = like_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }

        public void setReplay_id(int replay_id) {
            this.replay_id = replay_id;
        }

        public void setReplay_uid(int replay_uid) {
            this.replay_uid = replay_uid;
        }

        public void setReplay_user(ReplayUserBean replay_user) {
            this.replay_user = replay_user;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Setting null brings back the blank-substitute behavior of getUser.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Poster of the comment, holding profile fields and counters; it has the same fields as
         * ReplayUserBean plus avatar_frame.
         */
        public static class UserBean {

            private int id;
            private String nickname;
            private String phone;
            /**
             * province, city, declaration and location are Objects, so their runtime type follows
             * the JSON value, a map for a JSON object.
             */
            private Object province;
            private Object city;
            /**
             * sex and birth are ints whose encoding is not interpreted here; absent keys give 0.
             */
            private int sex;
            private int birth;
            private int score;
            private Object declaration;
            private Object location;
            /**
             * The user is identified two ways: the int id and the string lantalix_id, both kept as
             * received.
             */
            private String lantalix_id;
            private String avatar;
            private String created_at;
            private String updated_at;
            private Object deleted_at;
            /**
             * Counters are plain ints, so a missing counter reads as 0.
             */
            private int follows_count;
            private int friends_count;
            private int favourites_count;
            //头像框
            public Object avatar_frame;

            /**
             * Parses a lone user object; null or empty input gives null.
             */
            public static UserBean objectFromData(String str) {

                return new Gson().fromJson(str, UserBean.class);
            }

            public String getAvatar() {
                return avatar;
            }

            /**
             * Callers cast after checking the runtime type, since Gson may give a map, string or
             * number here.
             */
            public Object getAvatar_frame() {
                return avatar_frame;
            }

            public int getBirth() {
                return birth;
            }

            public Object getCity() {
                return city;
            }

            public String getCreated_at() {
                return created_at;
            }

            public Object getDeclaration() {
                return declaration;
            }

            public Object getDeleted_at() {
                return deleted_at;
            }

            public int getFavourites_count() {
                return favourites_count;
            }

            public int getFollows_count() {
                return follows_count;
            }

            public int getFriends_count() {
                return friends_count;
            }

            public int getId() {
                return id;
            }

            public Object getLocation() {
                return location;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getLantalix_id() {
                return lantalix_id;
            }

            public Object getProvince() {
                return province;
            }

            public int getScore() {
                return score;
            }

            public int getSex() {
                return sex;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatar_frame(Object avatar_frame) {
                this.avatar_frame = avatar_frame;
            }

            public void setBirth(int birth) {
                this.birth = birth;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDeclaration(Object declaration) {
                this.declaration = declaration;
            }

            public void setDeleted_at(Object deleted_at) {
                this.deleted_at = deleted_at;
            }

            public void setFavourites_count(int favourites_count) {
                this.favourites_count = favourites_count;
            }

            public void setFollows_count(int follows_count) {
                this.follows_count = follows_count;
            }

            public void setFriends_count(int friends_count) {
                this.friends_count = friends_count;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLocation(Object location) {
                this.location = location;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setLantalix_id(String lantalix_id) {
                this.lantalix_id = lantalix_id;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }

        /**
         * Target of a reply, with the same fields as UserBean but no avatar_frame, so an
         * avatar_frame key inside replay_user is skipped by Gson.
         */
        public static class ReplayUserBean {

            /**
             * Field types match UserBean one for one, so the same casting rules apply to province,
             * city, declaration and location.
             */
            private int id;
            private String nickname;
            private String phone;
            private Object province;
            private Object city;
            private int sex;
            private int birth;
            private int score;
            private Object declaration;
            private Object location;
            private String lantalix_id;
            private String avatar;
            private String created_at;
            private String updated_at;
            private Object deleted_at;
            /**
             * Counters read 0 when absent, as in UserBean.
             */
            private int follows_count;
            private int friends_count;
            private int favourites_count;

            /**
             * Parses a lone reply-user object with the same rules as the other objectFromData
             * methods.
             */
            public static ReplayUserBean objectFromData(String str) {

                return new Gson().fromJson(str, ReplayUserBean.class);
            }

            public String getAvatar() {
                return avatar;
            }

            public int getBirth() {
                return birth;
            }

            public Object getCity() {
                return city;
            }

            public String getCreated_at() {
                return created_at;
            }

            public Object getDeclaration() {
                return declaration;
            }

            public Object getDeleted_at() {
                return deleted_at;
            }

            public int getFavourites_count() {
                return favourites_count;
            }

            public int getFollows_count() {
                return follows_count;
            }

            public int getFriends_count() {
                return friends_count;
            }

            public int getId() {
                return id;
            }

            public Object getLocation() {
                return location;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getLantalix_id() {
                return lantalix_id;
            }

            public Object getProvince() {
                return province;
            }

            public int getScore() {
                return score;
            }

            public int getSex() {
                return sex;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBirth(int birth) {
                this.birth = birth;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDeclaration(Object declaration) {
                this.declaration = declaration;
            }

            public void setDeleted_at(Object deleted_at) {
                this.deleted_at = deleted_at;
            }

            public void setFavourites_count(int favourites_count) {
                this.favourites_count = favourites_count;
            }

            public void setFollows_count(int follows_count) {
                this.follows_count = follows_count;
            }

            public void setFriends_count(int friends_count) {
                this.friends_count = friends_count;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLocation(Object location) {
                this.location = location;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setLantalix_id(String lantalix_id) {
                this.lantalix_id = lantalix_id;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }

        /**
         * An image attached to a comment: created_at is read as a String, while updated_at and
         * deleted_at are Objects whose runtime type follows the JSON value.
         */
        public static class ImagesBean {

            private int id;
            /**
             * type is an int kept as received; this class gives no meaning to its values.
             */
            private int type;
            private String name;
            private String url;
            /**
             * uid is an int copied as sent, 0 when absent.
             */
            private int uid;
            private String created_at;
            private Object updated_at;
            private Object deleted_at;

            /**
             * Parses a lone image object; each call builds its own Gson instance.
             */
            public static ImagesBean objectFromData(String str) {

                return new Gson().fromJson(str, ImagesBean.class);
            }

            public String getCreated_at() {
                return created_at;
            }

            /**
             * Typed like updated_at; a non-null value is whatever the JSON sent, converted by
             * Gson's default rules.
             */
            public Object getDeleted_at() {
                return deleted_at;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getUid() {
                return uid;
            }

            /**
             * Returns whatever Gson produced, for example a String for a JSON string or null for
             * JSON null.
             */
            public Object getUpdated_at() {
                return updated_at;
            }

            /**
             * The URL text is returned unchecked and may be null when absent.
             */
            public String getUrl() {
                return url;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDeleted_at(Object deleted_at) {
                this.deleted_at = deleted_at;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUpdated_at(Object updated_at) {
                this.updated_at = updated_at;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
