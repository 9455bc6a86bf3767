/*
 * One read-only string, null until set from outside the class.
 */
package disk.micro.ui.entity;

/**
 * Image verification code: the picture's address.
 */
public class ImgCode {
    private String codeimg;

    public String getCodeimg() {
        return codeimg;
    }
}
