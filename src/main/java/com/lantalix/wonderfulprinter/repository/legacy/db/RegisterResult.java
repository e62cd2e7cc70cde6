/*
 * Holds a response's result flag, messages and errors, plus the session data in Meta. Its data
 * classes are Parcelable, so a Meta can be stored with MMKV's encode and decodeParcelable, as
 * PrinterDatabase does. Meta carries the tokens, the phone and a user. Sns carries a second user
 * reference plus a Device with its own token fields. Several getters never return null: they swap
 * in shared static empty objects and store them in the field, so one placeholder can end up
 * referenced by many instances. Each writeToParcel and its matching reader must list fields in the
 * same order.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.lantalix.wonderfulprinter.entity.UserBean;

public class RegisterResult implements Parcelable {

    /**
     * Shared placeholder handed out by getData; every RegisterResult without data ends up pointing
     * at this one object.
     */
    private static final Meta emptyMeta = new Meta();
    /**
     * Android finds this static field by the name CREATOR to rebuild a RegisterResult from a
     * Parcel.
     */
    public static final Parcelable.Creator<RegisterResult> CREATOR = new Parcelable.Creator<RegisterResult>() {
        public RegisterResult createFromParcel(Parcel source) {
            return new RegisterResult(source);
        }

        public RegisterResult[] newArray(int size) {
            return new RegisterResult[size];
        }
    };

    public static Meta getEmptyMeta() {
        return emptyMeta;
    }

    private Meta data;

    private boolean result;

    private String message;
    private String error;
    private Errors errors;
    private String extra;

    public Errors getErrors() {
        // Unlike getData, a missing errors object is replaced by a new Errors on each call and is
        // not stored, so changes made to it are lost.
        return errors == null ? new Errors() : errors;
    }

    public static class Errors implements Parcelable {

        public static final Creator<Errors> CREATOR = new Creator<Errors>() {
            @Override
            public Errors createFromParcel(Parcel in) {
                return new Errors(in);
            }

            @Override
            public Errors[] newArray(int size) {
                return new Errors[size];
            }
        };

        public int code;
        public String message;
        public String developer_message;

        public Errors(Parcel in) {
            readFromParcel(in);
        }

        public Errors() {
        }

        public void readFromParcel(Parcel in) {
            // Reads code, message and developer_message in the same order writeToParcel writes
            // them.
            this.code = in.readInt();
            this.message = in.readString();
            this.developer_message = in.readString();
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDeveloper_message() {
            return developer_message;
        }

        public void setDeveloper_message(String developer_message) {
            this.developer_message = developer_message;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.message);
            dest.writeString(this.developer_message);
        }
    }

    public Meta getData() {
        // Stores the placeholder, so a later writeToParcel writes emptyMeta's contents rather than
        // null.
        data = (data == null ? emptyMeta : data);
        return data;
    }

    public void setData(Meta data) {
        this.data = data;
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }


    public void setExtra(String extra) {
        this.extra = extra;
    }

    public RegisterResult() {
    }

    public void readFromParcel(Parcel source) {
        // Field order must match writeToParcel: data, result, message, error, errors, extra.
        this.data = source.readParcelable(Meta.class.getClassLoader());
        // result travels as a byte; any non-zero byte reads as true.
        this.result = source.readByte() != 0;
        this.message = source.readString();
        this.error = source.readString();
        this.errors = source.readParcelable(Errors.class.getClassLoader());
        this.extra = source.readString();
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
        // The boolean is written as 1 for true and 0 for false.
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeString(this.error);
        dest.writeParcelable(this.errors, flags);
        dest.writeString(this.extra);
    }

    public RegisterResult(Parcel in) {
        readFromParcel(in);
    }

    public boolean isResult() {
        return result;
    }

    public static class Meta implements Parcelable {

        public static final Creator<Meta> CREATOR = new Creator<Meta>() {
            @Override
            public Meta createFromParcel(Parcel in) {
                return new Meta(in);
            }

            @Override
            public Meta[] newArray(int size) {
                return new Meta[size];
            }
        };
        /**
         * phone starts as an empty string; the other fields start as null or 0 until they are set
         * or read from a Parcel.
         */
        public String phone = "";
        public String token_type;
        public String access_token;
        public long expires_in;
        public Sns sns;
        /**
         * Shared placeholder that getSns stores into sns when sns is null.
         */
        private static final Sns emptySns = new Sns();
        public UserBean user;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
        // Falls back to the user held by sns without storing it
        public UserBean getUser() {
            // Sns.getUser swaps in emptyUser and never returns null, so this check always passes
            // and getUser itself never returns null. A Meta with no user yields the shared empty
            // UserBean.
            if (user == null && getSns().getUser() != null) {
                return getSns().user;
            }
            return user;
        }
        public void setUser(UserBean user) {
            this.user = user;
            // An existing sns is left untouched, so its user can differ from this.user; only a
            // missing sns is created and given the same user.
            if(sns == null) {
                sns = new Sns();
                sns.setUser(user);
            }
        }
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        @Deprecated
        public Sns getSns() {
            // Storing the shared emptySns means a later writeToParcel writes it, and setUser will
            // no longer create a fresh Sns.
            sns = (sns == null ? emptySns : sns);
            return sns;
        }

        public void setSns(Sns sns) {
            this.sns = sns;
            // sns must not be null here. An sns without a user gives this.user the shared empty
            // UserBean rather than null.
            user = sns.getUser();
        }

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is phone, token_type, access_token, expires_in, sns, user, and
            // readFromParcel reads in the same order.
            dest.writeString(this.phone);
            dest.writeString(this.token_type);
            dest.writeString(this.access_token);
            dest.writeLong(this.expires_in);
            dest.writeParcelable(this.sns, flags);
            dest.writeParcelable(this.user, flags);
        }

        public void readFromParcel(Parcel source) {
            this.phone = source.readString();
            this.token_type = source.readString();
            this.access_token = source.readString();
            this.expires_in = source.readLong();
            // Nested Parcelables are read with their own class loaders so that their CREATOR
            // fields can be found.
            this.sns = source.readParcelable(Sns.class.getClassLoader());
            this.user = source.readParcelable(UserBean.class.getClassLoader());
        }

        public Meta() {
        }

        public Meta(Parcel in) {
            readFromParcel(in);
        }

    }

    public static class Sns implements Parcelable {
        public UserBean user;
        private static final UserBean emptyUser = new UserBean();
        public String qq;
        public String wx;
        public Device device;

        public void readFromParcel(Parcel source) {
            // Order matches writeToParcel: user, device, qq, wx.
            this.user = source.readParcelable(UserBean.class.getClassLoader());
            this.device = source.readParcelable(Device.class.getClassLoader());
            this.qq = source.readString();
            this.wx = source.readString();
        }

        public UserBean getUser() {
            // Stores and returns the shared emptyUser when user is null.
            user = (user == null ? emptyUser : user);
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public Device getDevice() {
            return device;
        }

        public void setDevice(Device device) {
            this.device = device;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.user, flags);
            dest.writeParcelable(this.device, flags);
            dest.writeString(this.qq);
            dest.writeString(this.wx);
        }

        public Sns() {
        }

        public Sns(Parcel in) {
            readFromParcel(in);
        }

        public static final Creator<Sns> CREATOR = new Creator<Sns>() {
            @Override
            public Sns createFromParcel(Parcel source) {
                return new Sns(source);
            }

            @Override
            public Sns[] newArray(int size) {
                return new Sns[size];
            }
        };
    }

    public static class QQ {
    }

    public static class WeChat {
    }

    public static class Device implements Parcelable {

        public String access_token;
        public String token_type;
        public long expires_in;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public long getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(long expires_in) {
            this.expires_in = expires_in;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.access_token);
            dest.writeString(this.token_type);
            dest.writeLong(this.expires_in);
        }

        public void readFromParcel(Parcel source) {
            this.access_token = source.readString();
            this.token_type = source.readString();
            this.expires_in = source.readLong();
        }

        public Device() {
        }

        public Device(Parcel in) {
            // Reads inline in the same order that readFromParcel and writeToParcel use.
            this.access_token = in.readString();
            this.token_type = in.readString();
            this.expires_in = in.readLong();
        }

        public static final Creator<Device> CREATOR = new Creator<Device>() {
            @Override
            public Device createFromParcel(Parcel source) {
                return new Device(source);
            }

            @Override
            public Device[] newArray(int size) {
                return new Device[size];
            }
        };
    }

}
