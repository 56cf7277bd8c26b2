/*
 * Binds the reader activity's views and click handlers through ButterKnife, on top of the base
 * activity binding. The constructor looks up each required view by id and stores it in an activity
 * field. For each clickable view, it also keeps the view in this binding and attaches a debounced
 * listener that calls the matching activity method. unbind reverses this: it clears the activity
 * fields, detaches the listeners, and then lets the base binding clear its own state.
 */
package com.bravimex.bravimex.ui.reader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;
import com.bravimex.bravimex.ui.widgets.PBReaderLoadingWidget;
import com.bravimex.bravimex.ui.widgets.PBReaderProgressBar;
import com.bravimex.bravimex.ui.widgets.PBReaderWebView;

public class PBReaderActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private PBReaderActivity target;

  /**
   * These fields keep the clickable views so unbind can still detach their listeners after it has
   * nulled the activity's fields.
   */
  private View originalGlobeButtonView;

  private View settingsButtonView;

  private View transparentOverlayView;

  private View lightThemeButtonView;

  private View darkThemeButtonView;

  private View sepiaThemeButtonView;

  private View serifFontTypeButtonView;

  private View sansFontTypeButtonView;

  private View fontSizeDecreaseButtonView;

  private View fontSizeIncreaseButtonView;

  public PBReaderActivity_ViewBinding(PBReaderActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PBReaderActivity_ViewBinding(final PBReaderActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class binds its own.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found untyped, cast to the field's type, saved, and
    // then given a listener.
    View view;
    // A missing id or wrong type makes these lookups throw, and the quoted field description
    // appears in the error message.
    target._PBReaderLoadingOverlay = Utils.findRequiredViewAsType(source, R.id.pb_reader_loading_overlay, "field '_PBReaderLoadingOverlay'", LinearLayout.class);
    target._PBReaderLoadingWidget = Utils.findRequiredViewAsType(source, R.id.pb_reader_loading_widget, "field '_PBReaderLoadingWidget'", PBReaderLoadingWidget.class);
    target._PBReaderLoadingText = Utils.findRequiredViewAsType(source, R.id.pb_reader_loading_widget_text, "field '_PBReaderLoadingText'", TextView.class);
    target._PBReaderPostMedia = Utils.findRequiredViewAsType(source, R.id.reader_post_media, "field '_PBReaderPostMedia'", ImageView.class);
    target._PBReaderWebView = Utils.findRequiredViewAsType(source, R.id.pb_article_web_view, "field '_PBReaderWebView'", PBReaderWebView.class);
    target._PBScrollView = Utils.findRequiredViewAsType(source, R.id.pb_reader_nested_scroll_view, "field '_PBScrollView'", NestedScrollView.class);
    // The description names both the field and the method, so a missing-id error points at both.
    view = Utils.findRequiredView(source, R.id.pb_reader_view_original_globe_button, "field '_PBViewOriginalButton' and method 'launchViewLinkActivity'");
    target._PBViewOriginalButton = Utils.castView(view, R.id.pb_reader_view_original_globe_button, "field '_PBViewOriginalButton'", ImageView.class);
    originalGlobeButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its previous click is released,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the target, which is why the constructor parameter is
        // final.
        target.launchViewLinkActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_reader_settings_button, "field '_PBUserReaderSettingsButton' and method 'toggleReaderSettingsDialog'");
    target._PBUserReaderSettingsButton = Utils.castView(view, R.id.pb_reader_settings_button, "field '_PBUserReaderSettingsButton'", TextView.class);
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleReaderSettingsDialog();
      }
    });
    target._PBArticleProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_reader_article_progress_bar, "field '_PBArticleProgressBar'", ProgressBar.class);
    target._PBUserReaderSettingsDialog = Utils.findRequiredViewAsType(source, R.id.pb_reader_settings_dialog, "field '_PBUserReaderSettingsDialog'", LinearLayout.class);
    // The overlay is both a field and a click target; tapping it calls hideSettingsDialog.
    view = Utils.findRequiredView(source, R.id.pb_reader_transparent_overlay, "field '_PBTranslucentOverlay' and method 'hideSettingsDialog'");
    target._PBTranslucentOverlay = Utils.castView(view, R.id.pb_reader_transparent_overlay, "field '_PBTranslucentOverlay'", FrameLayout.class);
    transparentOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideSettingsDialog();
      }
    });
    // The three theme buttons follow the same pattern, each calling its own handler; which theme
    // stays chosen is decided by the activity.
    view = Utils.findRequiredView(source, R.id.reader_light_theme_button, "field '_PBReaderLightThemeButton' and method 'applyLightTheme'");
    target._PBReaderLightThemeButton = Utils.castView(view, R.id.reader_light_theme_button, "field '_PBReaderLightThemeButton'", TextView.class);
    lightThemeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyLightTheme();
      }
    });
    view = Utils.findRequiredView(source, R.id.reader_dark_theme_button, "field '_PBReaderDarkThemeButton' and method 'applyDarkTheme'");
    target._PBReaderDarkThemeButton = Utils.castView(view, R.id.reader_dark_theme_button, "field '_PBReaderDarkThemeButton'", TextView.class);
    darkThemeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyDarkTheme();
      }
    });
    view = Utils.findRequiredView(source, R.id.reader_sepia_theme_button, "field '_PBReaderSepiaThemeButton' and method 'applySepiaTheme'");
    target._PBReaderSepiaThemeButton = Utils.castView(view, R.id.reader_sepia_theme_button, "field '_PBReaderSepiaThemeButton'", TextView.class);
    sepiaThemeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applySepiaTheme();
      }
    });
    // The serif and sans buttons bind to separate handlers in the same way.
    view = Utils.findRequiredView(source, R.id.reader_serif_font_type_button, "field '_PBReaderSerifFontTypeButton' and method 'applySerifFontType'");
    target._PBReaderSerifFontTypeButton = Utils.castView(view, R.id.reader_serif_font_type_button, "field '_PBReaderSerifFontTypeButton'", TextView.class);
    serifFontTypeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applySerifFontType();
      }
    });
    view = Utils.findRequiredView(source, R.id.reader_sans_font_type_button, "field '_PBReaderSansFontTypeButton' and method 'applySansFontType'");
    target._PBReaderSansFontTypeButton = Utils.castView(view, R.id.reader_sans_font_type_button, "field '_PBReaderSansFontTypeButton'", TextView.class);
    sansFontTypeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applySansFontType();
      }
    });
    // The font-size seek bar is bound only as a field; no listener is attached to it here, unlike
    // the decrease and increase buttons below.
    target._PBReaderFontSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.pb_reader_font_size_seek_bar, "field '_PBReaderFontSizeSeekBar'", PBReaderProgressBar.class);
    view = Utils.findRequiredView(source, R.id.reader_font_size_decrease_text_view, "field '_PBReaderFontSizeDecreaseButton' and method 'decreaseFontSize'");
    target._PBReaderFontSizeDecreaseButton = Utils.castView(view, R.id.reader_font_size_decrease_text_view, "field '_PBReaderFontSizeDecreaseButton'", TextView.class);
    fontSizeDecreaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decreaseFontSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.reader_font_size_increase_text_view, "field '_PBReaderFontSizeIncreaseButton' and method 'increaseFontSize'");
    target._PBReaderFontSizeIncreaseButton = Utils.castView(view, R.id.reader_font_size_increase_text_view, "field '_PBReaderFontSizeIncreaseButton'", TextView.class);
    fontSizeIncreaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increaseFontSize();
      }
    });
  }

  @Override
  public void unbind() {
    PBReaderActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other work makes any later unbind fail at the check above.
    this.target = null;

    target._PBReaderLoadingOverlay = null;
    target._PBReaderLoadingWidget = null;
    target._PBReaderLoadingText = null;
    target._PBReaderPostMedia = null;
    target._PBReaderWebView = null;
    target._PBScrollView = null;
    target._PBViewOriginalButton = null;
    target._PBUserReaderSettingsButton = null;
    target._PBArticleProgressBar = null;
    target._PBUserReaderSettingsDialog = null;
    target._PBTranslucentOverlay = null;
    target._PBReaderLightThemeButton = null;
    target._PBReaderDarkThemeButton = null;
    target._PBReaderSepiaThemeButton = null;
    target._PBReaderSerifFontTypeButton = null;
    target._PBReaderSansFontTypeButton = null;
    target._PBReaderFontSizeSeekBar = null;
    target._PBReaderFontSizeDecreaseButton = null;
    target._PBReaderFontSizeIncreaseButton = null;

    // Listeners are removed before the saved views are dropped, so the views stop holding the
    // anonymous listeners that reference the activity.
    originalGlobeButtonView.setOnClickListener(null);
    originalGlobeButtonView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
    transparentOverlayView.setOnClickListener(null);
    transparentOverlayView = null;
    lightThemeButtonView.setOnClickListener(null);
    lightThemeButtonView = null;
    darkThemeButtonView.setOnClickListener(null);
    darkThemeButtonView = null;
    sepiaThemeButtonView.setOnClickListener(null);
    sepiaThemeButtonView = null;
    serifFontTypeButtonView.setOnClickListener(null);
    serifFontTypeButtonView = null;
    sansFontTypeButtonView.setOnClickListener(null);
    sansFontTypeButtonView = null;
    fontSizeDecreaseButtonView.setOnClickListener(null);
    fontSizeDecreaseButtonView = null;
    fontSizeIncreaseButtonView.setOnClickListener(null);
    fontSizeIncreaseButtonView = null;

    // The base binding is cleared last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
