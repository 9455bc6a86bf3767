/*
 * Both amounts are strings, so callers must parse them before any arithmetic; unset fields are
 * null.
 */
package disk.micro.ui.entity;

/**
 * Account money: usable and frozen balance, as text.
 */
public class Capital {
    private String useableBalance;
    private String frozenBalance;

    public String getUseableBalance() {
        return useableBalance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }
}
