/*
 * Single callback reporting a boolean outcome through loginSucess, with no other data.
 */
package disk.micro.ui.callback;

public interface LoginSucessCallback {


    void loginSucess(boolean isSucess);

}
