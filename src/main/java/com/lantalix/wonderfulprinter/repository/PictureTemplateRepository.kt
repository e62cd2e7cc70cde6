/*
 * Builds the list of picture template entries for a set of two to five image paths.
 * buildTemplateList picks one of four creator methods by path count, and each creator returns six
 * hand-written TemplateEntity layouts; a default entry is then put in front. Every layout nests
 * RowColumnEntity groups, and each group holds a fraction and a list of PicItemEntity cells. The
 * cells take pathList entries by index, either directly or through createPicItem. The only state
 * is pathList, read at build time, and each call returns newly allocated lists.
 */
package com.lantalix.wonderfulprinter.repository

import com.lantalix.wonderfulprinter.entity.PicItemEntity
import com.lantalix.wonderfulprinter.entity.RowColumnEntity
import com.lantalix.wonderfulprinter.entity.TemplateEntity

/**
 * pathList is held by reference and read by position. Its size decides which template set is
 * built, and the creator methods assume it holds at least as many entries as their set indexes.
 */
class PictureTemplateRepository(val pathList: ArrayList<String>) {

    /**
     * Prefix in the android_asset URI form, so every template image string names a file under the
     * template folder of the bundled assets; the default entry, for example, is this prefix
     * followed by default.png.
     */
    private val BASE_PIC_ASSETS_PATH = "file:///android_asset/template/"

