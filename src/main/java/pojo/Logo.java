package pojo;

/**
 * One logo of a language's list: the drawable name, the word to guess and its level.
 */
public class Logo {
    private String logo_filename;
    private String logo_name;
    private int level;

    public Logo(String logo_filename, String logo_name, int level) {
        this.logo_filename = logo_filename;
        this.logo_name = logo_name;
        this.level = level;
    }

    public String getlogo_filename() {
        return logo_filename;
    }

    public String getlogo_name() {
        return logo_name;
    }

    public int getlevel() {
        return level;
    }
}
