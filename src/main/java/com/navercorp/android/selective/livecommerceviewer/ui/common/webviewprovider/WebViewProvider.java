/*
 * Defines what a web-view host must supply: a layout id, load controls (close, reload, stop, clear
 * cache) and a FragmentManager. The nested helper's lifecycle hooks take a provider, but their
 * bodies are empty, so calling them does nothing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider;

import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;

public interface WebViewProvider {
    int getLayoutId();

    void close();

    void reload();

    void stopLoading();

    void clearCache();

    @NonNull
    FragmentManager getFragmentManager();

    final class WebViewProviderHelper {
        public static void onAttach(@NonNull final WebViewProvider provider) {
        }
        public static void onDetach(@NonNull final WebViewProvider provider) {
        }
        public static void onShow(@NonNull final WebViewProvider provider) {
        }
        public static void onHide(@NonNull final WebViewProvider provider) {
        }
    }
}
