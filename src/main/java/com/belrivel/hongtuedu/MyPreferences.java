/*
 * Wraps a named preference store with typed getters and setters, one key per value: user id, name,
 * img, fen, tel, phone, the mokuai id and title, and a first-launch flag. Most string getters fall
 * back to an empty string, and clear() empties only uid, name, img and fen, leaving the other keys
 * stored.
 */
package com.belrivel.hongtuedu;

import com.zcx.helper.app.AppPreferences;

public class MyPreferences extends AppPreferences {

    public MyPreferences(String xmlName) {
        super(xmlName);
    }

    public String getUid() {
        return getString("uid", "");
    }

    public void saveUid(String uid) {
        putString("uid", uid);
    }

    /**
     * The default passed is true, so a store where saveIsFirst was never called reads as a first
     * run.
     */
    public boolean getIsFirst() {
        return getBoolean("isFirst", true);
    }

    public void saveIsFirst(boolean isFirst) {
        putBoolean("isFirst", isFirst);
    }

    public void setMokuaiId(String mokuaiId) {
        putString("mokuaiId", mokuaiId);
    }

    public String getMokuaiId() {
        return getString("mokuaiId", "");
    }

    public void setMokuaiTitle(String title) {
        putString("title", title);
    }

    /**
     * Unlike the other string getters, this one falls back to a fixed non-empty title instead of
     * an empty string.
     */
    public String getMokuaiTitle() {
        return getString("title", "公务员");
    }

    public String getImg() {
        return getString("img", "");
    }

    public void setImg(String img) {
        putString("img", img);
    }

    public String getName() {
        return getString("name", "");
    }

    public void setName(String name) {
        putString("name", name);
    }

    public String getFen() {
        return getString("fen", "");
    }

    public void setFen(String fen) {
        putString("fen", fen);
    }

    public String getTel() {
        return getString("tel", "");
    }

    public void setTel(String tel) {
        putString("tel", tel);
    }
    public String getPhone() {
        return getString("phone", "");
    }

    public void setPhone(String phone) {
        putString("phone", phone);
    }
    @Override
    public void clear() {
        saveUid("");
        setName("");
        setImg("");
        setFen("");
    }
}
