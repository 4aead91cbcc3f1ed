/*
 * A RecyclerView adapter that shows each VideoItem's html string in a WebView, one row per item.
 * The holder finds the WebView and enables JavaScript once, when the row is created. Binding only
 * loads the item's html, so recycled rows reuse the same WebView and its settings.
 */
package app.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelix.ali.mosabqa.R;

import java.util.List;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public List<VideoItem> videoItems;

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public WebView webView;

        /**
         * It adds nothing to WebChromeClient and only gives the WebView a chrome client.
         */
        public final class VideoChromeClient extends WebChromeClient {
            public VideoChromeClient() {
            }
        }

        public VideoViewHolder(View view) {
            super(view);
            webView = view.findViewById(R.id.videoWebView);
            // JavaScript stays enabled for every page this holder later loads, across recycling.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new VideoChromeClient());
        }
    }

    public VideoAdapter(List<VideoItem> list) {
        videoItems = list;
    }

    @Override
    public final VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_viewcitycardriveing, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(VideoViewHolder videoViewHolder, int i) {
        // loadData with text/html and utf-8 replaces whatever the recycled WebView showed before.
        videoViewHolder.webView.loadData(videoItems.get(i).html, "text/html", "utf-8");
    }

    @Override
    public final int getItemCount() {
        // The row count follows the list, so changes to it need a notify call to appear.
        return videoItems.size();
    }
}
