/*
 * WebView that shows an article in a reader layout rendered from a Mustache template stored in the
 * app assets. initialize must run first to install the chrome client and the settings.
 * loadExecutedTemplate then reads the template, fills it with style classes and article fields,
 * and loads the resulting HTML with the bundled reader folder as base URL, so relative CSS and
 * script paths resolve there. Later style changes go through setWebViewTheme, setWebViewFontType
 * and setWebViewFontSize, which call bravimexReader functions in the loaded page instead of
 * reloading it.
 */
package com.bravimex.bravimex.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bravimex.bravimex.sdk.models.Article;
import com.bravimex.bravimex.utils.Helper;
import com.bravimex.bravimex.utils.PBNetworkUtil;
import com.bravimex.bravimex.utils.PBReaderSharedPreferencesUtils;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class PBReaderWebView extends WebView {
    private static final String READER_URL_ENCODING = "utf-8";
    private static final String READER_URL_MIME = "text/html";
    private static final String READER_BASE_URL = "file:///android_asset/bravimex-reader/";
    private static final String MUSTACHE_INDEX_FILE_PATH = "bravimex-reader/index.mustache";
    private static final String CSS_FILE_NAME = "main.css";
    private static final String FONTS_FILE_NAME = "fonts.css";
    private static final String JS_FILE_NAME = "main.js";

    /**
     * Each prefix is joined with the chosen value to form a CSS class name; for example, theme
     * dark gives reader--dark and font size 18 gives reader-font-size--18.
     */
    private static final String READER_THEME_CLASS = "reader--";
    private static final String READER_FONT_SIZE_CLASS = "reader-font-size--";
    private static final String READER_TYPEFACE_CLASS = "reader-typeface--";
    private static final String NO_CSS_ANIMATIONS = "";

    public PBReaderWebView(Context context) {
        super(context);
    }

    public PBReaderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PBReaderWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PBReaderWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initialize() {
        setWebChromeClient(new PBWebChromeClient());
        // Sets the initial scale to 100 percent.
        setInitialScale(100);
        applyWebViewSettings();
    }

    public void loadExecutedTemplate(Context context, String currentTheme, String fontType, int fontSize, Article article) {
        String html = getExecutedHtmlTemplateForWebView(context, currentTheme, fontType, fontSize, article);
        loadDataWithBaseURL(READER_BASE_URL, html, null);
    }

    public void loadExecutedTemplate(Context context, String title) {
        // The theme comes from the app's dark mode state and the font settings from saved reader
        // preferences. The Article carries only the title, and its other fields are empty or zero.
        String html = getExecutedHtmlTemplateForWebView(
                context,
                Helper.isDarkTheme(context) ? "dark" : "light",
                PBReaderSharedPreferencesUtils.getReaderFontType(context),
                PBReaderSharedPreferencesUtils.getReaderFontSize(context),
                new Article(0, title, "", "", "", "", 0, 0, 0)
        );
        loadDataWithBaseURL(READER_BASE_URL, html, null);
    }

    public void setWebViewTheme(String theme) {
        // The value is placed between single quotes in a javascript: URL, so it runs as a call
        // against the page that is currently loaded.
        String themeString = String.format("javascript:bravimexReader.setReaderTheme('%s')", theme);
        loadUrl(themeString);
    }

    public void setWebViewFontType(String fontType) {
        String fontTypeString = String.format("javascript:bravimexReader.setReaderFontType('%s')", fontType);
        loadUrl(fontTypeString);
    }

    public void setWebViewFontSize(String fontSize) {
        String fontSizeString = String.format("javascript:bravimexReader.setReaderFontSize('%s')", fontSize);
        loadUrl(fontSizeString);
    }

    private String getExecutedHtmlTemplateForWebView(Context context, String currentTheme, String fontType, int fontSize, Article article) {
        String template = null;
        try {
            InputStream fis = context.getAssets().open(MUSTACHE_INDEX_FILE_PATH);
            template = inputStreamToString(fis);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Mustache.Compiler compiler = Mustache.compiler();
        // The template is read and compiled again on every load; nothing is cached between calls.
        Template readerTemplate = compiler.compile(template);
        Map<Object, Object> context2Exec = new HashMap<>();

        context2Exec.put("cssPath", CSS_FILE_NAME);
        context2Exec.put("cssFontPath", FONTS_FILE_NAME);
        context2Exec.put("themeClass", READER_THEME_CLASS + currentTheme);
        context2Exec.put("fontClass", READER_TYPEFACE_CLASS + fontType);
        context2Exec.put("fontSizeClass", READER_FONT_SIZE_CLASS + fontSize);
        context2Exec.put("animationClass", NO_CSS_ANIMATIONS);
        context2Exec.put("title", article.getTitle());

        // Author, domain and date are added only when non-empty. Otherwise their keys are left out
        // of the context entirely rather than mapped to empty strings.
        String author = article.getAuthor();
        if (!TextUtils.isEmpty(author)) {
            context2Exec.put("author", author);
        }

        // The domain is derived from the article URL through PBNetworkUtil instead of being read
        // from a field of Article.
        String domain = PBNetworkUtil.getDomainFromUrl(article.getArticleUrl());
        if (!TextUtils.isEmpty(domain)) {
            context2Exec.put("domain", domain);
        }

        String date = article.getArticlePublishDate();
        if (!TextUtils.isEmpty(date)) {
            context2Exec.put("date", date);
        }

        context2Exec.put("content", article.getHtmlContent());
        context2Exec.put("jsPath", JS_FILE_NAME);

        return readerTemplate.execute(context2Exec);
    }

    private void loadDataWithBaseURL(String baseUrl, String data, String historyUrl) {
        // An alpha of 1 out of 255 gives the WebView a nearly transparent background before each
        // load.
        setBackgroundColor(Color.argb(1, 0, 0, 0));
        // The MIME type text/html and the utf-8 encoding are fixed here, and every load in this
        // class passes a null history URL.
        loadDataWithBaseURL(baseUrl, data, READER_URL_MIME, READER_URL_ENCODING, historyUrl);
    }

    /**
     * Applies settings for WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void applyWebViewSettings() {
        WebSettings webSettings = getSettings();
        // JavaScript must be enabled because the theme and font setters drive the page through
        // javascript: URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes each load skip the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public static String inputStreamToString(InputStream inputStream) throws IOException {

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();
        String line;

        // Each line gets a trailing newline, so CRLF endings become LF and a last line without a
        // newline gains one. Bytes are decoded with the platform default charset.
        while ((line = reader.readLine()) != null) {
            builder.append(line + "\n");
        }

        // Closing the reader also closes the stream that was passed in.
        reader.close();
        return builder.toString();
    }
}
