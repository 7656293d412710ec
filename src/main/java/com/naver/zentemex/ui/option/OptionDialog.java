package com.naver.zentemex.ui.option;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.zentemex.ui.PrismUiContext;

import annotations.NonNull;
import annotations.Nullable;

/**
 * Contract for an option dialog page bound to a PrismDialog that may be null.
 */
public interface OptionDialog {
    @Nullable
    View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle);

    @Nullable
    PrismDialog getOption();

    @NonNull
    String getTitle();

    void onViewCreated(@NonNull View view, @Nullable Bundle bundle);

    @NonNull
    PrismUiContext getListener();

    void setOption(@Nullable PrismDialog dialog);

    void onDismiss();

    public static final class OptionDialogDefaults {

        /**
         * Default dismiss handling does nothing.
         */
        public static void onDismiss(@NonNull OptionDialog dialog) {
        }
    }
}
