package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds typed references to the web view and the player view of the video player layout.
 */
public final class VideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final WebView webView;

  private VideoPlayerFragmentBinding(@NonNull FrameLayout rootView, @NonNull PlayerView videoPlayer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take the parent's layout params; attaching happens separately
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    // A missing view breaks out to the error; reaching the return means both views were found.
    missingId: {
      id = R.id.video_player;
      PlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new VideoPlayerFragmentBinding((FrameLayout) rootView, videoPlayer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.zenmebex.android:id/web_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
