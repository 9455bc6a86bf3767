/*
 * Immutable tile: the constructor sets id, flag and name once and the getters only read them.
 * Whether a tile is a placeholder is therefore fixed by the flag passed in at construction.
 */
package branovik.zalravia.model;

/**
 * A currency zone tile of the shop home; a tile without a flag is a placeholder and opens nothing.
 */
public class Exchangeate {
    private String id;
    private String flag;
    private String name;

    public Exchangeate(String id, String flag, String name) {
        this.id = id;
        this.flag = flag;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }
}
