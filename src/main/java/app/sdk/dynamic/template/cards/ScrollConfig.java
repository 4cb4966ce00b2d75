package app.sdk.dynamic.template.cards;

/**
 * Settings of a list's events; the lists use the defaults, which set nothing.
 */
public class ScrollConfig {
}
