/*
 * Defines the full color contract a theme supplies, made of flat role colors that components read
 * by purpose plus twelve ramp objects holding raw shades. Roles cover backgrounds, borders, text,
 * content, status and buttons. Which shade or literal backs each role is decided by the
 * implementing class. Because the ramps are typed as interfaces, a data class such as
 * DSColorsWarning can be plugged into the matching property.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSColorsV2 {
    /**
     * Each OnBrand background has a plain counterpart declared right after the three OnBrand
     * entries.
     */
    val backgroundPrimaryOnBrand: Color
    val backgroundSecondaryOnBrand: Color
    val backgroundTertiaryOnBrand: Color
    val backgroundPrimary: Color
    val backgroundSecondary: Color
    val backgroundTertiary: Color
    val transparent: Color
    val white: Color
    val black: Color
    val borderBrand: Color
    val borderBrandAlt: Color
    val borderPrimary: Color
    val borderSecondary: Color
    val borderDisabled: Color
    val borderError: Color
    val borderErrorSubtle: Color
    val textErrorPrimary: Color
    val textSuccessPrimary: Color
    val textWarningPrimary: Color
    val textPrimary: Color
    val textSecondary: Color
    val textTertiary: Color
    val textPlaceholder: Color
    val textPlaceHolderSubtle: Color
    val textDisabled: Color
    val textBrandPrimary: Color
    val textBrandSecondary: Color
    val textBrandTertiary: Color
    val textPrimaryOnBrand: Color
    val textSecondaryOnBrand: Color
    val textTertiaryOnBrand: Color
    val textWhite: Color
    /**
     * Content and status roles sit between the text roles and the button grid.
     */
    val contentPrimaryPunchy: Color
    val contentWidgetGreyBackgroundPrimary: Color
    val statusValidationBackground: Color
    val statusWarningBackground: Color
    val statusAlertBackground: Color
    /**
     * Button roles form a grid of Primary, Accent and Danger, each in Light and Dark, each with
     * Background, Foreground and Border, eighteen properties in all.
     */
    val buttonPrimaryLightBackground: Color
    val buttonPrimaryLightForeground: Color
    val buttonPrimaryLightBorder: Color
    val buttonPrimaryDarkBackground: Color
    val buttonPrimaryDarkForeground: Color
    val buttonPrimaryDarkBorder: Color
    val buttonAccentLightBackground: Color
    val buttonAccentLightForeground: Color
    val buttonAccentLightBorder: Color
    val buttonAccentDarkBackground: Color
    val buttonAccentDarkForeground: Color
    val buttonAccentDarkBorder: Color
    val buttonDangerLightBackground: Color
    val buttonDangerLightForeground: Color
    val buttonDangerLightBorder: Color
    val buttonDangerDarkBackground: Color
    val buttonDangerDarkForeground: Color
    val buttonDangerDarkBorder: Color
    /**
     * DSColorsYellow implements IDSYellow and DSColorsWarning implements IDSWarning, so their
     * instances can back the yellow and warning properties.
     */
    val blue: IDSBlue
    val lagoonBlue: IDSLagoonBlue
    val deepBlue: IDSDeepBlue
    val green: IDSGreen
    val orange: IDSOrange
    val purple: IDSPurple
    val yellow: IDSYellow
    val pink: IDSPink
    val gray: IDSGray
    val error: IDSError
    val warning: IDSWarning
    val success: IDSSuccess
}
