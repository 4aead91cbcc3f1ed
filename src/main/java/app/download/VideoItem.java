package app.download;

/**
 * One video of the list: the iframe HTML that its row's WebView renders.
 */
public final class VideoItem {
    public final String html;

    public VideoItem(String html) {
        this.html = html;
    }
}
