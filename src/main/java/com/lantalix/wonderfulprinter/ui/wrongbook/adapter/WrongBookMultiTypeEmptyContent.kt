package com.lantalix.wonderfulprinter.ui.wrongbook.adapter

data class WrongBookMultiTypeEmptyContent(
    var alphaIsZeroIfNeed: Boolean,
    val type: String
) : IWrongBookMultiTypeInterface {

    /**
     * Rejects early when hashes differ. Since the hash covers only the type, a match still needs
     * both fields equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || hashCode() != other.hashCode()) return false
        if (this === other) return true
        if (WrongBookMultiTypeEmptyContent::class.java != other.javaClass) return false
        val content = other as? WrongBookMultiTypeEmptyContent ?: return false
        if (alphaIsZeroIfNeed != content.alphaIsZeroIfNeed) return false
        if (type != content.type) return false
        return true
    }

    // Hash depends only on the type, so it stays stable when the alpha flag changes
    override fun hashCode(): Int {
        return type.hashCode()
    }
}
