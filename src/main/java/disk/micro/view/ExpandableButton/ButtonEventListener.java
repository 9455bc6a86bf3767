/*
 * Callbacks for expanding, collapsing, and clicking an indexed button.
 */
package disk.micro.view.ExpandableButton;

/**
 * 展开按钮事件监听接口
 */
public interface ButtonEventListener {
    void onExpand();
    void onCollapse();
    void onButtonClicked(int index);
}
