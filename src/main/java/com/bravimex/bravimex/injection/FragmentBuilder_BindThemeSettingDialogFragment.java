/*
 * Registers a subcomponent for ThemeSettingDialogFragment and adds its factory to the
 * AndroidInjector factory map under that class key, letting dagger.android inject this dialog
 * fragment.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.settings.ThemeSettingDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindThemeSettingDialogFragment.ThemeSettingDialogFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindThemeSettingDialogFragment {
  private FragmentBuilder_BindThemeSettingDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ThemeSettingDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThemeSettingDialogFragmentSubcomponent.Factory builder);

  /**
   * Lists no extra modules, so the dialog's injected members resolve only against bindings in the
   * parent graph.
   */
  @Subcomponent
  public interface ThemeSettingDialogFragmentSubcomponent extends
      AndroidInjector<ThemeSettingDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemeSettingDialogFragment> {}
  }
}
