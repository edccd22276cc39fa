package com.bellavio.aeon.customer.utils.views;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MakeUrlsClick extends ClickableSpan {
    private String text;
    private static String regexFindUrls = "([\\w+]+\\:\\/\\/)?(?![^\" ]*(?:jpg|png|gif))[^\" ]+([\\w\\d-]+\\.)*[\\w-]+[\\.\\:]\\w+([\\/\\?\\=\\&\\#.]?[\\w-]+)*\\/?";
    private static String testString = "word word  https://stackoverflow.com/questions/6038061/regular-expression-to-find-urls-within-a-string test";
    private static Pattern pattern = Pattern.compile(regexFindUrls);
    /**
     * Shared by every instance, so startChar and endChar report whatever the most recent findUrls
     * call on any object matched.
     */
    private static Matcher matcher;
    private ClickUrlsCallBack listener;


    private Boolean isUrls = false;

    public MakeUrlsClick setText(String text) {
        this.text = text;
        // Computed once here, so the flag reflects only the text given at this call.
        this.isUrls = findUrls();
        return this;
    }

    public MakeUrlsClick setClick(ClickUrlsCallBack listener) {
        this.listener = listener;
        return this;
    }

    public Boolean findUrls() {
        matcher = pattern.matcher(text);
        return matcher.find();
    }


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
        // The first tap on the span only installs this listener; the callback fires on later taps
        // of the view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bounds come from the shared matcher; its last find() must have returned true, or
                // start() throws IllegalStateException.
                listener.callBack(text.substring(startChar(), endChar()));
            }
        });
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(true);
    }


    public interface ClickUrlsCallBack {
        void callBack(String url);
    }
}
