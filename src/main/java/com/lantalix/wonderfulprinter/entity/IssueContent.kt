/*
 * Models four selectable parts of an issue as a closed set of subclasses, each carrying its own
 * selected flag.
 */
package com.lantalix.wonderfulprinter.entity

/**
 * With a sealed private constructor, only these nested classes can extend it, so a when over them
 * is exhaustive.
 */
sealed class IssueContent private constructor(val selected: Boolean) {

    //标题
    class Heading(selected: Boolean) : IssueContent(selected)

    //解题答案
    class Answer(selected: Boolean) : IssueContent(selected)

    //解题解析
    class Analysis(selected: Boolean) : IssueContent(selected)

    //补充材料
    class Material(selected: Boolean) : IssueContent(selected)

}
