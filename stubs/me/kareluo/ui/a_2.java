// Stand-in for the kareluo popup-menu library's menu item, under the shrunk name a_2 its callers
// use (not served): an item with a title.
package me.kareluo.ui;

public class a_2 {
    private final String title;

    public a_2(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
