package co.belvirex.multiplatform.repositories.themes;

import androidx.annotation.Nullable;

import co.belvirex.multiplatform.models.themes.ColorsV2;
import co.belvirex.multiplatform.models.themes.ThemeV1;

/**
 * The app's active themes: the v1 colours and the sections of the v2 palette, each null until
 * fetched.
 */
public interface ThemesRepositoryInterface {
  /**
   * Each getter returns null until a fetch succeeds with data. Callers need their own fallback,
   * such as resource colours.
   */
  @Nullable
  ThemeV1 getThemeColorsV1();

  @Nullable
  ColorsV2.ColorPalette.CoreColors getCoreColors();

  @Nullable
  ColorsV2.ColorPalette.ButtonColors getButtonColors();

  @Nullable
  ColorsV2.ColorPalette.TextColorsV2 getTextColorsV2();

  @Nullable
  ColorsV2.ColorPalette.StateColors getStateColors();
}
