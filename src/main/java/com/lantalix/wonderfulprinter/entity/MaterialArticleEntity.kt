package com.lantalix.wonderfulprinter.entity

/**
 * 指定素材 实体类
 */
data class MaterialArticleEntity(val records: List<ChoosyMaterialEntity>?)
