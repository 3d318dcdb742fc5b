package com.belrivel.hongtuedu.bean;

/** Reply of note.php (SMS code). */
public class NoteBean {
    private String status;
    private String tips;
    public String code;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
}
