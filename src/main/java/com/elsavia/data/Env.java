package com.elsavia.data;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.elsavia.data.conf.Obfuscation;

/**
 * Environments.<br/>
 * Each group holds values decoded from {@link Obfuscation#CURRENT} with a list of points.
 */
public class Env {

    /**
     * Rebuilds the whole table on every call, because the array initializer runs fresh each time
     * and creates new Point objects and new arrays. A caller that changes the returned arrays or
     * their points does not affect the next call's output. Each call also repeats all sixteen
     * decomplexify calls (four groups hold one result, six hold two), so a caller that needs the
     * table more than once may want to keep the returned array. Java evaluates the initializer
     * elements left to right, so the groups appear in source order, and within a group the first
     * listed point array gives the entry at index 0.
     */
    public static Object[] get() {
        // Groups vary in size: groups two, four and five hold a single result at index 0, and the
        // other seven hold results at indexes 0 and 1. Code that reads index 1 without checking
        // the group's length will get an ArrayIndexOutOfBoundsException on those three groups. The
        // point lists also differ in length, from four points in the second entry of group eight
        // to seventy-one in the first entry of group nine. Every list starts with Point(0, 0), so
        // reordering or trimming entries changes what decomplexify receives for that slot.
        return new Object[]{

                new Object[] { Obfuscation.decomplexify(
                        Obfuscation.CURRENT,
                        new Point[] {
                                new Point(0, 0), new Point(432, 109), new Point(555, 113), new Point(0, 106), new Point(105, 109),
                                new Point(220, 115), new Point(138, 52), new Point(392, 105), new Point(555, 119), new Point(0, 126),
                                new Point(108, 118), new Point(194, 108), new Point(330, 122), new Point(412, 116), new Point(505, 115),
                                new Point(0, 129), new Point(46, 62), new Point(198, 116), new Point(333, 129), new Point(436, 128),
                        }),

                        Obfuscation.decomplexify(
                                Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(224, 57), new Point(375, 77), new Point(0, 93), new Point(116, 120),
                                        new Point(104, 57), new Point(297, 105), new Point(416, 111), new Point(255, 59), new Point(0, 96),
                                        new Point(69, 79), new Point(236, 129), new Point(237, 91), new Point(436, 122), new Point(575, 129),
                                        new Point(0, 123), new Point(79, 95), new Point(98, 66), new Point(270, 108), new Point(416, 123),
                                        new Point(280, 76)
                        }),

                },

                new Object[] {

                        Obfuscation.decomplexify(
                                Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(476, 120), new Point(555, 113), new Point(0, 114), new Point(115, 119),
                                        new Point(90, 50), new Point(303, 107), new Point(208, 59), new Point(285, 65), new Point(0, 111),
                                        new Point(51, 61), new Point(104, 63), new Point(300, 112), new Point(392, 111), new Point(225, 59),
                                        new Point(0, 113), new Point(51, 67), new Point(108, 71), new Point(300, 118), new Point(180, 64),
                                        new Point(255, 71), new Point(0, 69), new Point(55, 77), new Point(96, 71), new Point(135, 69),
                                        new Point(388, 122), new Point(490, 124), new Point(0, 78), new Point(50, 78), new Point(90, 74),
                                        new Point(297, 129), new Point(408, 133), new Point(240, 80), new Point(0, 130), new Point(102, 136),
                                        new Point(102, 86), new Point(300, 136), new Point(220, 92), new Point(280, 94), new Point(0, 139),
                                        new Point(53, 93), new Point(110, 96)
                        }),

                },

