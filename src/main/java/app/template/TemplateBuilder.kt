/*
 * Builds the layout templates offered for a set of picture paths, chosen by how many paths there
 * are. buildTemplates dispatches on the path count to one of four builders, each producing six
 * TemplateEntity values, and then puts a fixed default entry first. Each layout is a list of
 * RowColumnEntity groups with their own weights, and each group holds PicItemEntity items that
 * pair a path with a weight. The group weights add up to about 1, and so do the item weights
 * inside each group. The companion helpers only format the asset path of each template image.
 */
package app.template

import com.lantalix.wonderfulprinter.entity.PicItemEntity
import com.lantalix.wonderfulprinter.entity.RowColumnEntity
import com.lantalix.wonderfulprinter.entity.TemplateEntity

/**
 * Stores the list without copying it, and the builders read pathList only when they are called, so
 * edits to this mutable list change later results. Paths are placed as given, with no check that
 * they exist or are distinct.
 */
class TemplateBuilder(val pathList: ArrayList<String>) {
    /**
     * Returns 7 templates for 2 to 5 paths: the default plus six layouts. Any other count,
     * including 0, 1 or 6 and more, returns only the default. Example: 4 paths give the default at
     * index 0 and four_0 to four_5 at indices 1 to 6.
     */
    fun buildTemplates(): ArrayList<TemplateEntity> {
        val list: ArrayList<TemplateEntity>
        when (pathList.size) {
            2 -> {
                list = buildTwoPicTemplates()
            }

            3 -> {
                list = buildThreePicTemplates()
            }

            4 -> {
                list = buildFourPicTemplates()
            }

            5 -> {
                list = buildFivePicTemplates()
            }

            else -> {
                // Any other count gets a fresh empty list, so the default can still be added
                // below; no layout is built, so pathList is never indexed.
                list = ArrayList()
            }
        }
        // It is inserted at index 0 after the layouts are built, so it always comes first. It
        // carries flag false, count 0 and no groups, so it places none of the paths.
        list.add(
            0, TemplateEntity(
                "file:///android_asset/template/default.png",
                false, 0, ArrayList()
            )
        )
        return list
    }

