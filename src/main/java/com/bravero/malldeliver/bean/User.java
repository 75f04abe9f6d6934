/*
 * Rider identity holding only a numeric uid, which tests set before opening the order screen.
 */
package com.bravero.malldeliver.bean;

/**
 * 骑手
 */
public class User {

    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
