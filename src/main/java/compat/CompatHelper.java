/*
 * Each nested class holds the calls to framework methods that arrived at the API level named in
 * its @RequiresApi annotation, so those references are only loaded when a caller reaches them.
 * @DoNotInline stops build-time optimisation from folding the calls into callers, which would
 * place the newer references inside classes that older devices must also load. Callers must check
 * Build.VERSION.SDK_INT before calling any of these.
 */
package compat;

import static androidx.annotation.RestrictTo.Scope.LIBRARY;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Static wrappers for framework calls that need a newer API level.
 */
@RestrictTo(LIBRARY)
public final class CompatHelper {
    private CompatHelper() { }

    @RequiresApi(15)
    public static class ResourcesApi15 {
        private ResourcesApi15() { }

        @DoNotInline
        public static void getValueForDensity(@NonNull Resources resources, int id, int density,
                @NonNull TypedValue outValue, boolean resolveRefs) {
            resources.getValueForDensity(id, density, outValue, resolveRefs);
        }
    }

    @RequiresApi(18)
    public static class ObjectAnimatorApi18 {
        private ObjectAnimatorApi18() { }

        @DoNotInline
        public static void setAutoCancel(@NonNull ObjectAnimator animator, boolean cancel) {
            animator.setAutoCancel(cancel);
        }
    }

    @RequiresApi(21)
    public static class DrawableApi21 {
        private DrawableApi21() { }

        @NonNull
        @DoNotInline
        public static Drawable createFromXml(@NonNull Resources r, @NonNull XmlPullParser parser,
                @NonNull AttributeSet attrs, @Nullable Resources.Theme theme)
                throws IOException, XmlPullParserException {
            // Expects the parser to be positioned on the drawable's start tag; malformed XML or
            // read errors surface as the declared exceptions.
            return Drawable.createFromXmlInner(r, parser, attrs, theme);
        }

        @DoNotInline
        public static int getChangingConfigurations(@NonNull TypedArray array) {
            // Returns the bit mask of configuration changes that affect the array's values, so a
            // caller can tell when cached values must be reloaded.
            return array.getChangingConfigurations();
        }

        @DoNotInline
        public static void inflate(@NonNull Drawable provider, @NonNull Resources r, @NonNull XmlPullParser parser,
                @NonNull AttributeSet attrs, @Nullable Resources.Theme theme)
                throws IOException, XmlPullParserException {
            // Fills an existing drawable from XML instead of building a new one; a non-null theme
            // resolves theme attribute references.
            provider.inflate(r, parser, attrs, theme);
        }
    }
}
