/*
 * The three constructors chain to the last one, which appends a filter to those already set, so a
 * maxLength filter, for example, still applies. The filter checks each inserted char and keeps
 * only those that are not surrogates, not in OTHER_SYMBOL, and not the variation selector U+FE0F
 * or the zero-width joiner U+200D. An emoji made of a surrogate pair, or one joined from several
 * parts, is removed char by char.
 */
package disk.micro.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that drops emoji (characters outside the basic plane and pictographic symbols)
 * as they are typed or pasted.
 */
public class ContainsEmojiEditText extends EditText {
    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the usual EditText look when the view is built from code.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Copies the existing filters into an array one longer, so the new filter goes last and
        // the earlier ones keep running.
        InputFilter[] filters = java.util.Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    if (!Character.isSurrogate(c) && type != Character.OTHER_SYMBOL && c != '\uFE0F' && c != '\u200D') {
                        kept.append(c);
                    }
                }
                // Returning null tells Android to accept the input unchanged; otherwise the kept
                // text replaces it. For example, "a" followed by a two-char emoji gives end -
                // start = 3 but kept length 1, so only "a" is inserted. Any spans on the source
                // are lost in the replacement.
                return kept.length() == end - start ? null : kept;
            }
        };
        setFilters(filters);
    }
}
