/*
 * Lets a page supply help or dialog text and a help-enabled flag.
 */
package jp.co.melrotro.pripara.listener;

public interface HelpProvider {
    String getHelpText();

    boolean isHelpEnabled();
}
