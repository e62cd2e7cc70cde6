/*
 * Lists the API result codes: SUCCESS is 200 and every other constant is an error. Each constant
 * holds a private integer code that is only exposed as text through toString.
 */
package com.lantalix.wonderfulprinter.entity

/**
 * 接口错误码
 */
enum class ErrorCode private constructor(private val code: Int) {
    /**
     * 200 is the only success value. The error codes are 1 to 3, 999, and 1000 to 1024.
     */
    SUCCESS(200),
    ERROR_NORMAL_ERROR(1),
    ERROR_EXCEPTION_ERROR(2),
    ERROR_DATABASE_ERROR(3),
    ERROR_UNKNOWN(999),
    ERROR_UNAUTHORARITY(1000),
    ERROR_LOGIN_ERROR(1001),
    ERROR_ACCOUNT_ERROR(1002),
    ERROR_PARAMS_ERROR(1003),
    ERROR_CODE_EXPIRE(1004),
    ERROR_CODE_ERROR(1005),
    ERROR_PHONE_ERROR(1006),
    ERROR_PASSWORD_FORMAT_ERROR(1007),
    ERROR_BIND_PHONE_ERROR(1008),
    ERROR_BIND_SNS_ERROR(1009),
    ERROR_PHONE_USED(1010),
    ERROR_UNKNOWN_USER(1011),
    ERROR_UPLOAD_ERROR(1012),
    ERROR_AVATAR_ERROR(1013),
    ERROR_APP_SWITCH_ERROR(1014),
    ERROR_USER_NO_LOGIN(1015),
    ERROR_POST_NO_FOUND(1016),
    ERROR_GET_SNS_INFO_ERROR(1017),
    ERROR_SERIAL_NUMBER_ERROR(1018),
    ERROR_ACTIVATE_ERROR(1019),
    ERROR_ILLEGAL_OPERATION(1020),
    ERROR_SNS_BINDED_ERROR(1021),
    ERROR_DUMPLICATE_SNS_ERROR(1022),
    ERROR_SENSITIVE_WORD_ERROR(1023),
    ERROR_BLACK_LIST_ERROR(1024);

    /**
     * Returns the numeric code rather than the constant name. For example,
     * ERROR_LOGIN_ERROR.toString() gives "1001", and so does string interpolation of it. The name
     * property still gives the identifier.
     */
    override fun toString(): String {
        return code.toString()
    }
}
