/*
 * A ClickableSpan that draws its text blue and underlined and, when tapped, passes the first
 * URL-like substring of its text to a callback. setText runs the instance findUrls and stores the
 * match bounds that onClick uses, so setText must be called before a click can report anything.
 * One static Pattern and Matcher are shared by every instance and by the static helpers, so
 * startChar and endChar reflect whichever findUrls call ran last.
 */
package com.bellavio.aeon.customer.utils.views;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MakeUrlsClick extends ClickableSpan {
    private String text;
    /**
     * A match can never contain a space or a double quote, and the lookahead rejects any start
     * where jpg, png or gif appears before the next quote or space.
     */
    private static String regexFindUrls = "([\\w+]+\\:\\/\\/)?(?![^\" ]*(?:jpg|png|gif))[^\" ]+([\\w\\d-]+\\.)*[\\w-]+[\\.\\:]\\w+([\\/\\?\\=\\&\\#.]?[\\w-]+)*\\/?";
    private static String testString = "word word  https://stackoverflow.com/questions/6038061/regular-expression-to-find-urls-within-a-string test";
    private static Pattern pattern = Pattern.compile(regexFindUrls);
    private static Matcher matcher;
    private ClickUrlsCallBack listener;


    /**
     * Cached result of the last setText, returned by isUrls().
     */
    private Boolean isUrls = false;
    /**
     * Both bounds stay -1 when no URL was found; urlEnd is exclusive, as Matcher.end() is.
     */
    private int urlStart = -1;
    private int urlEnd = -1;

    public MakeUrlsClick setText(String text) {
        this.text = text;
        this.isUrls = findUrls();
        return this;
    }

    public MakeUrlsClick setClick(ClickUrlsCallBack listener) {
        this.listener = listener;
        return this;
    }

    public Boolean findUrls() {
        matcher = pattern.matcher(text);
        boolean found = matcher.find();
        urlStart = found ? matcher.start() : -1;
        urlEnd = found ? matcher.end() : -1;
        return found;
    }


    /**
     * Replaces the shared matcher but leaves every instance's stored bounds unchanged.
     */
    public static Boolean findUrls(String text) {
        matcher = pattern.matcher(text);
        return matcher.find();
    }


    public Boolean isUrls() {
        return isUrls;
    }

    public static int startChar() {
        return matcher.start();
    }

    public static int endChar() {
        return matcher.end();
    }

    @Override
    public void onClick(View view) {
        view.invalidate();
        // Bounds come from this instance's last findUrls(); nothing is reported when it found no URL.
        if (urlStart >= 0) {
            listener.callBack(text.substring(urlStart, urlEnd));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Applied after super, so blue overrides the default link colour.
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(true);
    }


    public interface ClickUrlsCallBack {
        void callBack(String url);
    }
}
