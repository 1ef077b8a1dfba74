package jp.co.melrotro.pripara.listener;

/**
 * Callbacks from a hosting screen to the page fragment it shows, one for each dialog button: OK,
 * Yes, No, Cancel and Exit.
 */
public interface FragmentCallbacks {
    void onOk();

    void onConfirm();

    void onNo();

    void onCancel();

    void onExit();
}
