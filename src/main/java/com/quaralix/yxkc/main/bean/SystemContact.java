package com.quaralix.yxkc.main.bean;

import java.util.List;

/**
 * A contact picked from the phone book: its name and all its numbers.
 */
public class SystemContact {
    private String name;
    private List<String> phones;

    public SystemContact(String name, List<String> phones) {
        this.name = name;
        this.phones = phones;
    }

    public String getName() {
        return name;
    }

    public List<String> getPhones() {
        return phones;
    }
}
