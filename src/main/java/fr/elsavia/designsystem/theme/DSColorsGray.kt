package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Type [IDSGray]
 * @property [gray050] Gray color 50.
 * @property [gray100] Gray color 100.
 * @property [gray200] Gray color 200.
 * @property [gray300] Gray color 300.
 * @property [gray400] Gray color 400.
 * @property [gray500] Gray color 500.
 * @property [gray600] Gray color 600.
 * @property [gray700] Gray color 700.
 * @property [gray800] Gray color 800.
 * @property [gray900] Gray color 900.
 */
data class DSColorsGray(
    override val gray050: Color = Color(0xFFFDFDFE),
    override val gray100: Color = Color(0xFFF8F8FB),
    override val gray200: Color = Color(0xFFF5F5F9),
    override val gray300: Color = Color(0xFFF0F1F6),
    override val gray400: Color = Color(0xFFEDEEF4),
    override val gray500: Color = Color(0xFFE9EAF1),
    override val gray600: Color = Color(0xFFD4D5DB),
    override val gray700: Color = Color(0xFFA5A6AB),
    override val gray800: Color = Color(0xFF808185),
    override val gray900: Color = Color(0xFF626265)
) : IDSGray