                new Object[] {

                        Obfuscation.decomplexify(Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(416, 105), new Point(580, 118), new Point(0, 119), new Point(112, 116),
                                        new Point(230, 120), new Point(174, 64), new Point(188, 54), new Point(235, 55), new Point(0, 106),
                                        new Point(112, 122), new Point(210, 116), new Point(138, 58), new Point(392, 111), new Point(555, 125),
                                        new Point(0, 132), new Point(108, 124), new Point(194, 114), new Point(330, 128), new Point(412, 122),
                                        new Point(505, 121), new Point(0, 135), new Point(46, 68), new Point(198, 122), new Point(333, 135),
                                        new Point(436, 134), new Point(235, 73), new Point(0, 128), new Point(120, 148), new Point(198, 128),
                                        new Point(312, 134), new Point(388, 128), new Point(550, 142), new Point(0, 136), new Point(101, 135),
                                        new Point(94, 82), new Point(291, 133), new Point(448, 149), new Point(560, 150), new Point(0, 154),
                                        new Point(45, 85), new Point(196, 139), new Point(333, 153), new Point(468, 160), new Point(540, 152),
                                        new Point(0, 142), new Point(110, 156), new Point(206, 150), new Point(303, 149), new Point(456, 163),
                                        new Point(225, 95), new Point(0, 169), new Point(50, 102), new Point(94, 100), new Point(309, 157),
                                        new Point(456, 169), new Point(485, 153), new Point(0, 169), new Point(104, 162), new Point(226, 172),
                                        new Point(324, 168),
                        }),

