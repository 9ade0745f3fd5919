/*
 * Builds a SpannableString from the text, treating null as empty, and attaches a clickable Span
 * over every web URL match first. It then adds spans for hashtag and mention matches that do not
 * overlap a Span already placed, and installs LinkMovementMethod so that taps reach the spans.
 * Each Span keeps its matched word and hands it to the listener method chosen for its kind.
 */
package karaoke.app.core.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows user text with its hashtags, links and mentions as tappable spans that call back the
 * listener with the tapped word ("#tag", the URL, "@username").
 */
public class TextFormatter {

    private static final Pattern HASHTAG = Pattern.compile("#\\w+");
    private static final Pattern MENTION = Pattern.compile("@\\w+(\\.\\w+)*");

    public interface TextSpanListener {
        void onHashtagClick(String text);

        void onUrlClick(String text);

        void onMentionClick(String text);
    }

    public static void format(TextView view, String text, TextSpanListener listener) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher url = Patterns.WEB_URL.matcher(spannable);
        while (url.find()) {
            // URLs are linked before hashtags and mentions, so any '#' or '@' text inside a URL
            // stays part of the URL's span.
            spannable.setSpan(new Span(listener::onUrlClick, url.group()), url.start(), url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        link(spannable, HASHTAG, listener::onHashtagClick);
        link(spannable, MENTION, listener::onMentionClick);
        view.setText(spannable);
        // Without a movement method, the TextView does not deliver taps to ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(SpannableString spannable, Pattern pattern, Consumer<String> click) {
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            // A match that overlaps a Span already placed is skipped, which keeps every character
            // under at most one clickable span.
            if (spannable.getSpans(matcher.start(), matcher.end(), Span.class).length == 0) {
                spannable.setSpan(new Span(click, matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Binds one matched word to its callback, so a tap passes exactly that word.
     */
    private static class Span extends ClickableSpan {
        private final Consumer<String> click;
        private final String word;

        Span(Consumer<String> click, String word) {
            this.click = click;
            this.word = word;
        }

        @Override
        public void onClick(View widget) {
            click.accept(word);
        }
    }
}
