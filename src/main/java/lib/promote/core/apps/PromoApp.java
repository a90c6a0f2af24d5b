package lib.promote.core.apps;

/**
 * One app of the More apps list: its name and its store link.
 */
public class PromoApp {
    public String name;
    public String link;

    public PromoApp(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
