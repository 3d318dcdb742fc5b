/*
 * One page of book.php: page and yeshu position it, and book reuses IndexBean.BookEntity, the same
 * row type as the home page's book list.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of book.php (paged books). */
public class BookListBean {
    private String status;
    private String tips;
    private int page;
    private int yeshu;
    private List<IndexBean.BookEntity> book;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<IndexBean.BookEntity> getBook() { return book; }
}
