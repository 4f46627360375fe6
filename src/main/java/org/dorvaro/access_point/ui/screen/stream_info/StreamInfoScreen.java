package org.dorvaro.access_point.ui.screen.stream_info;

/**
 * Process-wide holder for the stream info page HTML, reached through its statics.
 */
public final class StreamInfoScreen {
    public static final int $stable;
    public static final StreamInfoScreen INSTANCE = new StreamInfoScreen();
    public static String pageHtml;

    static {
        $stable = 8;
    }

    private StreamInfoScreen() {
    }

    /**
     * Returns null until setPageHtml has been called. Every caller shares the one static value.
     */
    public final String getPageHtml() {
        return pageHtml;
    }

    public static void setPageHtml(String pageHtml) {
        StreamInfoScreen.pageHtml = pageHtml;
    }
}
