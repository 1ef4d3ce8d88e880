package com.ralteto.booklib.bean;

import com.ralteto.booklib.db.BookMark;

import java.util.ArrayList;

/**
 * One chapter's bookmarks under a header line, as the grouped bookmark list shows them.
 */
public class GroupEntity {
    private String header;
    private ArrayList<BookMark> children;

    public GroupEntity(String header, ArrayList<BookMark> children) {
        this.header = header;
        this.children = children;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public ArrayList<BookMark> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<BookMark> children) {
        this.children = children;
    }
}