    /**
     * Six two-picture layouts whose asset paths are written out in full, in the same
     * folder/name_N.png pattern the companion helpers produce for other counts. It needs at least
     * two paths, or pathList[1] throws IndexOutOfBoundsException.
     */
    fun buildTwoPicTemplates(): ArrayList<TemplateEntity> {
        val templates = ArrayList<TemplateEntity>()
        // An even split: each group gets weight 0.5 and holds one picture at full weight. two_1
        // repeats this split with the flag set to false.
        templates.add(
            TemplateEntity(
                "file:///android_asset/template/two/two_0.png", true, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[0], 1.0f)),
                        0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[1], 1.0f)),
                        0.5f
                    )
                )
            )
        )

        templates.add(
            TemplateEntity(
                "file:///android_asset/template/two/two_1.png", false, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[0], 1.0f)),
                        0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[1], 1.0f)),
                        0.5f
                    )
                )
            )
        )

        // An uneven split: the first path gets about one third (0.33333334f) and the second about
        // two thirds (0.6666667f). two_5 has the same split with the flag set to false.
        templates.add(
            TemplateEntity(
                "file:///android_asset/template/two/two_2.png", true, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[0], 1.0f)),
                        0.33333334f
                    ),
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[1], 1.0f)),
                        0.6666667f
                    )
                )
            )
        )

        // The reverse of two_2, two thirds and then one third, with pathList[0] still placed
        // first; two_4 repeats it with the flag set to true.
        templates.add(
            TemplateEntity(
                "file:///android_asset/template/two/two_3.png", false, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[0], 1.0f)),
                        0.6666667f
                    ),
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[1], 1.0f)),
                        0.33333334f
                    )
                )
            )
        )

        templates.add(
            TemplateEntity(
                "file:///android_asset/template/two/two_4.png", true, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[0], 1.0f)),
                        0.6666667f
                    ),
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[1], 1.0f)),
                        0.33333334f
                    )
                )
            )
        )

        templates.add(
            TemplateEntity(
                "file:///android_asset/template/two/two_5.png", false, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[0], 1.0f)),
                        0.33333334f
                    ),
                    RowColumnEntity(
                        arrayListOf(PicItemEntity(pathList[1], 1.0f)),
                        0.6666667f
                    )
                )
            )
        )

        return templates
    }

    /**
     * Six three-path layouts. Each places pathList[0], [1] and [2] exactly once, in that order,
     * and its third constructor argument equals its number of groups (2 or 3). It needs at least
     * three paths.
     */
    fun buildThreePicTemplates(): ArrayList<TemplateEntity> {
        val templates = ArrayList<TemplateEntity>()

        // One picture at full weight in the first group, then two pictures sharing the second
        // group at 0.5 each. three_1 is identical except that the flag is false.
        templates.add(
            TemplateEntity(
                threeTemplateUrl(0), true, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1.0f)),
                        0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf(
                            createPicItem(1, 0.5f),
                            createPicItem(2, 0.5f)
                        ), 0.5f
                    )
                )
            )
        )
        templates.add(
            TemplateEntity(
                threeTemplateUrl(1), false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1.0f)),
                        0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf(
                            createPicItem(1, 0.5f),
                            createPicItem(2, 0.5f)
                        ), 0.5f
                    )
                )
            )
        )

        // The only three-group layout in this set, so its count is 3. Each group gets 0.33333334f
        // and holds one picture at 1.0.
        templates.add(
            TemplateEntity(
                threeTemplateUrl(2), true, 3,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1.0f)),
                        0.33333334f
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(1, 1.0f)),
                        0.33333334f
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(2, 1.0f)),
                        0.33333334f
                    )
                )
            )
        )
        // The mirror of three_1: the pair comes first and the single picture last. three_4 repeats
        // it with the flag set to true.
        templates.add(
            TemplateEntity(
                threeTemplateUrl(3), false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(
                            createPicItem(0, 0.5f),
                            createPicItem(1, 0.5f)
                        ), 0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(2, 1.0f)),
                        0.5f
                    )
                )
            )
        )
        templates.add(
            TemplateEntity(
                threeTemplateUrl(4), true, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(
                            createPicItem(0, 0.5f),
                            createPicItem(1, 0.5f)
                        ), 0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(2, 1.0f)),
                        0.5f
                    )
                )
            )
        )
        // Like three_1 but uneven: the single picture's group gets about one third and the pair's
        // group about two thirds, and each picture in the pair takes half of that group.
        templates.add(
            TemplateEntity(
                threeTemplateUrl(5), false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1.0f)),
                        0.33333334f
                    ),
                    RowColumnEntity(
                        arrayListOf(
                            createPicItem(1, 0.5f),
                            createPicItem(2, 0.5f)
                        ), 0.6666667f
                    )
                )
            )
        )

        return templates
    }

    /**
     * Six four-path layouts that again use each index from 0 to 3 once, in order, with counts of 2
     * or 3 to match the group lists. It needs at least four paths.
     */
    fun buildFourPicTemplates(): ArrayList<TemplateEntity> {
        val templates = ArrayList<TemplateEntity>()

        // Two groups of two pictures each, with every weight at 0.5.
        templates.add(
            TemplateEntity(
                fourTemplateUrl(0), true, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(
                                0, 0.5f
                            ),
                            createPicItem(1, 0.5f)
                        ), 0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(
                                2, 0.5f
                            ),
                            createPicItem(3, 0.5f)
                        ), 0.5f
                    )
                )
            )
        )
        // One picture at full weight, then three pictures at 0.33333334f each, which add up to
        // about 1 within their group.
        templates.add(
            TemplateEntity(
                fourTemplateUrl(1), false, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(0, 1.0f)
                        ), 0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(1, 0.33333334f),
                            createPicItem(2, 0.33333334f),
                            createPicItem(3, 0.33333334f)
                        ), 0.5f
                    )
                )
            )
        )
        // Three groups: a single picture, a pair, then a single picture. four_4 and four_5 also
        // use three groups but move the pair to the first or the last place.
        templates.add(
            TemplateEntity(
                fourTemplateUrl(2), true, 3,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(0, 1.0f)
                        ), 0.33333334f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(1, 0.5f),
                            createPicItem(2, 0.5f)
                        ), 0.33333334f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(3, 1.0f)
                        ), 0.33333334f
                    )
                )
            )
        )
        // The reverse of four_1: the three-picture group comes first and the lone picture last.
        templates.add(
            TemplateEntity(
                fourTemplateUrl(3), false, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(0, 0.33333334f),
                            createPicItem(1, 0.33333334f),
                            createPicItem(2, 0.33333334f)
                        ), 0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(3, 1.0f)
                        ), 0.5f
                    )
                )
            )
        )

        templates.add(
            TemplateEntity(
                fourTemplateUrl(4), true, 3,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(0, 0.5f),
                            createPicItem(1, 0.5f)
                        ), 0.33333334f
                    ), RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(2, 1.0f)
                        ), 0.33333334f
                    ), RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(3, 1.0f)
                        ), 0.33333334f
                    )
                )
            )
        )

        templates.add(
            TemplateEntity(
                fourTemplateUrl(5), true, 3,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(0, 1.0f)
                        ), 0.33333334f
                    ), RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(1, 1.0f)
                        ), 0.33333334f
                    ), RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(2, 0.5f),
                            createPicItem(3, 0.5f)
                        ), 0.33333334f
                    )
                )
            )
        )

        return templates
    }

    /**
     * Six five-path layouts. Each places indices 0 to 4 once, in order, and sets the count to its
     * number of groups. It needs at least five paths.
     */
    fun buildFivePicTemplates(): ArrayList<TemplateEntity> {
        val templates = ArrayList<TemplateEntity>()

        // Three thirds in the first group, then a pair weighted 0.33333334f and 0.6666667f, so the
        // last picture takes about two thirds of its group.
        templates.add(
            TemplateEntity(
                fiveTemplateUrl(0), false, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(0, 0.33333334f),
                            createPicItem(1, 0.33333334f),
                            createPicItem(2, 0.33333334f)
                        ), 0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(3, 0.33333334f),
                            createPicItem(4, 0.6666667f)
                        ), 0.5f
                    )
                )
            )
        )
        // The reverse of five_0: the wide picture opens a pair in the first group, and three
        // thirds follow.
        templates.add(
            TemplateEntity(
                fiveTemplateUrl(1), false, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(0, 0.6666667f),
                            createPicItem(1, 0.33333334f)
                        ), 0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(2, 0.33333334f),
                            createPicItem(3, 0.33333334f),
                            createPicItem(4, 0.33333334f)
                        ), 0.5f
                    )
                )
            )
        )
        // The first row holds one picture at full weight, while the other two rows each split
        // between two pictures at 0.5.
        templates.add(
            TemplateEntity(
                fiveTemplateUrl(2), true, 3,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(
                                0, 1.0f
                            )
                        ), 0.33333334f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(
                                1, 0.5f
                            ),
                            createPicItem(2, 0.5f)
                        ), 0.33333334f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(
                                3, 0.5f
                            ),
                            createPicItem(4, 0.5f)
                        ), 0.33333334f
                    )
                )
            )
        )
        // Three thirds, then an even pair; five_5 swaps the order of these two groups.
        templates.add(
            TemplateEntity(
                fiveTemplateUrl(3), false, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity (
                        arrayListOf<PicItemEntity>(
                            createPicItem(0, 0.33333334f),
                            createPicItem(1, 0.33333334f),
                            createPicItem(2, 0.33333334f)
                        ), 0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(
                                3, 0.5f
                            ),
                            createPicItem(4, 0.5f)
                        ), 0.5f
                    )
                )
            )
        )
        // Two pairs and then a single picture at full weight, the reverse group order of five_2.
        templates.add(
            TemplateEntity(
                fiveTemplateUrl(4), true, 3,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(
                                0, 0.5f
                            ),
                            createPicItem(1, 0.5f)
                        ), 0.33333334f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(
                                2, 0.5f
                            ),
                            createPicItem(3, 0.5f)
                        ), 0.33333334f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(
                                4, 1.0f
                            )
                        ), 0.33333334f
                    )
                )
            )
        )
        templates.add(
            TemplateEntity(
                fiveTemplateUrl(5), false, 2,
                arrayListOf<RowColumnEntity>(
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(
                                0, 0.5f
                            ),
                            createPicItem(1, 0.5f)
                        ), 0.5f
                    ),
                    RowColumnEntity(
                        arrayListOf<PicItemEntity>(
                            createPicItem(2, 0.33333334f),
                            createPicItem(3, 0.33333334f),
                            createPicItem(4, 0.33333334f)
                        ), 0.5f
                    )
                )
            )
        )

        return templates
    }

    /**
     * Pairs the path at index with the given weight. index must be below pathList.size, or the
     * list lookup throws IndexOutOfBoundsException. It is shared by the three-, four- and
     * five-path builders.
     */
    fun createPicItem(index: Int, weight: Float): PicItemEntity {
        return PicItemEntity(pathList[index], weight)
    }

    companion object {
        /**
         * Appends type as a decimal number: 2 gives a path ending in three/three_2.png. type is
         * not range-checked.
         */
        @JvmStatic
        fun threeTemplateUrl(type: Int): String {
            return "file:///android_asset/template/three/three_" + type + ".png"
        }

        /**
         * Same pattern for the four folder: 5 gives a path ending in four/four_5.png.
         */
        @JvmStatic
        fun fourTemplateUrl(type: Int): String {
            return "file:///android_asset/template/four/four_" + type + ".png"
        }

        /**
         * Same pattern for the five folder: 0 gives a path ending in five/five_0.png.
         */
        @JvmStatic
        fun fiveTemplateUrl(type: Int): String {
            return "file:///android_asset/template/five/five_" + type + ".png"
        }
    }
}
