/*
 * Reply of center_qian.php: scalar strings coin, day, jifen, type and yesterday, plus two string
 * lists, time and rule, all read-only.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of center_qian.php. */
public class CenterQianBean {
    private String status;
    private String tips;
    private String coin;
    private String day;
    /**
     * time and rule stay null if the reply leaves them out, so check them before iterating; their
     * order is the reply's order.
     */
    private List<String> time;
    private String jifen;
    private List<String> rule;
    private String type;
    private String yesterday;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getCoin() { return coin; }
    public String getDay() { return day; }
    public List<String> getTime() { return time; }
    public String getJifen() { return jifen; }
    public List<String> getRule() { return rule; }
    public String getType() { return type; }
    public String getYesterday() { return yesterday; }
}
