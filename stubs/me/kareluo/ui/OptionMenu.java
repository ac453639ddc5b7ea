// Stand-in for the kareluo popup-menu library's menu item, OptionMenu (not served): an item with a
// title.
package me.kareluo.ui;

public class OptionMenu {
    private final String title;

    public OptionMenu(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
