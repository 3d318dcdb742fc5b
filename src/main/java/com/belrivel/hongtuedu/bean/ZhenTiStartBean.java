package com.belrivel.hongtuedu.bean;

/** Declared (unused) by ExaminationActivity; zhenti_start.php replies in LianxiBean. */
public class ZhenTiStartBean {
}
