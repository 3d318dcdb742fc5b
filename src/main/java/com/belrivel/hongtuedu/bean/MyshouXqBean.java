/*
 * Gson target for one favourited question's detail: status, tips and the question with its type,
 * text, pictures, options, answer and explanation, flat in one object.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of center_myshouxq.php. */
public class MyshouXqBean {
    private String status;
    private String tips;
    /**
     * sc is the only numeric field, and Gson leaves it 0 when the key is missing.
     */
    private int sc;
    private String questid;
    private String questype;
    private String questchoice;
    private String question;
    private String web;
    private String questpic;
    private String jiexipic;
    private String questionzl;
    /**
     * The only list here; it stays null when the key is absent, so check it before iterating.
     */
    private List<String> questionselect;
    private String daan;
    private String jiexi;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getSc() { return sc; }
    public String getQuestid() { return questid; }
    public String getQuestype() { return questype; }
    public String getQuestchoice() { return questchoice; }
    public String getQuestion() { return question; }
    public String getWeb() { return web; }
    public String getQuestpic() { return questpic; }
    public String getJiexipic() { return jiexipic; }
    public String getQuestionzl() { return questionzl; }
    public List<String> getQuestionselect() { return questionselect; }
    public String getDaan() { return daan; }
    public String getJiexi() { return jiexi; }
}
