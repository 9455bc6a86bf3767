/*
 * Both values are strings, so the phone number keeps any leading zeros or formatting exactly as
 * received.
 */
package disk.micro.ui.entity;

/**
 * One client in the agent's client list: the client's nickname and phone number.
 */
public class MyAgent {
    private String nickname;
    private String mobile;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }
}
