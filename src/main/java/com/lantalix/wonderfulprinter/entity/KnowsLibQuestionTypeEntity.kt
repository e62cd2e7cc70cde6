package com.lantalix.wonderfulprinter.entity

/**
 * 知识库列表的子类型
 */
data class KnowsLibQuestionTypeEntity(
    val id: Int,       //题型ID
    val ques_type: String, //题型名称
    val subject_id: Int,  //所属试卷的id
    val parent_id: Int,  //父级id
                 var isSelect: Boolean = false //用于UI处理，为true时是选择状态，显示对号图标。
)
