/*
 * Wraps one boolean delete flag for purchased products, set by the constructor and read or changed
 * through its accessor pair.
 */
package disk.micro.ui.entity.eventbus;

/**
 * 删除已购商品
 */
public class Zalravia_DeletePro {
    private boolean isdelete;

    public Zalravia_DeletePro(boolean isdelete){
        this.isdelete = isdelete;
    }

    public boolean isdelete() {
        return isdelete;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }
}
