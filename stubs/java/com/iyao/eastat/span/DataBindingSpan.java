// Stand-in for easy_at (com.iyao.eastat, the @-mention span library), not served by any
// registry: the marker for a span object that carries its data (an @-mentioned user) and is
// selected and deleted as a whole by the mention helpers.
package com.iyao.eastat.span;

public interface DataBindingSpan {
}
