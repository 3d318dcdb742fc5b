package com.belrivel.hongtuedu.bean;

/** Plain status/tips reply (zhuce.php, *_submit.php, address and account edits, ...). */
public class ResponseBean {
    public String status;
    public String tips;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
}
