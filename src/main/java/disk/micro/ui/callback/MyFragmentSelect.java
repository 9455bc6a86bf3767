/*
 * Mutable value holder pairing a selection flag with a product number string; the constructor sets
 * both and the setters replace them with no checks, so a null is kept as given.
 */
package disk.micro.ui.callback;

public class MyFragmentSelect {
    private boolean isSelect;
    private String proctNo;

    public MyFragmentSelect(boolean isSelect, String proctNo) {
        this.isSelect = isSelect;
        this.proctNo = proctNo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getProctNo() {
        return proctNo;
    }

    public void setProctNo(String proctNo) {
        this.proctNo = proctNo;
    }
}
