package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Type [IDSGreen]
 * @property [green050] Green color 50.
 * @property [green100] Green color 100.
 * @property [green200] Green color 200.
 * @property [green300] Green color 300.
 * @property [green400] Green color 400.
 * @property [green500] Green color 500.
 * @property [green600] Green color 600.
 * @property [green700] Green color 700.
 * @property [green800] Green color 800.
 * @property [green900] Green color 900.
 */
data class DSColorsGreen(
    override val green050: Color = Color(0xFFF0FCF8),
    override val green100: Color = Color(0xFFD0F6EB),
    override val green200: Color = Color(0xFFB9F2E1),
    override val green300: Color = Color(0xFF99ECD3),
    override val green400: Color = Color(0xFF85E8CA),
    override val green500: Color = Color(0xFF67E2BD),
    override val green600: Color = Color(0xFF5ECEAC),
    override val green700: Color = Color(0xFF49A086),
    override val green800: Color = Color(0xFF397C68),
    override val green900: Color = Color(0xFF2B5F4F)
) : IDSGreen
