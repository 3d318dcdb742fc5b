package com.belrivel.hongtuedu.bean;

/** Reply of baokaoxq.php. */
public class BaoKaoXqBean {
    private String status;
    private String tips;
}
