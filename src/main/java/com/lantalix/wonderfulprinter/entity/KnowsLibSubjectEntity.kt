package com.lantalix.wonderfulprinter.entity

/**
 * 知识库列表
 */
data class KnowsLibSubjectEntity(
    val subject_id: Int,  //试卷id
    val subject_name: String, //试卷名称
    val course_id: Int,  //科目ID
    val course_name: String, //科目名称（语数外）
    val prefix: String,  //试卷的备注
    val icon: String,      //科目前缀的标识图标
    val paper_num: Int    //试题的数量
)
