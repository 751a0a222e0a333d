// Stand-in for a library popup's controller: something shown that can be dismissed.
package popup;

public interface PopupController {

    void dismiss();
}
