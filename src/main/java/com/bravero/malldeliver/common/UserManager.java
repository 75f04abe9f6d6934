/*
 * Eagerly created process-wide singleton holding the current rider and API token. Both start null
 * until set, and OrderDetailPersenter replaces the token with a new object after each token
 * refresh.
 */
package com.bravero.malldeliver.common;

import com.bravero.malldeliver.bean.Token;
import com.bravero.malldeliver.bean.User;

/**
 * 当前骑手和接口token，登录后及token刷新后写入
 */
public class UserManager {

    private static final UserManager instance = new UserManager();

    private User mUser;
    private Token mToken;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public Token getToken() {
        return mToken;
    }

    public void setToken(Token token) {
        mToken = token;
    }
}
