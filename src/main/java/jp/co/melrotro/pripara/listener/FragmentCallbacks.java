package jp.co.melrotro.pripara.listener;

/**
 * Callbacks from a hosting screen to the page fragment it shows, around a confirmation dialog.
 */
public interface FragmentCallbacks {
    void onShow();

    void onConfirm();

    void onEnableButton();

    void onCancel();

    void onDismiss();
}
