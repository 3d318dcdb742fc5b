/*
 * Holds one question record: its text, options list, images, the user's and reference answers,
 * explanation and category fields, plus several fields marked with Expose that are excluded in
 * both directions. Almost every accessor stores or returns its field as is. The only logic is in
 * setTopVisible, which never lets topVisible become null or empty. Because the class implements
 * Serializable, the runtime objects behind every non-transient field, including the int array and
 * the List, must be serializable when a ResultBean is written with Java serialization.
 */
package com.belrivel.hongtuedu.bean;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class ResultBean implements Serializable {

    /**
     * questype : 3
     * questchoice :
     * question :
     * questpic :
     * web :
     * wh :
     * questionzl : 软件漏洞和退化是开发过程中经常遇到的问题，下面（  ）是软件测试中判定软件发生故障和退化的依据。
     * sc : 9
     * questionselect : ["输出项丧失了正确性","运行速度降低用户需求不能满足了","程序运行不正常"]
     * questid : 3
     * uanswer : 0110000110110010
     * tanswer : 02
     * questionjx :  百分制 50
     * zl : 简答题-计算题
     * fenlei : 专项力量
     */

    private String questype;
    private String questchoice;
    private String question;
    private String web;//题面图片
    private String questpic;//题面图片
    private String wh;
    private String questionzl;//题面
    /**
     * This is a primitive int, so if the JSON lacks this key, Gson leaves it at 0 rather than
     * null.
     */
    private int sc;//题面编号
    private List<String> questionselect;//选项
    private String questid;//题ID
    private String uanswer;//用户答案
    private String tanswer;//参考答案
    private String questionjx;//解析
    private String zl;
    private String fenlei;
    /**
     * Expose with both flags false only matters when Gson is built with
     * excludeFieldsWithoutExposeAnnotation. Under that setting, title is neither read from nor
     * written to JSON and is filled only through setTitle.
     */
    @Expose(serialize = false, deserialize = false)
    private String title;
    /**
     * fenleititle : 职业资格
     */

    private String fenleititle;
    /**
     * Like title, this is left out of JSON under that Gson setting. The array is stored and
     * returned by reference, so a caller who edits the array returned by getAnswerArray changes
     * the data this bean holds.
     */
    @Expose(serialize = false, deserialize = false)
    private int[] answerArray;
    @Expose(serialize = false, deserialize = false)
    private String answerString;
    /**
     * jiexipic :
     */

    private String jiexipic;
    /**
     * Starts as the text of View.VISIBLE, which is "0". Gson runs this initializer through the
     * implicit no-arg constructor, so a parsed bean also starts with "0" when the key is absent.
     */
    @Expose(serialize = false, deserialize = false)
    private String topVisible = Integer.toString(View.VISIBLE);

    public String getQuestid() {
        return questid;
    }

    public void setQuestid(String questid) {
        this.questid = questid;
    }

    public String getQuestype() {
        return questype;
    }

    public void setQuestype(String questype) {
        this.questype = questype;
    }

    public String getQuestchoice() {
        return questchoice;
    }

    public void setQuestchoice(String questchoice) {
        this.questchoice = questchoice;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getQuestpic() {
        return questpic;
    }

    public void setQuestpic(String questpic) {
        this.questpic = questpic;
    }

    public String getWh() {
        return wh;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }

    public String getQuestionzl() {
        return questionzl;
    }

    public void setQuestionzl(String questionzl) {
        this.questionzl = questionzl;
    }

    public int getSc() {
        return sc;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's options.
     */
    public List<String> getQuestionselect() {
        return questionselect;
    }

    public void setQuestionselect(List<String> questionselect) {
        this.questionselect = questionselect;
    }

    public String getAnswerString() {
        return answerString;
    }

    public void setAnswerString(String answerString) {
        this.answerString = answerString;
    }

    public int[] getAnswerArray() {
        return answerArray;
    }

    public void setAnswerArray(int[] answerArray) {
        this.answerArray = answerArray;
    }

    public String getUanswer() {
        return uanswer;
    }

    public void setUanswer(String uanswer) {
        this.uanswer = uanswer;
    }

    public String getTanswer() {
        return tanswer;
    }

    public void setTanswer(String tanswer) {
        this.tanswer = tanswer;
    }

    public String getQuestionjx() {
        return questionjx;
    }

    public void setQuestionjx(String questionjx) {
        this.questionjx = questionjx;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getTopVisible() {
        return topVisible;
    }

    public void setTopVisible(String topVisible) {
        // TextUtils.isEmpty is true for null and for "", so setTopVisible(null) or
        // setTopVisible("") resets the field to "0". Any other string, such as "8", is kept
        // without checking that it is a number.
        if (TextUtils.isEmpty(topVisible)) {
            this.topVisible = Integer.toString(View.VISIBLE);
        } else {
            this.topVisible = topVisible;
        }
    }

    public String getFenleititle() {
        return fenleititle;
    }

    public void setFenleititle(String fenleititle) {
        this.fenleititle = fenleititle;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJiexipic() {
        return jiexipic;
    }

    public void setJiexipic(String jiexipic) {
        this.jiexipic = jiexipic;
    }
}
