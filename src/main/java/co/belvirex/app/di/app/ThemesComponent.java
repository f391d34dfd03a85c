package co.belvirex.app.di.app;

import co.belvirex.commonui.extensions.themes.ThemeV2Colors;

/**
 * The app's theme colours, handed to the features' graphs.
 */
public interface ThemesComponent {
  /**
   * The v2 colours of the fetched palette, read anew on each call.
   */
  ThemeV2Colors getThemeV2Colors();
}