                        Obfuscation.decomplexify(Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(216, 55), new Point(255, 53), new Point(0, 54), new Point(51, 55),
                                        new Point(194, 102), new Point(144, 54), new Point(208, 59), new Point(495, 107), new Point(0, 54),
                                        new Point(51, 61), new Point(96, 59), new Point(171, 69), new Point(212, 66), new Point(225, 59),
                                        new Point(0, 67), new Point(97, 113), new Point(112, 73), new Point(291, 115), new Point(180, 64),
                                        new Point(285, 77), new Point(0, 122), new Point(53, 75), new Point(96, 71), new Point(135, 69),
                                        new Point(408, 127), new Point(485, 123), new Point(0, 77), new Point(55, 83), new Point(100, 79),
                                        new Point(171, 87), new Point(224, 87), new Point(240, 80), new Point(0, 133), new Point(49, 83),
                                        new Point(106, 88), new Point(144, 84)
                        }),

                },

                new Object[] {

                        Obfuscation.decomplexify(Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(296, 75), new Point(345, 71), new Point(0, 121), new Point(83, 87),
                                        new Point(132, 71), new Point(315, 111), new Point(308, 84), new Point(475, 103), new Point(0, 126),
                                        new Point(105, 115), new Point(212, 117), new Point(360, 132), new Point(360, 103),
                                        new Point(585, 131), new Point(0, 65)
                        }),

                },

                new Object[] {

                        Obfuscation.decomplexify(Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(284, 72), new Point(560, 114), new Point(0, 121), new Point(76, 80), new Point(224, 117),
                                        new Point(243, 87), new Point(224, 63), new Point(580, 124), new Point(0, 118), new Point(77, 87),
                                        new Point(100, 61), new Point(303, 113), new Point(412, 116), new Point(545, 123), new Point(0, 125),
                                        new Point(74, 90), new Point(218, 126), new Point(330, 128), new Point(296, 93), new Point(575, 135),
                                        new Point(0, 131), new Point(52, 74),
                        }),

                },

                new Object[] {

                        Obfuscation.decomplexify(Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(312, 79), new Point(235, 49), new Point(0, 54), new Point(107, 111), new Point(178, 94),
                                        new Point(330, 116), new Point(352, 95), new Point(285, 65), new Point(0, 74), new Point(106, 116), new Point(166, 94),
                                        new Point(141, 59), new Point(460, 128), new Point(265, 67), new Point(0, 97), new Point(51, 67), new Point(232, 133),
                                        new Point(147, 67), new Point(452, 132), new Point(450, 110), new Point(0, 130), new Point(77, 99), new Point(212, 129),
                                        new Point(267, 113), new Point(268, 92), new Point(245, 75), new Point(0, 94), new Point(90, 118), new Point(232, 145),
                                        new Point(306, 132), new Point(328, 113), new Point(520, 136), new Point(0, 142), new Point(87, 121), new Point(234, 152),
                                        new Point(255, 121), new Point(452, 150), new Point(350, 108), new Point(0, 138), new Point(68, 108), new Point(170, 126),
                                        new Point(141, 89), new Point(340, 128), new Point(305, 105)
                        }),

                        Obfuscation.decomplexify(Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(348, 88), new Point(555, 113), new Point(0, 108), new Point(87, 91),
                                        new Point(164, 87), new Point(363, 127), new Point(292, 80), new Point(395, 87), new Point(0, 95),
                                        new Point(78, 88), new Point(194, 108), new Point(171, 69), new Point(420, 118), new Point(520, 118),
                                        new Point(0, 112), new Point(66, 82), new Point(198, 116), new Point(315, 123), new Point(328, 101),
                                        new Point(415, 103), new Point(0, 88), new Point(55, 77), new Point(176, 111), new Point(216, 96),
                                        new Point(424, 131), new Point(540, 134), new Point(0, 132), new Point(89, 117), new Point(166, 112),
                                        new Point(171, 87), new Point(344, 117), new Point(595, 151), new Point(0, 118), new Point(71, 105),
                                        new Point(158, 114), new Point(219, 109), new Point(468, 154), new Point(500, 138), new Point(0, 91),
                                        new Point(80, 120), new Point(132, 107), new Point(147, 91), new Point(224, 99), new Point(305, 105)
                        }),

                },

                new Object[] {

                        Obfuscation.decomplexify(Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(216, 55), new Point(275, 57), new Point(0, 69), new Point(52, 56),
                                        new Point(130, 70), new Point(150, 56), new Point(216, 61), new Point(250, 58), new Point(0, 66),
                                        new Point(53, 63), new Point(108, 65), new Point(207, 81), new Point(208, 65), new Point(330, 80),
                                        new Point(0, 72), new Point(51, 67), new Point(110, 72), new Point(168, 74), new Point(212, 72),
                                        new Point(280, 76), new Point(0, 90), new Point(49, 71), new Point(108, 77), new Point(171, 81),
                                        new Point(220, 80), new Point(285, 83), new Point(0, 78), new Point(51, 79), new Point(112, 85),
                                        new Point(201, 97),
                        }),

                        Obfuscation.decomplexify(Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(204, 52), new Point(285, 59), new Point(0, 103), new Point(98, 102),
                                        new Point(114, 62), new Point(144, 54), new Point(224, 63), new Point(495, 107), new Point(0, 64),
                                        new Point(51, 61), new Point(200, 111), new Point(303, 113), new Point(208, 65), new Point(240, 62),
                                        new Point(0, 115), new Point(54, 70), new Point(114, 74), new Point(162, 72), new Point(196, 68),
                                        new Point(280, 76), new Point(0, 70), new Point(100, 122), new Point(100, 73), new Point(291, 121),
                                        new Point(224, 81), new Point(505, 127), new Point(0, 79), new Point(54, 82), new Point(202, 130),
                                        new Point(300, 130), new Point(196, 80), new Point(505, 133),
                        }),

                },

                new Object[] { Obfuscation.decomplexify(
                        Obfuscation.CURRENT,
                        new Point[] {
                                new Point(0, 0), new Point(460, 116), new Point(535, 109), new Point(0, 98), new Point(106, 110),
                                new Point(102, 56), new Point(168, 62), new Point(308, 84), new Point(545, 117), new Point(0, 89),
                                new Point(109, 119), new Point(176, 99), new Point(315, 117), new Point(440, 123), new Point(405, 95),
                                new Point(0, 129), new Point(70, 86), new Point(162, 98), new Point(363, 139), new Point(280, 89),
                                new Point(360, 92), new Point(0, 130), new Point(87, 109), new Point(134, 90), new Point(261, 111),
                                new Point(456, 139), new Point(430, 112), new Point(0, 113), new Point(112, 140), new Point(218, 138),
                                new Point(366, 152), new Point(204, 82), new Point(560, 144), new Point(0, 116), new Point(67, 101),
                                new Point(112, 91), new Point(366, 158), new Point(328, 119), new Point(605, 159), new Point(0, 160),
                                new Point(86, 126), new Point(230, 156), new Point(225, 117), new Point(412, 146), new Point(495, 143),
                                new Point(0, 143), new Point(107, 153), new Point(102, 98), new Point(270, 138), new Point(332, 132),
                                new Point(490, 148), new Point(0, 165), new Point(69, 121), new Point(148, 127), new Point(165, 109),
                                new Point(304, 131), new Point(540, 164), new Point(0, 154), new Point(114, 172), new Point(230, 174),
                                new Point(231, 137), new Point(328, 143), new Point(410, 144), new Point(0, 164), new Point(57, 121),
                                new Point(114, 122), new Point(204, 134), new Point(472, 185)
                        }),

                        Obfuscation.decomplexify(
                                Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(392, 99), new Point(555, 113), new Point(0, 120)
                                }),

                },

                new Object[] { Obfuscation.decomplexify(
                        Obfuscation.CURRENT,
                        new Point[] {
                                new Point(0, 0), new Point(416, 105), new Point(580, 118), new Point(0, 119), new Point(112, 116),
                                new Point(230, 120), new Point(174, 64), new Point(188, 54), new Point(235, 55), new Point(0, 106),
                                new Point(112, 122), new Point(210, 116), new Point(138, 58), new Point(392, 111), new Point(555, 125),
                                new Point(0, 132), new Point(108, 124), new Point(194, 114), new Point(330, 128), new Point(412, 122),
                                new Point(505, 121), new Point(0, 135), new Point(46, 68), new Point(198, 122), new Point(333, 135),
                                new Point(436, 134), new Point(235, 73), new Point(0, 128), new Point(120, 148), new Point(198, 128),
                                new Point(312, 134), new Point(388, 128), new Point(550, 142), new Point(0, 136), new Point(101, 135),
                                new Point(94, 82), new Point(291, 133), new Point(468, 154), new Point(600, 158), new Point(0, 144),
                                new Point(108, 148), new Point(210, 146), new Point(291, 139), new Point(456, 157), new Point(605, 165),
                                new Point(0, 90), new Point(97, 143), new Point(224, 159), new Point(336, 160), new Point(460, 164),
                                new Point(225, 95), new Point(0, 149), new Point(111, 163), new Point(234, 170), new Point(324, 162),
                                new Point(388, 152), new Point(550, 166), new Point(0, 160), new Point(101, 159), new Point(228, 173),
                                new Point(135, 105), new Point(472, 179), new Point(250, 112), new Point(0, 110), new Point(103, 167),
                                new Point(228, 179), new Point(291, 163), new Point(448, 179), new Point(520, 172), new Point(0, 182),
                                new Point(108, 178),
                        }),

                        Obfuscation.decomplexify(
                                Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(212, 54), new Point(500, 102), new Point(0, 101), new Point(100, 104),
                                        new Point(104, 57), new Point(156, 58), new Point(220, 62), new Point(255, 59), new Point(0, 54),
                                        new Point(97, 107), new Point(106, 64), new Point(153, 63), new Point(208, 65), new Point(225, 59),
                                        new Point(0, 67), new Point(97, 113), new Point(196, 115), new Point(159, 71), new Point(180, 64),
                                        new Point(490, 118), new Point(0, 121), new Point(52, 74), new Point(104, 75), new Point(135, 69),
                                        new Point(220, 80), new Point(255, 77), new Point(0, 124), new Point(53, 81), new Point(102, 80),
                                        new Point(156, 82), new Point(212, 84), new Point(485, 129), new Point(0, 131), new Point(53, 87),
                                        new Point(96, 83), new Point(171, 93),
                        }),

                },

                new Object[] {

                        Obfuscation.decomplexify(
                                Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(268, 68), new Point(365, 75), new Point(0, 76), new Point(87, 91),
                                        new Point(170, 90), new Point(258, 92), new Point(260, 72), new Point(240, 56), new Point(0, 99),
                                        new Point(55, 65),
                        }),

                        Obfuscation.decomplexify(
                                Obfuscation.CURRENT,
                                new Point[] {
                                        new Point(0, 0), new Point(396, 100), new Point(260, 54), new Point(0, 102), new Point(98, 102),
                                        new Point(100, 55), new Point(147, 55), new Point(212, 60), new Point(495, 107), new Point(0, 62),
                                        new Point(99, 109), new Point(108, 65), new Point(156, 64), new Point(404, 114), new Point(485, 111),
                                        new Point(0, 113), new Point(50, 66), new Point(106, 70), new Point(291, 115), new Point(228, 76),
                                        new Point(265, 73), new Point(0, 120), new Point(100, 122), new Point(198, 122), new Point(144, 72),
                                        new Point(396, 124), new Point(500, 126), new Point(0, 77), new Point(98, 126), new Point(98, 78),
                                        new Point(171, 87), new Point(216, 85), new Point(280, 88)
                        })

                },

        };
    }

}
