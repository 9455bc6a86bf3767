/*
 * Wraps one Pluns object; getList returns null when it was never set.
 */
package disk.micro.ui.entity;

/**
 * Patch info: list holds the patch address and version.
 */
public class TinkPluns {
    private Pluns list;

    public Pluns getList() {
        return list;
    }
}
