/*
 * Single callback a page fragment exposes for a host-triggered action.
 */
package jp.co.melrotro.pripara.listener;

public interface ActionListener {
    void onAction();
}
