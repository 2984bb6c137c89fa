package ru.elvodor.edu.core.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by UserPreferences and its Builder, so callers can read fields without
 * knowing which one they hold. Strings are never null: an unset string reads as empty and unset
 * numbers read as zero, so zero or empty cannot be told apart from absent.
 */
public interface UserPreferencesOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string accessToken = 1;</code>
     * @return The accessToken.
     */
    String getAccessToken();
    /**
     * <code>string accessToken = 1;</code>
     * @return The bytes for accessToken.
     */
    ByteString
    getAccessTokenBytes();

    /**
     * <code>string refreshToken = 2;</code>
     * @return The refreshToken.
     */
    String getRefreshToken();
    /**
     * <code>string refreshToken = 2;</code>
     * @return The bytes for refreshToken.
     */
    ByteString
    getRefreshTokenBytes();

    /**
     * <code>int64 accessTokenExpiration = 3;</code>
     * @return The accessTokenExpiration.
     */
    long getAccessTokenExpiration();

    /**
     * <code>int64 refreshTokenExpiration = 4;</code>
     * @return The refreshTokenExpiration.
     */
    long getRefreshTokenExpiration();

    /**
     * <code>int32 userId = 5;</code>
     * @return The userId.
     */
    int getUserId();

    /**
     * <code>int32 studentId = 6;</code>
     * @return The studentId.
     */
    int getStudentId();
}
