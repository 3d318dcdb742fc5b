/*
 * Serializable holder of five public strings set once by the constructor; toString returns only
 * content, so anything rendering it by toString shows that field alone.
 */
package com.belrivel.hongtuedu.fragment.dummy;

import java.io.Serializable;

/**
 * Helper class for providing sample content for user interfaces.
 */
public class DummyContent implements Serializable {
    public String id;
    public String content;
    public String path;
    public String details;
    public String type;

    public DummyContent(String id, String content,String path, String details, String type) {
        this.id=id;
        this.content=content;
        this.path=path;
        this.details = details;
        this.type = type;
    }

    @Override
    public String toString() {
        return content;
    }
}
