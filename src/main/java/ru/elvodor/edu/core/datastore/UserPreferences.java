package ru.elvodor.edu.core.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserPreferences extends
        GeneratedMessageLite<
                UserPreferences, UserPreferences.Builder> implements
        UserPreferencesOrBuilder {
    private UserPreferences() {
        accessToken_ = "";
        refreshToken_ = "";
    }
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    private String accessToken_;
    /**
     * <code>string accessToken = 1;</code>
     * @return The accessToken.
     */
    @Override
    public String getAccessToken() {
        return accessToken_;
    }
    /**
     * <code>string accessToken = 1;</code>
     * @return The bytes for accessToken.
     */
    @Override
    public ByteString
    getAccessTokenBytes() {
        return ByteString.copyFromUtf8(accessToken_);
    }
    /**
     * <code>string accessToken = 1;</code>
     * @param value The accessToken to set.
     */
    private void setAccessToken(
            String value) {
        value.getClass();
        accessToken_ = value;
    }
    /**
     * <code>string accessToken = 1;</code>
     */
    private void clearAccessToken() {

        accessToken_ = getDefaultInstance().getAccessToken();
    }
    /**
     * <code>string accessToken = 1;</code>
     * @param value The bytes for accessToken to set.
     */
    private void setAccessTokenBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        accessToken_ = value.toStringUtf8();

    }

    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    private String refreshToken_;
    /**
     * <code>string refreshToken = 2;</code>
     * @return The refreshToken.
     */
    @Override
    public String getRefreshToken() {
        return refreshToken_;
    }
    /**
     * <code>string refreshToken = 2;</code>
     * @return The bytes for refreshToken.
     */
    @Override
    public ByteString
    getRefreshTokenBytes() {
        return ByteString.copyFromUtf8(refreshToken_);
    }
    /**
     * <code>string refreshToken = 2;</code>
     * @param value The refreshToken to set.
     */
    private void setRefreshToken(
            String value) {
        value.getClass();
        refreshToken_ = value;
    }
    /**
     * <code>string refreshToken = 2;</code>
     */
    private void clearRefreshToken() {

        refreshToken_ = getDefaultInstance().getRefreshToken();
    }
    /**
     * <code>string refreshToken = 2;</code>
     * @param value The bytes for refreshToken to set.
     */
    private void setRefreshTokenBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        refreshToken_ = value.toStringUtf8();

    }

    public static final int ACCESS_TOKEN_EXPIRATION_FIELD_NUMBER = 3;
    private long accessTokenExpiration_;
    /**
     * <code>int64 accessTokenExpiration = 3;</code>
     * @return The accessTokenExpiration.
     */
    @Override
    public long getAccessTokenExpiration() {
        return accessTokenExpiration_;
    }
    /**
     * <code>int64 accessTokenExpiration = 3;</code>
     * @param value The accessTokenExpiration to set.
     */
    private void setAccessTokenExpiration(long value) {

        accessTokenExpiration_ = value;
    }
    /**
     * <code>int64 accessTokenExpiration = 3;</code>
     */
    private void clearAccessTokenExpiration() {

        accessTokenExpiration_ = 0L;
    }

    public static final int REFRESH_TOKEN_EXPIRATION_FIELD_NUMBER = 4;
    private long refreshTokenExpiration_;
    /**
     * <code>int64 refreshTokenExpiration = 4;</code>
     * @return The refreshTokenExpiration.
     */
    @Override
    public long getRefreshTokenExpiration() {
        return refreshTokenExpiration_;
    }
    /**
     * <code>int64 refreshTokenExpiration = 4;</code>
     * @param value The refreshTokenExpiration to set.
     */
    private void setRefreshTokenExpiration(long value) {

        refreshTokenExpiration_ = value;
    }
    /**
     * <code>int64 refreshTokenExpiration = 4;</code>
     */
    private void clearRefreshTokenExpiration() {

        refreshTokenExpiration_ = 0L;
    }

    public static final int USER_ID_FIELD_NUMBER = 5;
    private int userId_;
    /**
     * <code>int32 userId = 5;</code>
     * @return The userId.
     */
    @Override
    public int getUserId() {
        return userId_;
    }
    /**
     * <code>int32 userId = 5;</code>
     * @param value The userId to set.
     */
    private void setUserId(int value) {

        userId_ = value;
    }
    /**
     * <code>int32 userId = 5;</code>
     */
    private void clearUserId() {

        userId_ = 0;
    }

    public static final int STUDENT_ID_FIELD_NUMBER = 6;
    private int studentId_;
    /**
     * <code>int32 studentId = 6;</code>
     * @return The studentId.
     */
    @Override
    public int getStudentId() {
        return studentId_;
    }
    /**
     * <code>int32 studentId = 6;</code>
     * @param value The studentId to set.
     */
    private void setStudentId(int value) {

        studentId_ = value;
    }
    /**
     * <code>int32 studentId = 6;</code>
     */
    private void clearStudentId() {

        studentId_ = 0;
    }

    public static UserPreferences parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UserPreferences parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserPreferences parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UserPreferences parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserPreferences parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UserPreferences parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserPreferences parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UserPreferences parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserPreferences parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserPreferences parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserPreferences parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UserPreferences parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UserPreferences prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UserPreferences}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserPreferences, Builder> implements
            UserPreferencesOrBuilder {
        // Construct using ru.elvodor.edu.core.datastore.UserPreferences.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string accessToken = 1;</code>
         * @return The accessToken.
         */
        @Override
        public String getAccessToken() {
            return instance.getAccessToken();
        }
        /**
         * <code>string accessToken = 1;</code>
         * @return The bytes for accessToken.
         */
        @Override
        public ByteString
        getAccessTokenBytes() {
            return instance.getAccessTokenBytes();
        }
        /**
         * <code>string accessToken = 1;</code>
         * @param value The accessToken to set.
         * @return This builder for chaining.
         */
        public Builder setAccessToken(
                String value) {
            copyOnWrite();
            instance.setAccessToken(value);
            return this;
        }
        /**
         * <code>string accessToken = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearAccessToken() {
            copyOnWrite();
            instance.clearAccessToken();
            return this;
        }
        /**
         * <code>string accessToken = 1;</code>
         * @param value The bytes for accessToken to set.
         * @return This builder for chaining.
         */
        public Builder setAccessTokenBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAccessTokenBytes(value);
            return this;
        }

        /**
         * <code>string refreshToken = 2;</code>
         * @return The refreshToken.
         */
        @Override
        public String getRefreshToken() {
            return instance.getRefreshToken();
        }
        /**
         * <code>string refreshToken = 2;</code>
         * @return The bytes for refreshToken.
         */
        @Override
        public ByteString
        getRefreshTokenBytes() {
            return instance.getRefreshTokenBytes();
        }
        /**
         * <code>string refreshToken = 2;</code>
         * @param value The refreshToken to set.
         * @return This builder for chaining.
         */
        public Builder setRefreshToken(
                String value) {
            copyOnWrite();
            instance.setRefreshToken(value);
            return this;
        }
        /**
         * <code>string refreshToken = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearRefreshToken() {
            copyOnWrite();
            instance.clearRefreshToken();
            return this;
        }
        /**
         * <code>string refreshToken = 2;</code>
         * @param value The bytes for refreshToken to set.
         * @return This builder for chaining.
         */
        public Builder setRefreshTokenBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRefreshTokenBytes(value);
            return this;
        }

        /**
         * <code>int64 accessTokenExpiration = 3;</code>
         * @return The accessTokenExpiration.
         */
        @Override
        public long getAccessTokenExpiration() {
            return instance.getAccessTokenExpiration();
        }
        /**
         * <code>int64 accessTokenExpiration = 3;</code>
         * @param value The accessTokenExpiration to set.
         * @return This builder for chaining.
         */
        public Builder setAccessTokenExpiration(long value) {
            copyOnWrite();
            instance.setAccessTokenExpiration(value);
            return this;
        }
        /**
         * <code>int64 accessTokenExpiration = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearAccessTokenExpiration() {
            copyOnWrite();
            instance.clearAccessTokenExpiration();
            return this;
        }

        /**
         * <code>int64 refreshTokenExpiration = 4;</code>
         * @return The refreshTokenExpiration.
         */
        @Override
        public long getRefreshTokenExpiration() {
            return instance.getRefreshTokenExpiration();
        }
        /**
         * <code>int64 refreshTokenExpiration = 4;</code>
         * @param value The refreshTokenExpiration to set.
         * @return This builder for chaining.
         */
        public Builder setRefreshTokenExpiration(long value) {
            copyOnWrite();
            instance.setRefreshTokenExpiration(value);
            return this;
        }
        /**
         * <code>int64 refreshTokenExpiration = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearRefreshTokenExpiration() {
            copyOnWrite();
            instance.clearRefreshTokenExpiration();
            return this;
        }

        /**
         * <code>int32 userId = 5;</code>
         * @return The userId.
         */
        @Override
        public int getUserId() {
            return instance.getUserId();
        }
        /**
         * <code>int32 userId = 5;</code>
         * @param value The userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserId(int value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }
        /**
         * <code>int32 userId = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearUserId() {
            copyOnWrite();
            instance.clearUserId();
            return this;
        }

        /**
         * <code>int32 studentId = 6;</code>
         * @return The studentId.
         */
        @Override
        public int getStudentId() {
            return instance.getStudentId();
        }
        /**
         * <code>int32 studentId = 6;</code>
         * @param value The studentId to set.
         * @return This builder for chaining.
         */
        public Builder setStudentId(int value) {
            copyOnWrite();
            instance.setStudentId(value);
            return this;
        }
        /**
         * <code>int32 studentId = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearStudentId() {
            copyOnWrite();
            instance.clearStudentId();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserPreferences();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "accessToken_",
                        "refreshToken_",
                        "accessTokenExpiration_",
                        "refreshTokenExpiration_",
                        "userId_",
                        "studentId_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208"
                                + "\u0002\u0208\u0003\u0003\u0004\u0003\u0005\u0004\u0006\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UserPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UserPreferences>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UserPreferences DEFAULT_INSTANCE;
    static {
        UserPreferences defaultInstance = new UserPreferences();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UserPreferences.class, defaultInstance);
    }

    public static UserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UserPreferences> PARSER;

    public static Parser<UserPreferences> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