    /**
     * Returns the set that matches the number of paths, always headed by the default entry. Any
     * count other than 2 to 5, including an empty list, yields only that one default entry.
     */
    fun buildTemplateList(): ArrayList<TemplateEntity> {
        // This size check keeps the creators' fixed indexes in range: createFivePictureTemplates
        // reads pathList[4], so it only runs when there are exactly five paths.
        val templates: ArrayList<TemplateEntity> = when (pathList.size) {
            2 -> createTwoPictureTemplates()
            3 -> createThreePictureTemplates()
            4 -> createFourPictureTemplates()
            5 -> createFivePictureTemplates()
            else -> arrayListOf()
        }
        // Inserted at position 0 after the set is built, which shifts the others back: with three
        // paths the result has seven entries, default first and three_0 second. Its count is 0 and
        // its group list is empty, which keeps the rule that the count equals the number of
        // groups.
        templates.add(0, TemplateEntity("${BASE_PIC_ASSETS_PATH}default.png", false, 0, arrayListOf()))
        return templates
    }
    /**
     * Six layouts over pathList[0] and pathList[1], written with literal asset paths rather than
     * createPicItem. Each group holds one cell with ratio 1, and the two group fractions sum to 1
     * (0.5 + 0.5, or 1/3 and 2/3 in either order).
     */
    fun createTwoPictureTemplates(): ArrayList<TemplateEntity> {
        val templates = arrayListOf<TemplateEntity>()
        // The Int argument equals the size of the group list in every template here and in the
        // other creators; here that is 2 groups and count 2.
        templates.add(TemplateEntity(
            "${BASE_PIC_ASSETS_PATH}two/two_0.png",
            true, 2, arrayListOf(
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[0], 1F
                    )), 0.5F
                ),
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[1], 1F
                    )), 0.5F
                )
            )
        ))
        // Same groups as two_0; only the flag and the asset image differ.
        templates.add(TemplateEntity(
            "${BASE_PIC_ASSETS_PATH}two/two_1.png",
            false, 2, arrayListOf(
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[0], 1F
                    )), 0.5F
                ),
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[1], 1F
                    )), 0.5F
                )
            )
        ))
        templates.add(TemplateEntity(
            "${BASE_PIC_ASSETS_PATH}two/two_2.png",
            true, 2, arrayListOf(
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[0], 1F
                    )), 1F / 3F
                ),
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[1], 1F
                    )), 2F / 3F
                )
            )
        ))
        // Fractions 2/3 then 1/3 for pictures 0 and 1, the reverse of two_2.
        templates.add(TemplateEntity(
            "${BASE_PIC_ASSETS_PATH}two/two_3.png",
            false, 2, arrayListOf(
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[0], 1F
                    )), 2F / 3F
                ),
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[1], 1F
                    )), 1F / 3F
                )
            )
        ))
        // Same groups as two_3 but with the flag true, in the same way that two_2 and two_5 pair
        // the 1/3, 2/3 split with true and false.
        templates.add(TemplateEntity(
            "${BASE_PIC_ASSETS_PATH}two/two_4.png",
            true, 2, arrayListOf(
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[0], 1F
                    )), 2F / 3F
                ),
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[1], 1F
                    )), 1F / 3F
                )
            )
        ))
        templates.add(TemplateEntity(
            "${BASE_PIC_ASSETS_PATH}two/two_5.png",
            false, 2, arrayListOf(
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[0], 1F
                    )), 1F / 3F
                ),
                RowColumnEntity(
                    arrayListOf(PicItemEntity(
                        pathList[1], 1F
                    )), 2F / 3F
                )
            )
        ))
        return templates
    }
    /**
     * Six layouts over pathList[0..2], with each picture used once and in index order across the
     * groups. A group with two cells splits its share 0.5 and 0.5.
     */
    fun createThreePictureTemplates(): ArrayList<TemplateEntity> {
        // Local helper that gives the asset path for a layout number; pathName(4), for example, is
        // the prefix followed by three/three_4.png. The four and five creators define their own
        // copies for their folders.
        fun pathName(index: Int) = "${BASE_PIC_ASSETS_PATH}three/three_$index.png"
        val templates = arrayListOf<TemplateEntity>()
        templates.add(
            TemplateEntity(
                pathName(0),
                true, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1f)),
                        0.5F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(1, 0.5f), createPicItem(2, 0.5f)),
                        0.5F
                    )
                )
            ))
        templates.add(
            TemplateEntity(
                pathName(1),
                false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1f)),
                        0.5F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(1, 0.5f), createPicItem(2, 0.5f)),
                        0.5F
                    )
                )
            ))
        // Three groups of 1/3 each, each with one whole cell, so the count argument is 3 here.
        templates.add(
            TemplateEntity(
                pathName(2),
                true, 3,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(1, 1f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(2, 1f)),
                        1F / 3F
                    )
                )
            ))
        // Reverses three_0's grouping: the split group comes first and picture 2 takes the second
        // group alone.
        templates.add(
            TemplateEntity(
                pathName(3),
                false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 0.5f), createPicItem(1, 0.5f)),
                        0.5F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(2, 1f)),
                        0.5F
                    )
                )
            ))
        templates.add(
            TemplateEntity(
                pathName(4),
                true, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 0.5f), createPicItem(1, 0.5f)),
                        0.5F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(2, 1f)),
                        0.5F
                    )
                )
            ))
        // Uneven groups: picture 0 alone in the first third, and pictures 1 and 2 sharing the
        // remaining two thirds.
        templates.add(
            TemplateEntity(
                pathName(5),
                false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(1, 0.5f), createPicItem(2, 0.5f)),
                        2F / 3F
                    )
                )
            ))
        return templates
    }
    /**
     * Six layouts over pathList[0..3]. The group fractions add up to 1, and so do the cell ratios
     * inside each group (three cells of 1/3, for instance), up to float rounding.
     */
    fun createFourPictureTemplates(): ArrayList<TemplateEntity> {
        fun pathName(index: Int) = "${BASE_PIC_ASSETS_PATH}four/four_$index.png"
        val templates = arrayListOf<TemplateEntity>()
        templates.add(
            TemplateEntity(
                pathName(0),
                true, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 0.5f), createPicItem(1, 0.5f)),
                        0.5F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(2, 0.5f), createPicItem(3, 0.5f)),
                        0.5F
                    )
                )
            ))
        // Picture 0 fills the first group, and pictures 1 to 3 share the second group at 1/3 each.
        templates.add(
            TemplateEntity(
                pathName(1),
                false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1f)),
                        0.5F
                    ),
                    RowColumnEntity(
                        arrayListOf(
                            createPicItem(1, 1F / 3F),
                            createPicItem(2, 1F / 3F),
                            createPicItem(3, 1F / 3F)
                        ),
                        0.5F
                    )
                )
            ))
        templates.add(
            TemplateEntity(
                pathName(2),
                true, 3,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(1, 0.5f), createPicItem(2, 0.5f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(3, 1f)),
                        1F / 3F
                    )
                )
            ))
        templates.add(
            TemplateEntity(
                pathName(3),
                false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(
                            createPicItem(0, 1F / 3F),
                            createPicItem(1, 1F / 3F),
                            createPicItem(2, 1F / 3F)
                        ),
                        0.5F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(3, 1f)),
                        0.5F
                    )
                )
            ))
        templates.add(
            TemplateEntity(
                pathName(4),
                true, 3,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 0.5f), createPicItem(1, 0.5f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(2, 1f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(3, 1f)),
                        1F / 3F
                    )
                )
            ))
        // The fifth and sixth entries both pass true as the flag, so flags do not simply alternate
        // within a set.
        templates.add(
            TemplateEntity(
                pathName(5),
                true, 3,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(1, 1f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(2, 0.5f), createPicItem(3, 0.5f)),
                        1F / 3F
                    )
                )
            ))
        return templates
    }
    /**
     * Six layouts over pathList[0..4]. Several groups mix unequal cell ratios, such as 1/3 with
     * 2/3, which still sum to 1 inside the group.
     */
    fun createFivePictureTemplates(): ArrayList<TemplateEntity> {
        fun pathName(index: Int) = "${BASE_PIC_ASSETS_PATH}five/five_$index.png"
        val templates = arrayListOf<TemplateEntity>()
        // The first two five-picture entries both pass false, whereas the first entry of each
        // other creator passes true.
        templates.add(
            TemplateEntity(
                pathName(0),
                false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(
                            createPicItem(0, 1F / 3F),
                            createPicItem(1, 1F / 3F),
                            createPicItem(2, 1F / 3F)
                        ),
                        0.5F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(3, 1F / 3F), createPicItem(4, 2F / 3F)),
                        0.5F
                    )
                )
            ))
        // Reverses five_0: the two-cell group, now 2/3 then 1/3, comes first and the three-way
        // split comes second.
        templates.add(
            TemplateEntity(
                pathName(1),
                false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 2F / 3F), createPicItem(1, 1F / 3F)),
                        0.5F
                    ),
                    RowColumnEntity(
                        arrayListOf(
                            createPicItem(2, 1F / 3F),
                            createPicItem(3, 1F / 3F),
                            createPicItem(4, 1F / 3F)
                        ),
                        0.5F
                    )
                )
            ))
        templates.add(
            TemplateEntity(
                pathName(2),
                true, 3,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 1f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(1, 0.5f), createPicItem(2, 0.5f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(3, 0.5f), createPicItem(4, 0.5f)),
                        1F / 3F
                    )
                )
            ))
        templates.add(
            TemplateEntity(
                pathName(3),
                false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(
                            createPicItem(0, 1F / 3F),
                            createPicItem(1, 1F / 3F),
                            createPicItem(2, 1F / 3F)
                        ),
                        0.5F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(3, 0.5f), createPicItem(4, 0.5f)),
                        0.5F
                    )
                )
            ))
        // Two paired groups and then picture 4 alone, with each group taking a third.
        templates.add(
            TemplateEntity(
                pathName(4),
                true, 3,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 0.5f), createPicItem(1, 0.5f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(2, 0.5f), createPicItem(3, 0.5f)),
                        1F / 3F
                    ),
                    RowColumnEntity(
                        arrayListOf(createPicItem(4, 1f)),
                        1F / 3F
                    )
                )
            ))
        templates.add(
            TemplateEntity(
                pathName(5),
                false, 2,
                arrayListOf(
                    RowColumnEntity(
                        arrayListOf(createPicItem(0, 0.5f), createPicItem(1, 0.5f)),
                        0.5F
                    ),
                    RowColumnEntity(
                        arrayListOf(
                            createPicItem(2, 1F / 3F),
                            createPicItem(3, 1F / 3F),
                            createPicItem(4, 1F / 3F)
                        ),
                        0.5F
                    )
                )
            ))
        return templates
    }

    /**
     * Wraps pathList[index] with the given ratio and does no bounds check. An index at or past
     * pathList.size throws IndexOutOfBoundsException, so a creator is only in range when pathList
     * has as many paths as its set uses, as the size dispatch in buildTemplateList ensures.
     */
    fun createPicItem(index: Int, ratio: Float): PicItemEntity {
        return PicItemEntity(
            pathList[index], ratio
        )
    }
}
